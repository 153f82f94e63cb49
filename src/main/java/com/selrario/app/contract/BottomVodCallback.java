package com.selrario.app.contract;

import com.selrario.app.bean.BottomVod;

/**
 * 底部视频回调接口
 */
public interface BottomVodCallback {
    /**
     * 底部视频加载成功回调
     * @param bottomVod 底部视频对象
     */
    void onBottomVodLoaded(BottomVod bottomVod);
    
    /**
     * 位置变化回调
     * @param position 当前位置
     */
    void onPositionChanged(int position);
}
