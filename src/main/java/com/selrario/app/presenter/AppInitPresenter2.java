/*
 * Runs the app's start-up network work and relays bus events to a LuckDrawCallback view. At
 * construction it checks the stored API key and the date it was fetched. If the key is missing or
 * stale it fetches a new one. Otherwise it goes straight to loading the user profile and the lucky
 * draw. Each request method builds an ApiSubscriber whose callback writes to AppPreferences or
 * calls the view, then passes the mapped service observable to subscribeIoToMain. Because the
 * object registers itself with subscribeEvents, action codes arrive in onResult and become view
 * calls or a new key fetch.
 */
package com.selrario.app.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.AdResult;
import com.selrario.app.bean.LuckDraw;
import com.selrario.app.bean.PhoneKey;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.bean.VersionAddress;
import com.selrario.app.bean.VersionDes;
import com.selrario.app.contract.LuckDrawCallback;
import com.selrario.app.contract.ResultCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.net.api.UserService;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.DeviceUtils;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.JsonUtils;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.RxBus;
import com.selrario.app.utils.ScreenUtils;

import java.util.List;

public class AppInitPresenter2 extends BaseRxLoader<LuckDrawCallback>
        implements ResultCallback {

    /**
     * Action codes read by onResult. Each code maps to one view call, or to a key fetch for
     * ACTION_INIT_KEY.
     */
    public static final int ACTION_SHOW_ADDRESS = 1;
    public static final int ACTION_SHOW_LUCK = 3;
    public static final int ACTION_SHOW_AD = 4;
    public static final int ACTION_INIT_KEY = 5;

    public static final int ACTION_SHOW_VERSION = 2;

    /**
     * Counts failed key fetches since the last success. It limits retries and is reset to 0 only
     * when a fetch succeeds.
     */
    int retryCount = 0;

    public AppInitPresenter2(Context context, LuckDrawCallback dataView, AppPreferences appHelper) {
        super(context, dataView, appHelper);
        subscribeEvents(this);

        // The key is valid for one calendar day. For example, if api_date holds yesterday's value,
        // or apiKey is empty, the constructor fetches a new key and marks today's first run as
        // true.
        String key = appHelper.getString("apiKey", null);

        String day = appHelper.getString("api_date", null);
        if (TextUtils.isEmpty(key) || !TextUtils.equals(day, DateUtils.getToday())) {
            appHelper.putBoolean2("is_first_today",true);
            fetchApiKey();
        } else {

            // In this branch the key exists and was fetched today, so the user-dependent loads can
            // start at once without waiting for fetchApiKey.
            if (LoginChecker.isLoggedIn()) {
                loadUserInfo();
            }

            if (TextUtils.equals(day, DateUtils.getToday())) {
                // is_first_today reads as true when it was never stored. The lucky draw loads only
                // when the flag is set and the user is logged in, using the stored userId.
                boolean isfirst = appHelper.getBoolean("is_first_today",true);
                if (isfirst && LoginChecker.isLoggedIn()) {
                    loadLuckDraw(appHelper.getString("userId", null));
                }
            }

        }


        // Logs the same device fields that reportDeviceInfo sends, at error level, each time the
        // presenter is built.
        Log.e("phoneNetWork ===== ", DeviceUtils.getNetworkType(context) + "");
        Log.e("phone设备 ===== ", android.os.Build.MODEL + "");
        Log.e("phone厂商 ===== ", android.os.Build.BRAND + "");
        Log.e("phone分辨率 ===== ", ScreenUtils.getScreenWidth(context) + "*" + ScreenUtils.getScreenHeight(context));
        Log.e("phone系统版本 ===== ", android.os.Build.VERSION.RELEASE + "");

        Log.e("phone app版本 ===== ", ScreenUtils.getVersionCode(context) + "");

    }

    /**
     * Requests a new API key. On success it repeats the constructor's logged-in steps, so those
     * steps run whichever path start-up takes.
     */
    private void fetchApiKey() {

        ApiSubscriber<PhoneKey> subscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<PhoneKey>() {
            @Override
            public void onResult(PhoneKey phoneKey) {
                // api_date is written before the key is stored and before the check below reads it
                // back.
                appHelper.putString2("api_date", DateUtils.getToday());
                appHelper.putString2("apiKey", phoneKey.getKey());

                // Sends an IndexedObject with code 1 and no payload to the bus channel keyed by
                // IndexPresenter's class name, after the new key has been stored.
                RxBus.getInstance().dispatch(IndexPresenter.class.getName(),
                        new IndexedObject(1, null));

                if (LoginChecker.isLoggedIn()) {
                    loadUserInfo();
                }

                // This check reads the date written just above, so it passes unless the day
                // changes between the two calls.
                if (TextUtils.equals(appHelper.getString("api_date", null), DateUtils.getToday())) {
                    boolean isfirst = appHelper.getBoolean("is_first_today",true);
                    if (isfirst && LoginChecker.isLoggedIn()) {
                        loadLuckDraw(appHelper.getString("userId", null));
                    }
                }
                // A success restores the full retry allowance for any later failed fetch.
                retryCount = 0;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                //加载错误，此处可以重试几次
                if (retryCount < 3) {
                    fetchApiKey();
                    retryCount++;
                }
            }
        });

        // HttpResultFunc unwraps the response into a PhoneKey before it reaches the subscriber
        // above.
        subscribeIoToMain(
                apiClient.createService(MainApi.class)
                        .getPhoneKey()
                        .map(new HttpResultFunc<PhoneKey>()),
                subscriber);
    }

    //获取版本更新描述信息
    public void loadVersionDes() {
        // Only the Android description text is passed to the view. No ErrorListener is given, so
        // the view gets no callback from this subscriber on failure.
        ApiSubscriber<VersionDes> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<VersionDes>() {
                    @Override
                    public void onResult(VersionDes des) {
                        data.onMessage(des.getAndroidDes());
                    }
                }, context, false);


        subscribeIoToMain(
                apiClient.createService(MainApi.class)
                        .getVersionDescription()
                        .map(new HttpResultFunc<VersionDes>()),
                subscriber);
    }

    //获取版本跟新地址信息
    public void loadVersionAddress() {
        // Only the Android download URL is passed to the view, through onResultMessage. No
        // ErrorListener is given here.
        ApiSubscriber<VersionAddress> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<VersionAddress>() {
                    @Override
                    public void onResult(VersionAddress versionAddress) {
                        data.onResultMessage(versionAddress.getAndroidurl());
                    }
                }, context, false);

        subscribeIoToMain(
                apiClient.createService(MainApi.class)
                        .getVersionAddress()
                        .map(new HttpResultFunc<VersionAddress>()),
                subscriber);
    }

    /**
     * 获取广告列表
     */
    private void loadAdList() {
        ApiSubscriber<List<AdResult>> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<List<AdResult>>() {
                    @Override
                    public void onResult(List<AdResult> adResults) {
                        // The ad list is not sent to the view. It is cached as a JSON string under
                        // "ad_list" and overwrites any earlier value.
                        appHelper.putString2("ad_list", JsonUtils.listToJson(adResults));
                    }
                }, context, false);

        subscribeIoToMain(
                apiClient.createService(MainApi.class)
                        .getAds()
                        .map(new HttpResultFunc<List<AdResult>>()),
                subscriber);
    }

    /**
     * 统计数据
     */
    public void reportDeviceInfo(String deviceId) {

        // Screen size is sent as width*height. For example, a 1080 by 1920 screen gives
        // "1080*1920".
        String size = ScreenUtils.getScreenWidth(context) + "*" + ScreenUtils.getScreenHeight(context);
        ApiSubscriber<HttpResult> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
                    // The response is ignored. Only the request being sent matters here.
                    @Override
                    public void onResult(HttpResult o) {

                    }
                }, context, false);

        // Sends deviceId with network type, model, brand, screen size, the fixed platform string
        // "Android", OS release and app version code.
        subscribeIoToMain(
                apiClient.createService(MainApi.class)
                        .reportStatistics(deviceId,
                                DeviceUtils.getNetworkType(context),
                                android.os.Build.MODEL, android.os.Build.BRAND,
                                size, "Android",
                                android.os.Build.VERSION.RELEASE,
                                ScreenUtils.getVersionCode(context))
                        .map(new HttpResultFunc<HttpResult>()),
                subscriber);
    }

    private void loadUserInfo() {
        // The userId comes from preferences and may be null if it was never stored. It is passed
        // to getUserInfo unchanged.
        String userId = appHelper.getString("userId", null);
        ApiSubscriber<UserInfo> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<UserInfo>() {
                    @Override
                    public void onResult(UserInfo dataInfo) {
                        // The fetched profile goes to AppPreferences, not to the view.
                        appHelper.saveUserInfo(dataInfo);
                    }
                }, context, false);

        subscribeIoToMain(
                apiClient.createService(UserService.class)
                        .getUserInfo(userId)
                        .map(new HttpResultFunc<UserInfo>()),
                subscriber);
    }

    //加载幸运抽奖信息
    public void loadLuckDraw(String userId) {
        ApiSubscriber<LuckDraw> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<LuckDraw>() {
                    @Override
                    public void onResult(LuckDraw luckDraw) {
                        // The draw result goes to the view only when the request succeeds. No
                        // ErrorListener is given.
                        data.onLuckDrawLoaded(luckDraw);
                    }
                }, context, false);

        subscribeIoToMain(
                apiClient.createService(MainApi.class)
                        .drawLottery(userId)
                        .map(new HttpResultFunc<LuckDraw>()),
                subscriber);
    }


    @Override
    public void onResult(int action, Object o) {
        switch (action) {
            case ACTION_SHOW_ADDRESS:
                data.initStatusBar();
                break;
            case ACTION_SHOW_VERSION:
                data.selectTechnologyTab();
                break;
            case ACTION_SHOW_LUCK:
                // This case unboxes o as an Integer, so the event must carry an Integer payload. A
                // null or non-Integer payload throws here.
                data.onPositionChanged((int) o);
                break;
            case ACTION_SHOW_AD:
                data.onFinished();
                break;

            case ACTION_INIT_KEY:
                // Starts a fetch with the current retryCount, which may already be exhausted from
                // earlier failures.
                fetchApiKey();
                break;
            default:
                break;
        }
    }

}
