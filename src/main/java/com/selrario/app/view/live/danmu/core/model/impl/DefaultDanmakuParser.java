/*
 * Returns an immutable empty list, so DanmakuView.prepare adds nothing; it only marks the view
 * prepared and posts the prepared callback.
 */
package com.selrario.app.view.live.danmu.core.model.impl;

import com.selrario.app.view.live.danmu.core.model.BaseDanmaku;
import com.selrario.app.view.live.danmu.core.model.BaseDanmakuParser;

import java.util.Collections;
import java.util.List;

/**
 * No stored comments: a live view starts empty and gets its comments through addDanmaku.
 */
public class DefaultDanmakuParser extends BaseDanmakuParser {
    @Override
    public List<BaseDanmaku> getDanmakus() {
        return Collections.emptyList();
    }
}
