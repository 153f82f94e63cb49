package com.selrario.app.contract;

/**
 * 列表项打开回调接口
 */
public interface ItemOpenedCallback {
    /**
     * 列表项打开详情后的回调
     */
    void onItemOpened();
}
