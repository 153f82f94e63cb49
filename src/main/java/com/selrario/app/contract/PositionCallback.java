package com.selrario.app.contract;

/**
 * 位置回调接口
 */
public interface PositionCallback {
    /**
     * 位置变化回调
     * @param position 位置
     */
    void onPositionChanged(int position);
}
