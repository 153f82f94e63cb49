/*
 * Gson target for one reply the user received: the replier's nickname, an image, the text and the
 * time, plus the item the reply belongs to.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：MineReply
 * Dsc：我的回复
 */
public class MineReply {

    @SerializedName("runickname")
    private String replyUserName;
    @SerializedName("rimg")
    private String replyImg;
    @SerializedName("rcontent")
    private String replyContent;
    @SerializedName("rtime")
    private String replyTime;
    /**
     * type and typename arrive separately, as a raw code and its display text.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("typename")
    private String typeName;
    /**
     * tid fills tabId and tname fills titleName; both are read without checks.
     */
    @SerializedName("tid")
    private String tabId;
    @SerializedName("tname")
    private String titleName;

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getReplyImg() {
        return replyImg;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTitleName() {
        return titleName;
    }
}
