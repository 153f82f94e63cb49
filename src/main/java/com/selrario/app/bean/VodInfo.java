/*
 * Represents one video item in a list, such as the videolist of IndexData or the lists in
 * VodHotInfo, filled by Gson from nine short keys and read back through plain getters. Unlike
 * VodDetailInfo it holds no URL or comment count and does not implement Parcelable.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：VodInfo
 * Dsc：视频
 */

public class VodInfo {

    @SerializedName("vid")
    private String vodId;
    @SerializedName("vname")
    private String vodName;
    @SerializedName("vuid")
    private String vodUserId;
    @SerializedName("vcolumnid")
    private String vodColumnId;
    @SerializedName("vimg")
    private String vodImg;
    /**
     * vodZanNum is read from the key vhit, which VodDetailInfo stores as vodClickNum, not from
     * vzan.
     */
    @SerializedName("vhit")
    private String vodZanNum;
    @SerializedName("vusername")
    private String vodUserName;
    /**
     * vodColumnName is present here but not in VodDetailInfo, which holds only vodColumnId.
     */
    @SerializedName("vcolumnname")
    private String vodColumnName;
    /**
     * vodTime is a raw string; nothing here parses or formats it.
     */
    @SerializedName("vtime")
    private String vodTime;

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getVodUserId() {
        return vodUserId;
    }

    public void setVodUserId(String vodUserId) {
        this.vodUserId = vodUserId;
    }

    public String getVodColumnId() {
        return vodColumnId;
    }

    public void setVodColumnId(String vodColumnId) {
        this.vodColumnId = vodColumnId;
    }

    public String getVodImg() {
        return vodImg;
    }

    public void setVodImg(String vodImg) {
        this.vodImg = vodImg;
    }

    public String getVodZanNum() {
        return vodZanNum;
    }

    public void setVodZanNum(String vodZanNum) {
        this.vodZanNum = vodZanNum;
    }

    public String getVodUserName() {
        return vodUserName;
    }

    public void setVodUserName(String vodUserName) {
        this.vodUserName = vodUserName;
    }

    public String getVodColumnName() {
        return vodColumnName;
    }

    public void setVodColumnName(String vodColumnName) {
        this.vodColumnName = vodColumnName;
    }

    public String getVodTime() {
        return vodTime;
    }

    public void setVodTime(String vodTime) {
        this.vodTime = vodTime;
    }
}
