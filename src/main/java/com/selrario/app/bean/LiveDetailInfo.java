/*
 * Carries the full record of one live broadcast: Gson fills it from a JSON detail object, and it
 * can be handed between Android components as a Parcelable. writeToParcel writes all nineteen
 * fields as strings and the Parcel constructor reads them back in the same order, so the two lists
 * must change together. Counts, status, times and price all stay strings, null when absent, and
 * the getters return them as stored.
 */
package com.selrario.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Name：LiveDetailInfo
 * Dsc：直播详情信息
 */

public class LiveDetailInfo implements Parcelable {

    @SerializedName("lid")
    private String liveId;
    @SerializedName("lname")
    private String liveName;
    @SerializedName("limg")
    private String liveImg;
    @SerializedName("lcolmnid")
    private String liveColumnId;
    @SerializedName("lstarttime")
    private String startTime;
    @SerializedName("lzan")
    private String liveZan;
    /**
     * liveCommentNum reads the key lre and liveHit reads lhit; both are strings, so a caller
     * parses them before doing any arithmetic.
     */
    @SerializedName("lre")
    private String liveCommentNum;
    @SerializedName("lhit")
    private String liveHit;
    @SerializedName("lstatus")
    private String liveStatus;
    /**
     * liveBackUrl from lhfurl and livePullUrl from lzburl are two separate addresses kept side by
     * side; nothing in this class picks one over the other based on liveStatus.
     */
    @SerializedName("lhfurl")
    private String liveBackUrl; //回看地址
    @SerializedName("lzburl")
    private String livePullUrl;
    /**
     * vodId links this live record to a video id under the key vid, the same key VodDetailInfo and
     * VodInfo read into their own vodId.
     */
    @SerializedName("vid")
    private String vodId;
    private String contents;
    @SerializedName("lusername")
    private String userName;
    /**
     * collectStatus comes from lcollection as an opaque string; this class does not interpret it.
     */
    @SerializedName("lcollection")
    private String collectStatus;
    @SerializedName("price")
    private String price;
    @SerializedName("ldirection")
    private String direction;
    @SerializedName("play")
    private String play;
    @SerializedName("ldescription")
    private String description;

    /**
     * Must read the nineteen strings in the exact order writeToParcel writes them, starting with
     * liveId and ending with description; Parcel stores no names, so one skipped or extra read
     * shifts every later value into the next field.
     */
    protected LiveDetailInfo(Parcel in) {
        liveId = in.readString();
        liveName = in.readString();
        liveImg = in.readString();
        liveColumnId = in.readString();
        startTime = in.readString();
        liveZan = in.readString();
        liveCommentNum = in.readString();
        liveHit = in.readString();
        liveStatus = in.readString();
        liveBackUrl = in.readString();
        livePullUrl = in.readString();
        vodId = in.readString();
        contents = in.readString();
        userName = in.readString();
        collectStatus = in.readString();
        price = in.readString();
        direction = in.readString();
        play = in.readString();
        description = in.readString();
    }

    /**
     * The Android runtime finds this public static CREATOR field by name when rebuilding the
     * object from a Parcel; newArray only allocates an array of nulls.
     */
    public static final Creator<LiveDetailInfo> CREATOR = new Creator<LiveDetailInfo>() {
        @Override
        public LiveDetailInfo createFromParcel(Parcel in) {
            return new LiveDetailInfo(in);
        }

        @Override
        public LiveDetailInfo[] newArray(int size) {
            return new LiveDetailInfo[size];
        }
    };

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLiveZan() {
        return liveZan;
    }

    public void setLiveZan(String liveZan) {
        this.liveZan = liveZan;
    }

    public String getLiveCommentNum() {
        return liveCommentNum;
    }

    public void setLiveCommentNum(String liveCommentNum) {
        this.liveCommentNum = liveCommentNum;
    }

    public String getLiveHit() {
        return liveHit;
    }

    public void setLiveHit(String liveHit) {
        this.liveHit = liveHit;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveBackUrl() {
        return liveBackUrl;
    }

    public void setLiveBackUrl(String liveBackUrl) {
        this.liveBackUrl = liveBackUrl;
    }

    public String getLivePullUrl() {
        return livePullUrl;
    }

    public void setLivePullUrl(String livePullUrl) {
        this.livePullUrl = livePullUrl;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor relies on; a new field must be added
     * at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(liveId);
        dest.writeString(liveName);
        dest.writeString(liveImg);
        dest.writeString(liveColumnId);
        dest.writeString(startTime);
        dest.writeString(liveZan);
        dest.writeString(liveCommentNum);
        dest.writeString(liveHit);
        dest.writeString(liveStatus);
        dest.writeString(liveBackUrl);
        dest.writeString(livePullUrl);
        dest.writeString(vodId);
        dest.writeString(contents);
        dest.writeString(userName);
        dest.writeString(collectStatus);
        dest.writeString(price);
        dest.writeString(direction);
        dest.writeString(play);
        dest.writeString(description);
    }
}
