/*
 * Holds one banner entry that Gson fills from JSON using the short keys in the annotations, such
 * as "cid" and "cimg". Each key maps to one String field with a plain getter and setter. A key
 * missing from the JSON leaves its field null.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * banner类
 */

public class BannerInfo {
    @SerializedName("cid")
    private String bannerId;//banner id
    @SerializedName("cname")
    private String bannerName;//banner名称
    @SerializedName("ctype")
    private String bannerType;//banner类型
    /**
     * bannerValue is kept as raw text with no parsing or check. Any conversion is left to the
     * caller.
     */
    @SerializedName("cvalue")
    private String bannerValue;
    @SerializedName("cimg")
    private String bannerImg;//img
    /**
     * isShare is a String rather than a boolean, so callers compare its text themselves and must
     * allow null. The getter keeps the "is" prefix, giving getIsShare.
     */
    @SerializedName("cshare")
    private String isShare;

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerValue() {
        return bannerValue;
    }

    public void setBannerValue(String bannerValue) {
        this.bannerValue = bannerValue;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }
}
