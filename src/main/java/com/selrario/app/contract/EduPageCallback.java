package com.selrario.app.contract;

import com.selrario.app.bean.EduInfo;

import java.util.List;

/**
 * 教育页面回调接口
 */
public interface EduPageCallback {
    /**
     * 教育列表加载成功回调
     * 返回教育列表
     */
    void onEdusLoaded(boolean isRefresh, List<EduInfo> eduInfos, boolean hasMore);
    
    /**
     * 列表加载失败回调
     */
    void onListLoadFailed();
}
