package com.selrario.app.contract;

import com.selrario.app.bean.CouponInfo;
import com.selrario.app.bean.MineOrderInfo;

import java.util.List;

/** 订单列表回调接口 */
public interface MineOrderCallback {
    /** 分页数据加载 */
    void onOrdersLoaded(boolean isRefresh, List<MineOrderInfo> orders, boolean hasMore);

    /** 优惠券回调 */
    void onCouponsLoaded(boolean isRefresh, List<CouponInfo> coupons, boolean hasMore);

    /** 初始化状态栏 */
    void initStatusBar();
}
