/*
 * Application class that sets up push, analytics and sharing SDKs once per process start. An
 * instance initializer registers WeChat and QQ keys with the share PlatformConfig during
 * construction. onCreate then starts JPush, initializes AppPreferences, configures Umeng analytics
 * and sharing, and sets up Xiaomi push. Xiaomi push registration happens only in the main process,
 * while its logger is installed in every process.
 */
package com.selrario.app.base;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.selrario.app.constant.AppConstants;
import com.selrario.app.utils.AppPreferences;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class ArtvApplication extends MultiDexApplication {

    public static final String LOG_TAG = "com.selrario.app";

    private void initJPush() {
        // parseBoolean of "true" yields true, so JPush always runs in debug mode.
        JPushInterface.setDebugMode(Boolean.parseBoolean("true"));
        // 初始化 JPush
        JPushInterface.init(this);
    }

    {
        // Instance initializer blocks run while the object is constructed, so these keys are in
        // place before onCreate and any share call.
        PlatformConfig.setWeixin(AppConstants.WEIXIN_APP_ID, AppConstants.WEIXIN_APP_SECRET);
        // QQ和Qzone
        PlatformConfig.setQQZone(AppConstants.QQ_APP_ID, AppConstants.QQ_APP_KEY);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化 JPush
        initJPush();

        // Runs at process start, before activities fetch the shared instance through
        // AppPreferences.getInstance.
        AppPreferences.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        UMShareAPI.get(this);
        UMConfigure.setEncryptEnabled(true);

        initXiaomiPush();
    }

    private void initXiaomiPush() {
        if (isMainProcess()) {
            //只在主进程初始化小米推送
            MiPushClient.registerPush(this, AppConstants.XIAOMI_APP_ID, AppConstants.XIAOMI_APP_KEY);
        }

        // Sends Xiaomi push SDK logs to logcat; this is installed regardless of the main-process
        // check above.
        LoggerInterface newLogger = new LoggerInterface() {

            // The tag is discarded. Both log calls log at debug level under LOG_TAG.
            @Override
            public void setTag(String content) {
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(LOG_TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(LOG_TAG, content);
            }
        };
        Logger.setLogger(this, newLogger);

    }

    /**
     * 判断当前进程是否为主进程
     */
    private boolean isMainProcess() {
        ActivityManager activityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Both the pid and the package name must match, because other processes of the app run
            // under their own process names.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
