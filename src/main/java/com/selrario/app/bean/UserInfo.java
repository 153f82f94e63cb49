/*
 * Holds a user's profile as Gson reads it, with a setter beside every getter so each value can be
 * changed in place. Every field is a raw string, including the score, status, VIP flag and VIP end
 * time.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：UserInfo
 * Dsc：用户
 */
public class UserInfo {

    /**
     * uid, unickname and uheadimg are also the author keys in the comment beans.
     */
    @SerializedName("uid")
    private String userId;
    @SerializedName("uphone")
    private String phone;
    @SerializedName("unickname")
    private String nickName;
    @SerializedName("uheadimg")
    private String headImg;
    @SerializedName("usign")
    private String sign;
    /**
     * OrderDetailInfo also reads the key uscore.
     */
    @SerializedName("uscore")
    private String userScore;
    @SerializedName("ustatus")
    private String userStatus;
    @SerializedName("uvip")
    private String userVip;
    /**
     * uvipendtime stays a string; nothing here turns it into a date.
     */
    @SerializedName("uvipendtime")
    private String vipEndTime;

    public String getUserId() {
        return userId;
    }

    /**
     * The setters only assign; no check rejects null, empty or badly formed values.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserVip() {
        return userVip;
    }

    public void setUserVip(String userVip) {
        this.userVip = userVip;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
