package com.selrario.app.contract;

import com.selrario.app.bean.EduInfo;

import java.util.List;

/**
 * 教育列表回调接口
 */
public interface EduListCallback {
    /** 教育列表加载成功回调 */
    void onEduListLoaded(boolean isRefresh, List<EduInfo> eduList, boolean hasMore);
    
    /** 列表加载失败回调 */
    void onListLoadFailed();
}
