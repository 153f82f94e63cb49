package com.selrario.app.contract;

import com.selrario.app.bean.TabInfo;

import java.util.List;

/**
 * 标签列表回调接口
 */
public interface TabListCallback {
    /**
     * 标签列表网络请求成功回调
     * 返回标签列表
     */
    void onTabsLoaded(List<TabInfo> tabInfos);
    
    /**
     * Fragment第一次不可见回调
     */
    void onFirstInvisible();
}
