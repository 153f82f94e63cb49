/*
 * Holds the full detail of one education entry, parsed by Gson using the short keys in the
 * annotations and able to travel through an Android Parcel. writeToParcel and the Parcel
 * constructor handle the same thirteen Strings in one shared order. That order differs from the
 * declaration order, since play is written after eduContents. Every value, counts and price
 * included, stays a String and is null when its JSON key is missing.
 */
package com.selrario.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 教育详情类
 */

public class EduDetailInfo implements Parcelable {
    @SerializedName("eid")
    private String educationId;//教育id
    @SerializedName("ecolumnid")
    private String columnId;//栏目id
    @SerializedName("ename")
    private String name;//课程名称
    @SerializedName("eimg")
    private String img;//课程图片
    @SerializedName("ezan")
    private String zanNum;//点赞数
    @SerializedName("ere")
    private String commentNum;//评论数
    @SerializedName("ehit")
    private String hitNum;//点击数
    @SerializedName("price")
    private String price;//课程价格
    private String play;
    @SerializedName("ecollection")
    private String eduCollect;//是否已经收藏
    /**
     * eduContents is kept as one raw String, and nothing here parses its content.
     */
    @SerializedName("contents")
    private String eduContents;
    @SerializedName("edescription")
    private String description;//课程描述
    @SerializedName("coupon")
    private String coupon;//代金券

    /**
     * Reads in the order writeToParcel writes, ending with price, eduCollect, eduContents, play,
     * description and coupon. All entries are Strings, so a mismatch would not throw; it would
     * quietly move values between fields.
     */
    protected EduDetailInfo(Parcel in) {
        educationId = in.readString();
        columnId = in.readString();
        name = in.readString();
        img = in.readString();
        zanNum = in.readString();
        commentNum = in.readString();
        hitNum = in.readString();
        price = in.readString();
        eduCollect = in.readString();
        eduContents = in.readString();
        play = in.readString();
        description = in.readString();
        coupon = in.readString();
    }

    /**
     * Android reads this static CREATOR to recreate EduDetailInfo objects and typed arrays of them
     * from a Parcel. newArray returns slots that are all null.
     */
    public static final Creator<EduDetailInfo> CREATOR = new Creator<EduDetailInfo>() {
        @Override
        public EduDetailInfo createFromParcel(Parcel in) {
            return new EduDetailInfo(in);
        }

        @Override
        public EduDetailInfo[] newArray(int size) {
            return new EduDetailInfo[size];
        }
    };

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getZanNum() {
        return zanNum;
    }

    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getHitNum() {
        return hitNum;
    }

    public void setHitNum(String hitNum) {
        this.hitNum = hitNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEduCollect() {
        return eduCollect;
    }

    public void setEduCollect(String eduCollect) {
        this.eduCollect = eduCollect;
    }

    public String getEduContents() {
        return eduContents;
    }

    public void setEduContents(String eduContents) {
        this.eduContents = eduContents;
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

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    /**
     * No file descriptors are held, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The sequence here is the contract the Parcel constructor depends on, so
     * any field must be added or moved in both places together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(educationId);
        dest.writeString(columnId);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(zanNum);
        dest.writeString(commentNum);
        dest.writeString(hitNum);
        dest.writeString(price);
        dest.writeString(eduCollect);
        dest.writeString(eduContents);
        dest.writeString(play);
        dest.writeString(description);
        dest.writeString(coupon);
    }
}
