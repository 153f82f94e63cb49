package com.selrario.app.contract;

import com.selrario.app.bean.DanmuInfo;

import java.util.List;

/**
 * 弹幕回调接口
 */
public interface DanmuCallback {
    /**
     * 弹幕列表加载成功回调
     * 返回弹幕列表
     */
    void onDanmuLoaded(List<DanmuInfo> danmuInfos);
}
