/*
 * Keeps a list of waiting and moving comments and redraws itself every animation frame while it is
 * started, not paused and non-empty. prepare loads a parser's comments and posts prepared(), and
 * start sets the clock origin. On each frame, onDraw reads the clock, skips comments that are not
 * yet due, gives each due comment a line once through pickLine, and moves it by its share of its
 * duration. It drops a comment when it passes the far edge or when no line is free. pause freezes
 * the clock and stops the frame loop; resume shifts the origin by the paused span and restarts the
 * loop.
 */
package com.selrario.app.view.live.danmu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.selrario.app.view.live.danmu.controller.DanmakuListener;
import com.selrario.app.view.live.danmu.core.model.BaseDanmaku;
import com.selrario.app.view.live.danmu.core.model.DanmakuTimer;
import com.selrario.app.view.live.danmu.core.model.impl.DanmakuContext;
import com.selrario.app.view.live.danmu.core.parser.DanmakuParserProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws comments moving right to left across the player, each on a free line. A comment appears
 * at its time on the view's clock, which runs from start() and stops while paused.
 */
public class DanmakuView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Item> items = new ArrayList<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private DanmakuContext config;
    private DanmakuListener.DanmakuCallback callback;
    private boolean prepared, started, paused;
    /**
     * startTime is the uptime the clock counts from; pausedAt is the uptime at which pause was
     * called, used to freeze the clock and later shift it.
     */
    private long startTime, pausedAt;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    public void setCallback(DanmakuListener.DanmakuCallback callback) {
        this.callback = callback;
    }

    // Reports prepared() on the next frame of the main thread.
    public void prepare(DanmakuParserProvider provider, DanmakuContext context) {
        config = context;
        for (BaseDanmaku danmaku : provider.getParser().getDanmakus()) {
            addDanmaku(danmaku);
        }
        prepared = true;
        // Posted rather than called, so the callback comes after prepare returns; the prepared
        // check drops it if release ran in between.
        post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        started = true;
        paused = false;
        // Each start resets the clock to zero, so comment times are measured from the latest
        // start.
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public long getCurrentTime() {
        if (!started) return 0;
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - startTime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        items.add(new Item(danmaku));
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void resume() {
        if (paused) {
            paused = false;
            // Example: paused at 5000 and resumed at 7000, startTime moves 2000 later, so
            // getCurrentTime carries on from the value it froze at.
            startTime += SystemClock.uptimeMillis() - pausedAt;
            invalidate();
        }
    }

    public void release() {
        prepared = started = paused = false;
        items.clear();
        callback = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returning here also ends the postInvalidateOnAnimation loop until start, addDanmaku or
        // resume invalidates again.
        if (!started || items.isEmpty()) return;
        long now = getCurrentTime();
        if (callback != null) callback.updateTimer(timer);
        int width = getWidth();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            BaseDanmaku d = item.danmaku;
            if (now < d.getTime()) continue;
            paint.setTextSize(d.textSize);
            item.width = paint.measureText(d.text) + 2 * d.padding;
            float progress = (now - d.getTime()) / (float) d.getDuration();
            // Example: with duration 3800 and 1900 ms past its time, progress is 0.5. A line is
            // sought only while line is -1, so once per comment. A finished comment, or one given
            // no line, is removed, and i steps back so the next item is not skipped.
            if (progress >= 1 || (item.line < 0 && (item.line = pickLine(item, now)) < 0)) {
                items.remove(i--);
                continue;
            }
            if (!item.shown) {
                item.shown = true;
                if (callback != null) callback.danmakuShown(d);
            }
            // x runs from width (just off the right edge) at progress 0 to -item.width (just off
            // the left edge) at 1; with width 1000, item 200 and progress 0.5, x is 400.
            float x = width - progress * (width + item.width);
            float y = item.line * lineHeight(d) + d.padding - paint.ascent();
            paint.setColor(d.textColor);
            canvas.drawText(d.text, x + d.padding, y, paint);
        }
        // drawingFinished fires on the frame that removes the last comment; the early return stops
        // it from repeating.
        if (items.isEmpty()) {
            if (callback != null) callback.drawingFinished();
        } else if (!paused) {
            postInvalidateOnAnimation();
        }
    }

    private float lineHeight(BaseDanmaku d) {
        return d.textSize + 2 * d.padding;
    }

    // The first line whose last comment has fully entered and will not be caught up; with none
    // free, the line whose last comment is furthest along if overlap is allowed or the comment
    // has priority, else -1 (dropped).
    private int pickLine(Item item, long now) {
        BaseDanmaku d = item.danmaku;
        // There is at least one line even when the view is shorter than one. Height 300, text 40
        // and padding 5 give 50-pixel lines, so 6 lines, and a limit of 3 cuts that to 3.
        int lines = Math.max(1, (int) (getHeight() / lineHeight(d)));
        int max = config == null ? 0 : config.getMaximumLines(d.getType());
        if (max > 0) lines = Math.min(lines, max);
        int width = getWidth();
        int best = 0;
        float bestProgress = -1;
        for (int line = 0; line < lines; line++) {
            Item last = null;
            for (Item other : items) {
                if (other != item && other.line == line && (last == null || other.danmaku.getTime() > last.danmaku.getTime())) {
                    last = other;
                }
            }
            if (last == null) return line;
            float p = (now - last.danmaku.getTime()) / (float) last.danmaku.getDuration();
            // True when the last comment's right edge is at or left of the view's right edge.
            // Width 1000, last width 200, p 0.3: x is 640, the edge is 840, so it has entered.
            boolean entered = width - p * (width + last.width) + last.width <= width;
            // The new comment's left edge reaches the screen's left edge at progress width /
            // (width + item.width). The line is free if the last comment's remaining share, 1 - p,
            // is no larger. With item width 250 that is 0.8, and 1 - 0.3 = 0.7 fits. Both sides
            // are fractions of each comment's own duration.
            if (entered && 1 - p <= width / (width + item.width)) return line;
            if (p > bestProgress) {
                bestProgress = p;
                best = line;
            }
        }
        boolean prevent = config != null && config.isPreventOverlapping(d.getType());
        return d.priority > 0 || !prevent ? best : -1;
    }

    private static class Item {
        final BaseDanmaku danmaku;
        int line = -1;
        float width;
        boolean shown;

        Item(BaseDanmaku danmaku) {
            this.danmaku = danmaku;
        }
    }
}
