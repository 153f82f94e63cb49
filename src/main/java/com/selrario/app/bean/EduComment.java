/*
 * Gson target for one course comment, with its author, an optional reply target and up to four
 * images. The author and reply keys (uid, unickname, uheadimg, ruid, runickname) match
 * LiveComment, VodComment and NewsComment, so one server shape feeds all four.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：EduComment
 * Dsc：课程评论
 */
public class EduComment {

    /**
     * Here cid is the comment id; EduClass and TabInfo read the same key as a class id or a tab
     * id.
     */
    @SerializedName("cid")
    private String commentId;
    @SerializedName("uid")
    private String commentUserId;
    @SerializedName("unickname")
    private String userName;
    @SerializedName("uheadimg")
    private String userHeadImg;
    @SerializedName("ccontent")
    private String content;
    @SerializedName("ctime")
    private String commentTime;
    /**
     * czan holds the like count as a raw string, and nothing here parses it.
     */
    @SerializedName("czan")
    private String commentZan;
    @SerializedName("ruid")
    private String replyUserId;
    @SerializedName("runickname")
    private String replyUserName;
    /**
     * These are four fixed fields, not a list, so a comment with fewer images leaves the rest
     * null.
     */
    @SerializedName("cimg1")
    private String img1;
    @SerializedName("cimg2")
    private String img2;
    @SerializedName("cimg3")
    private String img3;
    @SerializedName("cimg4")
    private String img4;

    public String getCommentId() {
        return commentId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getContent() {
        return content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentZan() {
        return commentZan;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }
}
