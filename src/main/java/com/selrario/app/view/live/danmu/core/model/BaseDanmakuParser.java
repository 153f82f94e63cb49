/*
 * DanmakuView.prepare reads this list once and adds each entry.
 */
package com.selrario.app.view.live.danmu.core.model;

import java.util.List;

/**
 * Source of the comments a DanmakuView holds when it is prepared.
 */
public abstract class BaseDanmakuParser {
    public abstract List<BaseDanmaku> getDanmakus();
}
