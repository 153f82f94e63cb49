/*
 * Holds one news article's details. Gson fills the fields from JSON, and the Parcelable half lets
 * the object be put into an Intent or Bundle and passed between Android components. writeToParcel
 * writes the fourteen strings, and the Parcel constructor reads them back in exactly the same
 * order, so the two lists must stay in step. Only isCollection can change after loading.
 */
package com.selrario.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Name：NewsDetailInfo
 * Dsc：资讯详情
 */
public class NewsDetailInfo implements Parcelable {

    @SerializedName("nid")
    private String newsId;
    @SerializedName("nname")
    private String newsName;
    @SerializedName("nimg")
    private String newsImg;
    @SerializedName("nauthor")
    private String newsAuthor;
    @SerializedName("ntime")
    private String newsTime;
    /**
     * The JSON key contents fills newsUrl, so this field holds whatever the server sends under
     * contents.
     */
    @SerializedName("contents")
    private String newsUrl;
    @SerializedName("nhit")
    private String clickNum;
    @SerializedName("nzan")
    private String zanNum;
    @SerializedName("nre")
    private String replyNum;
    @SerializedName("ncollection")
    private String isCollection;
    @SerializedName("ndescription")
    private String description;
    @SerializedName("vid")
    private String videoId;
    @SerializedName("vimg")
    private String videoImg;
    @SerializedName("vurl")
    private String videoUrl;

    /**
     * Reads the strings by position. Adding, removing or reordering a field here without the same
     * change in writeToParcel shifts every later field.
     */
    protected NewsDetailInfo(Parcel in) {
        newsId = in.readString();
        newsName = in.readString();
        newsImg = in.readString();
        newsAuthor = in.readString();
        newsTime = in.readString();
        newsUrl = in.readString();
        clickNum = in.readString();
        zanNum = in.readString();
        replyNum = in.readString();
        isCollection = in.readString();
        description = in.readString();
        videoId = in.readString();
        videoImg = in.readString();
        videoUrl = in.readString();
    }

    /**
     * The framework looks up this static CREATOR by name to rebuild instances; newArray only
     * allocates the typed array.
     */
    public static final Creator<NewsDetailInfo> CREATOR = new Creator<NewsDetailInfo>() {
        @Override
        public NewsDetailInfo createFromParcel(Parcel in) {
            return new NewsDetailInfo(in);
        }

        @Override
        public NewsDetailInfo[] newArray(int size) {
            return new NewsDetailInfo[size];
        }
    };

    public String getNewsId() {
        return newsId;
    }

    public String getNewsName() {
        return newsName;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public String getNewsAuthor() {
        return newsAuthor;
    }

    public String getNewsTime() {
        return newsTime;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getClickNum() {
        return clickNum;
    }

    public String getZanNum() {
        return zanNum;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getIsCollection() {
        return isCollection;
    }

    /**
     * This is the only setter, so a changed collection flag can be kept in the object and
     * parcelled.
     */
    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * 0 means the parcel carries no file descriptors, which holds because only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null fields survive the round trip, because writeString and readString carry null through
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newsId);
        dest.writeString(newsName);
        dest.writeString(newsImg);
        dest.writeString(newsAuthor);
        dest.writeString(newsTime);
        dest.writeString(newsUrl);
        dest.writeString(clickNum);
        dest.writeString(zanNum);
        dest.writeString(replyNum);
        dest.writeString(isCollection);
        dest.writeString(description);
        dest.writeString(videoId);
        dest.writeString(videoImg);
        dest.writeString(videoUrl);
    }
}
