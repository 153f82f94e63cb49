package com.selrario.app.contract;

import com.selrario.app.bean.WechatOrder;

/** 微信支付接口 */
public interface WechatPayCallback {

    /** 微信订单加载 */
    void onWechatOrderLoaded(WechatOrder data);

    /** 显示信息 */
    void onMessage(String message);
}
