/*
 * Declares the callback type through which DanmakuView reports to its owner; prepared() is posted
 * from prepare, and the other three calls are made from onDraw.
 */
package com.selrario.app.view.live.danmu.controller;

import com.selrario.app.view.live.danmu.core.model.BaseDanmaku;
import com.selrario.app.view.live.danmu.core.model.DanmakuTimer;

public interface DanmakuListener {

    /**
     * Events of a DanmakuView: ready to start, every drawn frame's time, the screen emptied, a
     * comment entering the screen.
     */
    interface DanmakuCallback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void drawingFinished();

        void danmakuShown(BaseDanmaku danmaku);
    }
}
