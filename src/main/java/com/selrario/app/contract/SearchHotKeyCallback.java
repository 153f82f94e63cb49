package com.selrario.app.contract;

import com.selrario.app.bean.SearchHotKey;

import java.util.List;

/** 热榜搜索回调接口 */
public interface SearchHotKeyCallback {
    /** 热榜回调 */
    void onHotKeysLoaded(List<SearchHotKey> hotKeys);
}
