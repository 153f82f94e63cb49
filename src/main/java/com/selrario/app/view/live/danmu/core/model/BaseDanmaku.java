/*
 * A mutable record that DanmakuView reads on every frame: public style fields, a type and a
 * duration fixed at construction, and a start time set afterwards.
 */
package com.selrario.app.view.live.danmu.core.model;

/**
 * One comment on the player: its text and look, the time (on the view's clock, ms) it enters and
 * how long it takes to cross.
 */
public class BaseDanmaku {
    public String text;
    public int padding;
    // Above 0: shown even when every line is taken.
    public int priority;
    public float textSize;
    public int textColor;
    private final int type;
    private final long duration;
    /**
     * Compared with DanmakuView.getCurrentTime, so it counts from the latest start(); it is 0
     * until set.
     */
    private long time;

    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }
}
