/*
 * Holds the lists under a video detail view as Gson reads them. Two VodInfo lists come from "xgtj"
 * and "cnxh", then live, news and education lists from "zbtj", "zxtj" and "jytj". An absent key
 * leaves its list null.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 视频详情，下面列表
 */

public class BottomVod {
    /**
     * Video items come through the generic keys here, so "dbtj", which carries VodInfo in the
     * other Bottom classes, is not read.
     */
    @SerializedName("xgtj")
    private List<VodInfo> recommondList;
    @SerializedName("cnxh")
    private List<VodInfo> likeList;
    @SerializedName("zbtj")
    private List<LiveInfo> liveList;
    @SerializedName("zxtj")
    private List<NewsInfo> newsList;
    @SerializedName("jytj")
    private List<EduInfo> eduList;

    /**
     * Hands back the same list object the field holds, so callers should check for null before
     * iterating.
     */
    public List<VodInfo> getRecommondList() {
        return recommondList;
    }

    public void setRecommondList(List<VodInfo> recommondList) {
        this.recommondList = recommondList;
    }

    public List<VodInfo> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<VodInfo> likeList) {
        this.likeList = likeList;
    }

    public List<LiveInfo> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveInfo> liveList) {
        this.liveList = liveList;
    }

    public List<NewsInfo> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsInfo> newsList) {
        this.newsList = newsList;
    }

    public List<EduInfo> getEduList() {
        return eduList;
    }

    public void setEduList(List<EduInfo> eduList) {
        this.eduList = eduList;
    }
}
