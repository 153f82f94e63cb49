package com.selrario.app.contract;

import com.selrario.app.bean.BottomEdu;

/**
 * 底部教育回调接口
 */
public interface BottomEduCallback {
    /**
     * 底部教育加载成功回调
     * @param bottomEdu 底部教育对象
     */
    void onBottomEduLoaded(BottomEdu bottomEdu);
    
    /**
     * 位置变化回调
     * @param position 当前位置
     */
    void onPositionChanged(int position);
}
