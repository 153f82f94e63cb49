package com.selrario.app.view.live.danmu.core.model;

/**
 * The view's clock in ms since start, paused time excluded.
 */
public class DanmakuTimer {
    public long currMillisecond;

    public void update(long millis) {
        currMillisecond = millis;
    }
}
