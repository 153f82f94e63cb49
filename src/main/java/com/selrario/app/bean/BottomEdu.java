/*
 * Groups the lists shown under a course detail view, filled by Gson from five JSON keys. "xgtj"
 * and "cnxh" hold EduInfo items, and the other three keys hold live, news and video items. Any
 * list is null when its key is absent.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 教育详情，下面列表
 */

public class BottomEdu {
    /**
     * Across the Bottom classes in this package, each key maps to the same item type. Here the
     * EduInfo lists use the two generic keys, and "jytj", which carries EduInfo in the other
     * classes, is not read.
     */
    @SerializedName("xgtj")
    private List<EduInfo> recommondList;
    @SerializedName("cnxh")
    private List<EduInfo> likeList;
    @SerializedName("zbtj")
    private List<LiveInfo> liveList;
    @SerializedName("zxtj")
    private List<NewsInfo> newsList;
    @SerializedName("dbtj")
    private List<VodInfo> vodList;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it also change
     * this object.
     */
    public List<EduInfo> getRecommondList() {
        return recommondList;
    }

    public void setRecommondList(List<EduInfo> recommondList) {
        this.recommondList = recommondList;
    }

    public List<EduInfo> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<EduInfo> likeList) {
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

    public List<VodInfo> getVodList() {
        return vodList;
    }

    public void setVodList(List<VodInfo> vodList) {
        this.vodList = vodList;
    }
}
