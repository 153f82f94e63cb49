/*
 * Represents one live item in a list, such as the livelist of IndexData, filled by Gson from nine
 * short JSON keys and exposed through plain getters and setters. It holds fewer fields than
 * LiveDetailInfo and does not implement Parcelable.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：LiveInfo
 * Dsc：直播
 */
public class LiveInfo {

    @SerializedName("lid")
    private String liveId;
    @SerializedName("lname")
    private String liveName;
    @SerializedName("luid")
    private String liveUserId;
    @SerializedName("lcolumnid")
    private String liveColumnId;
    /**
     * liveZanNum is filled from the key lhit, the key LiveDetailInfo reads into liveHit, while
     * that class's liveZan comes from lzan.
     */
    @SerializedName("lhit")
    private String liveZanNum;
    /**
     * Start time and status are raw strings from the server; any date parsing or status comparison
     * happens in the caller.
     */
    @SerializedName("lstarttime")
    private String liveStartTime;
    @SerializedName("lstatus")
    private String liveStatus;
    @SerializedName("lusername")
    private String liveUserName;
    /**
     * liveImg is declared last although its getter and setter sit in the middle; field order has
     * no effect on Gson binding.
     */
    @SerializedName("limg")
    private String liveImg;


    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getLiveUserId() {
        return liveUserId;
    }

    public void setLiveUserId(String liveUserId) {
        this.liveUserId = liveUserId;
    }

    public String getLiveImg() {
        return liveImg;
    }

    public void setLiveImg(String liveImg) {
        this.liveImg = liveImg;
    }

    public String getLiveColumnId() {
        return liveColumnId;
    }

    public void setLiveColumnId(String liveColumnId) {
        this.liveColumnId = liveColumnId;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getLiveZanNum() {
        return liveZanNum;
    }

    public void setLiveZanNum(String liveZanNum) {
        this.liveZanNum = liveZanNum;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveUserName() {
        return liveUserName;
    }

    public void setLiveUserName(String liveUserName) {
        this.liveUserName = liveUserName;
    }
}
