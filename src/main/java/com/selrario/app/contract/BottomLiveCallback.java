package com.selrario.app.contract;

import com.selrario.app.bean.BottomLive;

/**
 * 底部直播回调接口
 */
public interface BottomLiveCallback {
    /**
     * 底部直播加载成功回调
     * @param bottomLive 底部直播对象
     */
    void onBottomLiveLoaded(BottomLive bottomLive);
    
    /**
     * 位置变化回调
     * @param position 当前位置
     */
    void onPositionChanged(int position);
}
