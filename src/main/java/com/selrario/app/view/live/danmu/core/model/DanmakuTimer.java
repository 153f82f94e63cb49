package com.selrario.app.view.live.danmu.core.model;

/**
 * Handed to DanmakuListener.updateTimer on each frame; no caller reads anything from it.
 */
public class DanmakuTimer {
}
