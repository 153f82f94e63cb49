/*
 * Describes one recommendation entry that Gson fills from the keys rid, rname, rtype, rvalue and
 * rimg, and that can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor write and read the same five strings in the same order, which is what lets
 * CREATOR rebuild an equal object.
 */
package com.selrario.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Name：IndexRecommend
 * Dsc：首页推荐模块实体类
 */

public class IndexRecommend implements Parcelable {

    @SerializedName("rid")
    private String recommendId;
    @SerializedName("rname")
    private String recommendName;
    @SerializedName("rtype")
    private String recommendType;
    @SerializedName("rvalue")
    private String recommendValue;
    @SerializedName("rimg")
    private String recommentImg;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later value into the wrong field.
     */
    protected IndexRecommend(Parcel in) {
        recommendId = in.readString();
        recommendName = in.readString();
        recommendType = in.readString();
        recommendValue = in.readString();
        recommentImg = in.readString();
    }

    /**
     * The Android runtime looks up this CREATOR field by name to unparcel instances, so it must
     * stay public, static and final.
     */
    public static final Creator<IndexRecommend> CREATOR = new Creator<IndexRecommend>() {
        @Override
        public IndexRecommend createFromParcel(Parcel in) {
            return new IndexRecommend(in);
        }

        @Override
        public IndexRecommend[] newArray(int size) {
            return new IndexRecommend[size];
        }
    };

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public String getRecommendValue() {
        return recommendValue;
    }

    public void setRecommendValue(String recommendValue) {
        this.recommendValue = recommendValue;
    }

    public String getRecommentImg() {
        return recommentImg;
    }

    public void setRecommentImg(String recommentImg) {
        this.recommentImg = recommentImg;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recommendId);
        dest.writeString(recommendName);
        dest.writeString(recommendType);
        dest.writeString(recommendValue);
        dest.writeString(recommentImg);
    }
}
