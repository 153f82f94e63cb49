package com.selrario.app.contract;

import com.selrario.app.bean.TabInfo;

import java.util.List;

/**
 * 标签刷新回调接口
 */
public interface TabRefreshCallback {
    /**
     * 标签列表网络请求成功回调
     * 返回标签列表
     */
    void onTabsLoaded(List<TabInfo> tabInfos);
    
    /**
     * 切换标签事件回调
     */
    void onSwitchTabRequested();
}
