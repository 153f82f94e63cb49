/*
 * Shared constants: push and social keys read by the application class, sharing platform names,
 * request codes, tab numbers, an intent extra key, content type strings and module names.
 */
package com.selrario.app.constant;

public class AppConstants {

    /**
     * Passed to MiPushClient.registerPush, which the application calls only in the main process.
     */
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";

    /**
     * Registered with the share PlatformConfig in the application's instance initializer, before
     * onCreate runs.
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public static final String PLATFORM_QQ = "qq";
    public static final String PLATFORM_QQ_ZONE = "qqZone";
    public static final String PLATFORM_WECHAT = "wechat";
    public static final String PLATFORM_WECHAT_MOMENTS = "wechatMoments";



    /**
     * Request codes come back through onActivityResult, which BaseActivity also forwards to the
     * Umeng share API.
     */
    public static final int REQUEST_CODE_LOGIN = 1001;
    public static final int REQUEST_CODE_SHARE = 1002;
    public static final int REQUEST_CODE_FIRST_PAGE = 1000;
    public static final int REQUEST_CODE_SECOND_PAGE = 1001;
    /**
     * Tabs are numbered from 1, not 0.
     */
    public static final int TAB_FIRST = 1;
    public static final int TAB_SECOND = 2;
    public static final int TAB_THIRD = 3;


    public static final String EXTRA_IS_LIVE = "isLive";
    public static final String TYPE_NEWS = "news";
    public static final String TYPE_FAMOUS_NEWS = "famous_news";
    public static final String TYPE_FAMOUS_LIVE = "famous_live";
    public static final String TYPE_FAMOUS_VOD = "famous_vod";
    public static final String TYPE_FAMOUS_WORKS = "famous_works";
    public static final String TYPE_FAMOUS = "famous";
    public static final String TYPE_VOD = "vod";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_CLASS = "class";
    public static final String MODULE_SCORE = "score";
    public static final String MODULE_ACTIVE = "active";
    public static final String MODULE_HELP = "help";
    public static final String MODULE_CONTACT = "contact";
    public static final String MODULE_SYSTEM = "system";
    public static final String MODULE_ABOUT = "about";

}
