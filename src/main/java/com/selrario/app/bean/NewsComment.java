/*
 * Gson target for one comment on a news item, with its author, text, time, like count and an
 * optional user being replied to. The keys match the other comment beans, though the getters here
 * use different names.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：NewsComment
 * Dsc：资讯评论
 */
public class NewsComment {

    @SerializedName("cid")
    private String commentId;
    @SerializedName("nid")
    private String newsId;
    @SerializedName("uid")
    private String commentUserId;
    @SerializedName("unickname")
    private String userName;
    @SerializedName("uheadimg")
    private String userHeadImg;
    /**
     * ccontent fills comment, which the other comment beans call content or commentContent.
     */
    @SerializedName("ccontent")
    private String comment;
    @SerializedName("ctime")
    private String commentTime;
    /**
     * The like count is kept as sent, a string.
     */
    @SerializedName("czan")
    private String commentZanNum;
    /**
     * ruid and runickname fill the commented-user fields, which are the reply fields elsewhere.
     */
    @SerializedName("ruid")
    private String commentedUserId;
    @SerializedName("runickname")
    private String commentedUserName;

    public String getCommentId() {
        return commentId;
    }

    public String getNewsId() {
        return newsId;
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

    public String getComment() {
        return comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentZanNum() {
        return commentZanNum;
    }

    public String getCommentedUserId() {
        return commentedUserId;
    }

    public String getCommentedUserName() {
        return commentedUserName;
    }
}
