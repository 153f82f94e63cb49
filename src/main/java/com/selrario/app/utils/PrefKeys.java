/*
 * Central list of the key names stored in the AppPreferences file, used by its typed methods and
 * by callers of its generic getters and setters. The string values are what gets written to disk.
 * Renaming a constant keeps existing data, but changing its value leaves that data under the old
 * key, unread.
 */
package com.selrario.app.utils;

public final class PrefKeys {

    public static final String userId = "userId";       //用户id
    /**
     * Read with getLong by clearLoginIfExpired, so it must be stored as a long.
     */
    public static final String loginDate = "login_date"; //登录时间
    public static final String phone = "phone";       //用户手机
    public static final String nickName = "nickName";   //昵称
    public static final String headImg = "headImg";     //头像
    public static final String score = "score";         //分数
    public static final String vip = "vip";
    public static final String sign = "sign";
    public static final String vipEndTime = "vipEndTime";
    public static final String userStatus = "userStatus";

    public static final String versionCodeLatest = "versionCodeLatest";

    public static final String apiDate = "api_date";
    public static final String apiKey = "apiKey";

    public static final String searchKey = "search_key";      //搜索关键字
    public static final String isVersionFor300 = "is_version_for_300";
    public static final String topImg = "topImg";      //顶部广告图
    public static final String topImgTime = "topimg_time";      //顶部广告图保存时间
    public static final String adList = "ad_list";      //广告列表

    public static final String isPushOpen = "is_push_open";      //是否打开推送
    public static final String isFirstToday = "is_first_today"; //是否是本天的第一次

    public static final String isWxpaySuccess = "is_wxpay_success"; //是否是成功支付

}
