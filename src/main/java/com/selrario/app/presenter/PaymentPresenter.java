/*
 * Runs a two-step payment. createOrder asks MainApi for an order, and the reply's order id then
 * goes to either the Alipay or the WeChat order endpoint, depending on payType. An Alipay reply
 * gives its order string to onMessage, and a WeChat reply gives the whole WechatOrder to
 * onWechatOrderLoaded. Each step shows the server's error message as a toast on failure. The
 * second request starts only after the first succeeds.
 */
package com.selrario.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.AlipayOrder;
import com.selrario.app.bean.OrderInfo;
import com.selrario.app.bean.WechatOrder;
import com.selrario.app.contract.WechatPayCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.utils.ToastUtils;

public class PaymentPresenter extends BaseRxLoader<WechatPayCallback> {

    public PaymentPresenter(Context context, WechatPayCallback baseActivity) {
        super(context, baseActivity);
    }

    /**
     * payType is captured for the reply handler, where it is compared only to "1".
     */
    public void createOrder(String memberId, String memberType, String amount, final String payType) {
        final ApiSubscriber<OrderInfo> apiSubscriber = new ApiSubscriber<OrderInfo>(new ResultCallback<OrderInfo>() {
            @Override
            public void onResult(OrderInfo orderInfo) {
                // TextUtils.equals handles null, so a null payType or any value other than "1"
                // takes the WeChat path.
                if (TextUtils.equals(payType, "1")) {
                    requestAlipayOrder(orderInfo.getOrderId());
                } else {
                    requestWechatOrder(orderInfo.getOrderId());
                }
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(context, errorMsg);
            }
        });
        subscribeIoToMain(apiClient.createService(MainApi.class)
                .createOrder(memberId, memberType, amount, "0", "0").map(new HttpResultFunc<OrderInfo>()), apiSubscriber);
    }

    /**
     * Private, and reached only from createOrder's success handler with the order id it received.
     */
    private void requestAlipayOrder(String orderId) {
        final ApiSubscriber<AlipayOrder> apiSubscriber = new ApiSubscriber<AlipayOrder>(new ResultCallback<AlipayOrder>() {
            @Override
            public void onResult(AlipayOrder orderInfo) {
                // Only the order string is passed on, through the generic onMessage callback.
                data.onMessage(orderInfo.getOrderString());
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(context, errorMsg);
            }
        });
        subscribeIoToMain(apiClient.createService(MainApi.class)
                .getAlipayOrder(orderId).map(new HttpResultFunc<AlipayOrder>()), apiSubscriber);
    }

    private void requestWechatOrder(String orderId) {
        final ApiSubscriber<WechatOrder> apiSubscriber = new ApiSubscriber<WechatOrder>(new ResultCallback<WechatOrder>() {
            @Override
            public void onResult(WechatOrder orderInfo) {
                // The whole WechatOrder object is passed on, unlike the Alipay path, which passes
                // only a string.
                data.onWechatOrderLoaded(orderInfo);
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(context, errorMsg);
            }
        });
        subscribeIoToMain(apiClient.createService(MainApi.class)
                .getWechatOrder(orderId).map(new HttpResultFunc<WechatOrder>()), apiSubscriber);
    }
}
