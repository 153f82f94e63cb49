/*
 * Runs the purchase flow against MainApi: loading order details, creating an order, fetching the
 * payment data from the Alipay or WeChat endpoint, and confirming through redeemCode. Every
 * request unwraps its response with HttpResultFunc and reports success to the OrderCallback view
 * on the main thread. Every method except loadOrderDetail toasts the error text. The presenter
 * holds no state of its own, so the order of calls is left to the view.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.AlipayOrder;
import com.selrario.app.bean.OrderDetailInfo;
import com.selrario.app.bean.OrderInfo;
import com.selrario.app.bean.WechatOrder;
import com.selrario.app.contract.OrderCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.utils.ToastUtils;

public class OrderPresenter extends BaseRxLoader<OrderCallback> {

    public OrderPresenter(Context context, OrderCallback data) {
        super(context, data);
    }

    /**
     * isCoupon is not sent to the server. It is captured and returned unchanged with the detail,
     * so the view knows which flow asked. Failures are not reported.
     */
    public void loadOrderDetail(String token, final boolean isCoupon) {
        ApiSubscriber<OrderDetailInfo> subscriber = new ApiSubscriber<>(new ResultCallback<OrderDetailInfo>() {
            @Override
            public void onResult(OrderDetailInfo orderDetailInfo) {
                data.onOrderDetailLoaded(orderDetailInfo, isCoupon);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MainApi.class).getOrderDetail(token).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * All five values go to createOrder as given. The resulting OrderInfo goes to onOrderCreated.
     */
    public void createOrder(String userId, String token, String couponId, String password, String available) {
        ApiSubscriber<OrderInfo> subscriber = new ApiSubscriber<>(new ResultCallback<OrderInfo>() {
            @Override
            public void onResult(OrderInfo orderInfo) {
                data.onOrderCreated(orderInfo);
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                ToastUtils.show(context, error);
            }
        });
        subscribeIoToMain(apiClient.createService(MainApi.class).createOrder(userId, token, couponId, password, available).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Only the order string from the AlipayOrder result reaches the view, through onMessage.
     */
    public void createAlipayOrder(String token) {
        ApiSubscriber<AlipayOrder> subscriber = new ApiSubscriber<>(new ResultCallback<AlipayOrder>() {
            @Override
            public void onResult(AlipayOrder alipayOrder) {
                data.onMessage(alipayOrder.getOrderString());
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                ToastUtils.show(context, error);
            }
        });
        subscribeIoToMain(apiClient.createService(MainApi.class).getAlipayOrder(token).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Unlike createAlipayOrder, the whole WechatOrder object is passed on.
     */
    public void createWechatOrder(String token) {
        ApiSubscriber<WechatOrder> subscriber = new ApiSubscriber<>(new ResultCallback<WechatOrder>() {
            @Override
            public void onResult(WechatOrder wechatOrder) {
                data.onWechatOrderLoaded(wechatOrder);
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                ToastUtils.show(context, error);
            }
        });
        subscribeIoToMain(apiClient.createService(MainApi.class).getWechatOrder(token).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Sends orderId and result to redeemCode. Success only calls initStatusBar on the view.
     */
    public void confirmOrder(String orderId, String result) {
        ApiSubscriber<HttpResult> subscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {
                data.initStatusBar();
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                // The error text is toasted even when it is empty, unlike AccountPresenter's
                // handlers.
                ToastUtils.show(context, error);
            }
        });
        subscribeIoToMain(apiClient.createService(MainApi.class).redeemCode(orderId, result).map(new HttpResultFunc<>()), subscriber);
    }
}
