/*
 * Holds per-view settings that DanmakuView reads while placing comments: the line limit and
 * overlap rule for each type and, through the factory, the crossing time fixed into each new
 * comment. Setters return this so calls can be chained, and each one replaces the whole map it is
 * given.
 */
package com.selrario.app.view.live.danmu.core.model.impl;

import com.selrario.app.view.live.danmu.core.model.BaseDanmaku;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a DanmakuView, keyed by comment type where they differ by type (1: scrolling right
 * to left, the only type drawn).
 */
public class DanmakuContext {
    /**
     * Crossing time in ms at factor 1; a factor of 1.5 gives 5700.
     */
    private static final long BASE_DURATION = 3800;
    public final DanmakuFactory danmakuFactory = new DanmakuFactory();
    private float scrollSpeedFactor = 1f;
    /**
     * Types missing from either map get no line limit and allow overlap.
     */
    private Map<Integer, Integer> maximumLines = new HashMap<>();
    private Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    // Above 1 the comments take longer to cross, so they move slower.
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        maximumLines = maxLines;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> enabled) {
        preventOverlapping = enabled;
        return this;
    }

    // 0 when the type has no limit.
    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null ? 0 : lines;
    }

    public boolean isPreventOverlapping(int type) {
        return Boolean.TRUE.equals(preventOverlapping.get(type));
    }

    public static class DanmakuFactory {
        // Only type 1 exists; other types give null.
        public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
            // The factor is applied when a comment is created, so changing it later leaves
            // comments that already exist unchanged.
            return type == 1 ? new BaseDanmaku(type, (long) (BASE_DURATION * context.scrollSpeedFactor)) : null;
        }
    }
}
