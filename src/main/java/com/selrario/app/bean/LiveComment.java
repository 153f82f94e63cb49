/*
 * Gson target for one comment on a live stream, carrying its author and, when it answers someone,
 * the reply target. Every value, counts and times included, stays a string.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：LiveComment
 * Dsc：直播评论
 */
public class LiveComment {

    @SerializedName("cid")
    private String commentId;
    /**
     * lid ties the comment to its live stream; VodComment uses vid and NewsComment uses nid in
     * this place.
     */
    @SerializedName("lid")
    private String liveId;
    @SerializedName("uid")
    private String userId;
    @SerializedName("unickname")
    private String userName;
    @SerializedName("uheadimg")
    private String userHeadImg;
    @SerializedName("ccontent")
    private String commentContent;
    @SerializedName("ctime")
    private String commentTime;
    /**
     * The like count is kept as the raw string sent.
     */
    @SerializedName("czan")
    private String commentZan;
    /**
     * ruid and runickname are read as sent; nothing here checks that they come as a pair.
     */
    @SerializedName("ruid")
    private String replyUserId;
    @SerializedName("runickname")
    private String replyUserName;

    public String getCommentId() {
        return commentId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getCommentContent() {
        return commentContent;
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
}
