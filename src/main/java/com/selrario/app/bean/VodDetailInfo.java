/*
 * Carries the full record of one video: Gson fills it from a JSON detail object, and it can travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same sixteen string fields in the same order, vodId first and description last. Counts, time,
 * price and the collection value are all kept as strings, null when the key is missing.
 */
package com.selrario.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Name：VodDetailInfo
 * Dsc：视频详情
 */

public class VodDetailInfo implements Parcelable {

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
    @SerializedName("vtime")
    private String vodTime;
    /**
     * vodZan comes from vzan and vodClickNum from vhit; VodInfo reads that same vhit key into its
     * vodZanNum.
     */
    @SerializedName("vzan")
    private String vodZan;
    @SerializedName("vre")
    private String vodCommentNum;
    @SerializedName("vhit")
    private String vodClickNum;
    /**
     * vodUrl from vurl is the only address field this class holds, unlike the two URLs in
     * LiveDetailInfo.
     */
    @SerializedName("vurl")
    private String vodUrl;
    /**
     * vodContents names its key contents explicitly, the same key the unannotated contents field
     * in LiveDetailInfo reads by default.
     */
    @SerializedName("contents")
    private String vodContents;
    @SerializedName("vusername")
    private String vodUserName;
    /**
     * vodIsCollection is the raw string from vcollection; no boolean conversion happens here.
     */
    @SerializedName("vcollection")
    private String vodIsCollection;
    private String price;
    private String play;
    @SerializedName("vdescription")
    private String description;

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

    public String getVodTime() {
        return vodTime;
    }

    public void setVodTime(String vodTime) {
        this.vodTime = vodTime;
    }

    public String getVodZan() {
        return vodZan;
    }

    public void setVodZan(String vodZan) {
        this.vodZan = vodZan;
    }

    public String getVodCommentNum() {
        return vodCommentNum;
    }

    public void setVodCommentNum(String vodCommentNum) {
        this.vodCommentNum = vodCommentNum;
    }

    public String getVodClickNum() {
        return vodClickNum;
    }

    public void setVodClickNum(String vodClickNum) {
        this.vodClickNum = vodClickNum;
    }

    public String getVodUrl() {
        return vodUrl;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

    public String getVodContents() {
        return vodContents;
    }

    public void setVodContents(String vodContents) {
        this.vodContents = vodContents;
    }

    public String getVodUserName() {
        return vodUserName;
    }

    public void setVodUserName(String vodUserName) {
        this.vodUserName = vodUserName;
    }

    public String getVodIsCollection() {
        return vodIsCollection;
    }

    public void setVodIsCollection(String vodIsCollection) {
        this.vodIsCollection = vodIsCollection;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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
     * Reads the sixteen strings back in exactly the order writeToParcel wrote them; the order, not
     * the names, ties each value to its field, so any mismatch silently moves values into
     * neighbouring fields.
     */
    protected VodDetailInfo(Parcel in) {
        vodId = in.readString();
        vodName = in.readString();
        vodUserId = in.readString();
        vodColumnId = in.readString();
        vodImg = in.readString();
        vodTime = in.readString();
        vodZan = in.readString();
        vodCommentNum = in.readString();
        vodClickNum = in.readString();
        vodUrl = in.readString();
        vodContents = in.readString();
        vodUserName = in.readString();
        vodIsCollection = in.readString();
        price = in.readString();
        play = in.readString();
        description = in.readString();
    }

    /**
     * The Android runtime reads this public static CREATOR when it unparcels a VodDetailInfo;
     * newArray just allocates a typed array of nulls.
     */
    public static final Creator<VodDetailInfo> CREATOR = new Creator<VodDetailInfo>() {
        @Override
        public VodDetailInfo createFromParcel(Parcel in) {
            return new VodDetailInfo(in);
        }

        @Override
        public VodDetailInfo[] newArray(int size) {
            return new VodDetailInfo[size];
        }
    };

    /**
     * Returns 0 as no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field needs a matching write here and read in the constructor at the same position,
     * because Parcel keeps only the sequence of values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vodId);
        dest.writeString(vodName);
        dest.writeString(vodUserId);
        dest.writeString(vodColumnId);
        dest.writeString(vodImg);
        dest.writeString(vodTime);
        dest.writeString(vodZan);
        dest.writeString(vodCommentNum);
        dest.writeString(vodClickNum);
        dest.writeString(vodUrl);
        dest.writeString(vodContents);
        dest.writeString(vodUserName);
        dest.writeString(vodIsCollection);
        dest.writeString(price);
        dest.writeString(play);
        dest.writeString(description);
    }
}
