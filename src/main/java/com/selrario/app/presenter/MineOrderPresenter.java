/*
 * Pages a user's orders and coupons in steps of 20 and hands each page to the MineOrderCallback
 * view. Each list has its own page counter. A refresh resets that counter before the offset is
 * built, and only a successful load advances it, so a failed request asks for the same offset on
 * the next call.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.CouponInfo;
import com.selrario.app.bean.MineOrderInfo;
import com.selrario.app.contract.MineOrderCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.MineService;

import java.util.List;

public class MineOrderPresenter extends BaseRxLoader<MineOrderCallback> {

    /**
     * Page counter for loadOrders: a refresh resets it and a success advances it.
     */
    private int pageIndex;

    /**
     * Page counter for loadCoupons: a refresh resets it and a success advances it.
     */
    private int couponPageIndex;

    public MineOrderPresenter(Context context, MineOrderCallback data) {
        super(context, data);
    }

    /**
     * The offset is pageIndex * 20, so after two successful loads the next request asks from 40. A
     * result of exactly 20 items tells the view more may follow. A failure only calls
     * initStatusBar.
     */
    public void loadOrders(final boolean isRefresh, String token) {
        if (isRefresh) {
            pageIndex = 0;
        }
        ApiSubscriber<List<MineOrderInfo>> subscriber = new ApiSubscriber<>(new ResultCallback<List<MineOrderInfo>>() {
            @Override
            public void onResult(List<MineOrderInfo> orderInfoList) {
                data.onOrdersLoaded(isRefresh, orderInfoList, orderInfoList.size() == 20);
                pageIndex++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                data.initStatusBar();
            }
        });
        subscribeIoToMain(apiClient.createService(MineService.class).getMineOrders(token, pageIndex * 20).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Works the same way as loadOrders, but uses couponPageIndex and sends no token. On a refresh,
     * a list of 20 coupons reports that more may follow, and couponPageIndex becomes 1.
     */
    public void loadCoupons(final boolean isRefresh) {
        if (isRefresh) {
            couponPageIndex = 0;
        }
        ApiSubscriber<List<CouponInfo>> subscriber = new ApiSubscriber<>(new ResultCallback<List<CouponInfo>>() {
            @Override
            public void onResult(List<CouponInfo> couponInfoList) {
                data.onCouponsLoaded(isRefresh, couponInfoList, couponInfoList.size() == 20);
                couponPageIndex++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                data.initStatusBar();
            }
        });
        subscribeIoToMain(apiClient.createService(MineService.class).getCoupons(couponPageIndex * 20).map(new HttpResultFunc<>()), subscriber);
    }

}
