/*
 * Holds the five lists beneath a live detail view, read by Gson. "xgtj" and "cnxh" give LiveInfo
 * lists, while "dbtj", "zxtj" and "jytj" give video, news and education lists. No field has a
 * default, so an absent key yields null rather than an empty list.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 直播详情，下面列表
 */

public class BottomLive {
    /**
     * LiveInfo items come only through the two generic keys here. "zbtj", which carries LiveInfo
     * in BottomEdu, BottomNews and BottomVod, is not read in this class.
     */
    @SerializedName("xgtj")
    private List<LiveInfo> recommondList;
    @SerializedName("cnxh")
    private List<LiveInfo> likeList;
    @SerializedName("dbtj")
    private List<VodInfo> vodList;
    @SerializedName("zxtj")
    private List<NewsInfo> newsList;
    @SerializedName("jytj")
    private List<EduInfo> eduList;

    /**
     * Gives back the list the field holds, so callers should check for null before iterating.
     */
    public List<LiveInfo> getRecommondList() {
        return recommondList;
    }

    public void setRecommondList(List<LiveInfo> recommondList) {
        this.recommondList = recommondList;
    }

    public List<LiveInfo> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<LiveInfo> likeList) {
        this.likeList = likeList;
    }

    public List<VodInfo> getVodList() {
        return vodList;
    }

    public void setVodList(List<VodInfo> vodList) {
        this.vodList = vodList;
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
