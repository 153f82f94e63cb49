/*
 * getParser calls the subclass's parse every time it runs; no parser is kept between calls.
 */
package com.selrario.app.view.live.danmu.core.parser;

import com.selrario.app.view.live.danmu.core.model.BaseDanmakuParser;

/**
 * Gives a DanmakuView the parser of its stored comments.
 */
public abstract class DanmakuParserProvider {
    protected abstract BaseDanmakuParser parse();

    public BaseDanmakuParser getParser() {
        return parse();
    }
}
