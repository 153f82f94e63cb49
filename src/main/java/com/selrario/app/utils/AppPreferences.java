/*
 * Persists the signed-in user's profile, search history, a cached top-image URL and arbitrary
 * typed values in one private SharedPreferences file, through a single process-wide instance. init
 * must run once, from Application, before getInstance is called; otherwise getInstance throws
 * IllegalStateException. Every write uses commit, so the data is on disk when the method returns,
 * and the calling thread blocks until then. Keys come from PrefKeys, and clearLoginIfExpired
 * clears the login timestamp and the user fields together.
 */
package com.selrario.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selrario.app.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AppPreferences {

    /**
     * Name of the SharedPreferences file. Changing it starts from an empty store and leaves the
     * old data unread.
     */
    private static final String PREF_NAME = "artv_info";

    private static AppPreferences instance;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 在使用前（Application）先进行初始化
     */
    public static synchronized void init(Context context) {
        // Later init calls are ignored, so the first Context passed decides which store is opened.
        if (instance == null) {
            instance = new AppPreferences(context);
        }

    }

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            throw new IllegalStateException(AppPreferences.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    /**
     * All nine fields go through one editor and one commit, so they are written together. A null
     * getter value removes that key.
     */
    public void saveUserInfo(UserInfo userInfo) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(PrefKeys.userId, userInfo.getUserId());
        edit.putString(PrefKeys.phone, userInfo.getPhone());
        edit.putString(PrefKeys.nickName, userInfo.getNickName());
        edit.putString(PrefKeys.headImg, userInfo.getHeadImg());
        edit.putString(PrefKeys.score, userInfo.getUserScore());
        edit.putString(PrefKeys.userStatus, userInfo.getUserStatus());
        edit.putString(PrefKeys.vip, userInfo.getUserVip());
        edit.putString(PrefKeys.sign, userInfo.getSign());
        edit.putString(PrefKeys.vipEndTime, userInfo.getVipEndTime());
        edit.commit();
    }

    /**
     * Putting null for a key removes it, so getUserInfo afterwards returns a UserInfo with every
     * field null. The login date is not touched here.
     */
    public void clearUserInfo() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(PrefKeys.userId, null);
        edit.putString(PrefKeys.phone, null);
        edit.putString(PrefKeys.nickName, null);
        edit.putString(PrefKeys.headImg, null);
        edit.putString(PrefKeys.score, null);
        edit.putString(PrefKeys.userStatus, null);
        edit.putString(PrefKeys.vip, null);
        edit.putString(PrefKeys.sign, null);
        edit.putString(PrefKeys.vipEndTime, null);
        edit.commit();
    }

    /**
     * Missing keys read back as null. A user that was never saved, or was cleared, still gives an
     * object, with all fields null, rather than a null result.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(preferences.getString(PrefKeys.userId, null));
        userInfo.setNickName(preferences.getString(PrefKeys.nickName, null));
        userInfo.setHeadImg(preferences.getString(PrefKeys.headImg, null));
        userInfo.setPhone(preferences.getString(PrefKeys.phone, null));
        userInfo.setUserScore(preferences.getString(PrefKeys.score, null));
        userInfo.setUserStatus(preferences.getString(PrefKeys.userStatus, null));
        userInfo.setUserVip(preferences.getString(PrefKeys.vip, null));
        userInfo.setSign(preferences.getString(PrefKeys.sign, null));
        userInfo.setVipEndTime(preferences.getString(PrefKeys.vipEndTime, null));
        return userInfo;
    }

    //登录有效期为九十天
    public void clearLoginIfExpired() {
        // When no login date is stored, the default 0 is passed to daysSince.
        long loginTimeStamp = getLong(PrefKeys.loginDate, 0);
        // The comparison is strict: a result of 90 keeps the login, while 91 removes the login
        // date and then every user field.
        if (DateUtils.daysSince(loginTimeStamp) > 90) {
            remove2(PrefKeys.loginDate);
            clearUserInfo();
        }
    }

    /**
     * Keeps history most-recent-first without duplicates. Stored [b, a] plus "a" becomes [a, b],
     * and then "c" gives [c, a, b]. There is no length cap, and the whole list is rewritten as
     * JSON on each call.
     */
    public void saveSearchKey(String key) {
        SharedPreferences.Editor edit = preferences.edit();
        List<String> list = getSearchKeys();
        if (list == null || list.size() <= 0) {
            list = new ArrayList<>();
            list.add(0, key);
        } else {
            if (list.contains(key)) {
                list.remove(key);
                list.add(0, key);
            } else {
                list.add(0, key);
            }
        }
        edit.putString(PrefKeys.searchKey, new com.google.gson.Gson().toJson(list));
        edit.commit();
    }

    public List<String> getSearchKeys() {
        List<String> list = new ArrayList<>();
        // Nothing stored returns the empty list created above; otherwise the JSON written by
        // saveSearchKey is decoded with Gson.
        String info = preferences.getString(PrefKeys.searchKey, null);
        if (!TextUtils.isEmpty(info)) {
            list = new com.google.gson.Gson().fromJson(info, new com.google.gson.reflect.TypeToken<List<String>>() {
            }.getType());
        }
        return list;
    }

    public void saveTopImgUrl(String url) {
        SharedPreferences.Editor edit = preferences.edit();
        // URL and save time are committed together, so isTopImgExpired measures the age of this
        // exact URL.
        edit.putLong(PrefKeys.topImgTime, System.currentTimeMillis());
        edit.putString(PrefKeys.topImg, url);
        edit.commit();
    }

    //超过1小时，从后台获取顶部广告图
    public boolean isTopImgExpired() {
        // A missing time defaults to now, making the elapsed time 0, so in that case only the
        // empty-URL test can report expiry.
        long timeMillis = preferences.getLong(PrefKeys.topImgTime, System.currentTimeMillis());
        // Integer division truncates the hours: 59 minutes gives 0 and keeps the image, while 60
        // minutes gives 1 and expires it.
        return (TextUtils.isEmpty(preferences.getString(PrefKeys.topImg, null))
                || (System.currentTimeMillis() - timeMillis) / (60 * 60 * 1000L) >= 1);
    }

    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    public void putString2(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putFloat2(String key, Float value) {
        preferences.edit().putFloat(key, value).commit();
    }

    /**
     * defValue is unboxed to a float, so a null default throws NullPointerException.
     */
    public Float getFloat(String key, Float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putInt2(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putLong2(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putStringSet2(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).commit();
    }

    /**
     * Under the SharedPreferences contract the returned set must not be modified; copy it before
     * changing it.
     */
    public Set<String> getStringSet(String key, Set<String> defValue) {
        return preferences.getStringSet(key, defValue);
    }

    public void remove2(String key) {
        preferences.edit().remove(key).commit();
    }

    /**
     * Wipes every key in this file, including login date, search history and top-image data, not
     * only the user fields.
     */
    public void clearAll() {
        preferences.edit().clear().commit();
    }

}
