/*
 * Carries one course's details, filled by Gson from JSON and made Parcelable so it can be written
 * to an Android Parcel and rebuilt from one. writeToParcel writes the fifteen String fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two sequences must stay in step. All values, counts and price included, are
 * Strings, so callers parse them themselves and must allow null.
 */
package com.selrario.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 课程详情
 */

public class ClassDetailInfo implements Parcelable {

    @SerializedName("eid")
    private String eduId;//教育id
    @SerializedName("cid")
    private String classId;//课程id
    @SerializedName("ename")
    private String eduName;//教育名称
    @SerializedName("cname")
    private String className;//课程名称
    @SerializedName("curl")
    private String classUrl;//课程url
    @SerializedName("cimg")
    private String classImg;//课程img
    @SerializedName("czan")
    private String zanNum;//点赞数量
    @SerializedName("cre")
    private String replyNum;//评论数量
    @SerializedName("chit")
    private String clickNum;//点击次数
    @SerializedName("edescription")
    private String description;//课程描述
    private String price;//价格
    private String collection;//是否收藏
    private String play;
    private String coupon;
    private String oscore;

    /**
     * Restores an instance by reading strings in the exact order writeToParcel wrote them. Every
     * field is a String, so a swapped read would not fail; it would quietly place values in the
     * wrong fields. This is the only constructor declared, and CREATOR is what calls it.
     */
    protected ClassDetailInfo(Parcel in) {
        eduId = in.readString();
        classId = in.readString();
        eduName = in.readString();
        className = in.readString();
        classUrl = in.readString();
        classImg = in.readString();
        zanNum = in.readString();
        replyNum = in.readString();
        clickNum = in.readString();
        description = in.readString();
        price = in.readString();
        collection = in.readString();
        play = in.readString();
        coupon = in.readString();
        oscore = in.readString();
    }

    /**
     * Android looks up this static field to rebuild ClassDetailInfo objects when a Parcel is read
     * back, as the Parcelable contract requires.
     */
    public static final Creator<ClassDetailInfo> CREATOR = new Creator<ClassDetailInfo>() {
        @Override
        public ClassDetailInfo createFromParcel(Parcel in) {
            return new ClassDetailInfo(in);
        }

        @Override
        public ClassDetailInfo[] newArray(int size) {
            return new ClassDetailInfo[size];
        }
    };

    public String getEduId() {
        return eduId;
    }

    public void setEduId(String eduId) {
        this.eduId = eduId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getEduName() {
        return eduName;
    }

    public void setEduName(String eduName) {
        this.eduName = eduName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassUrl() {
        return classUrl;
    }

    public void setClassUrl(String classUrl) {
        this.classUrl = classUrl;
    }

    public String getClassImg() {
        return classImg;
    }

    public void setClassImg(String classImg) {
        this.classImg = classImg;
    }

    public String getZanNum() {
        return zanNum;
    }

    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getOscore() {
        return oscore;
    }

    public void setOscore(String oscore) {
        this.oscore = oscore;
    }

    /**
     * Returns 0 because the object holds only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, nulls included, which Parcel.writeString and readString carry as null.
     * The order is the one the Parcel constructor reads, and flags is not used. A new field must
     * be added at the same position here and in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eduId);
        dest.writeString(classId);
        dest.writeString(eduName);
        dest.writeString(className);
        dest.writeString(classUrl);
        dest.writeString(classImg);
        dest.writeString(zanNum);
        dest.writeString(replyNum);
        dest.writeString(clickNum);
        dest.writeString(description);
        dest.writeString(price);
        dest.writeString(collection);
        dest.writeString(play);
        dest.writeString(coupon);
        dest.writeString(oscore);
    }
}
