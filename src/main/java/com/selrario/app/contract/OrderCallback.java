/*
 * Callbacks an order screen implements for order creation, WeChat order data, messages, status bar
 * setup and order detail.
 */
package com.selrario.app.contract;

import com.selrario.app.bean.OrderDetailInfo;
import com.selrario.app.bean.OrderInfo;
import com.selrario.app.bean.WechatOrder;

/** 订单提交接口 */
public interface OrderCallback {
    /** 订单创建成功 */
    void onOrderCreated(OrderInfo orderInfo);

    /** 微信订单加载 */
    void onWechatOrderLoaded(WechatOrder wechatOrder);

    /** 显示信息 */
    void onMessage(String message);

    /** 初始化状态栏 */
    void initStatusBar();

    /**
     * Passes the loaded order detail together with whether this load was a refresh.
     */
    void onOrderDetailLoaded(OrderDetailInfo detailInfo, boolean isRefresh);
}
