/*
 * Bundles the data for one expert page in a single Gson-parsed object: the expert's FamousInfo
 * plus lists of videos, live items, works and news. Each list is null when its key is missing, and
 * the getters hand back the stored object itself, not a copy.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 专家详情
 */

public class FamousDetailInfo {
    /**
     * "info" is parsed as a nested JSON object, and FamousInfo's own keys ("aid", "aname" and so
     * on) apply inside it.
     */
    @SerializedName("info")
    private FamousInfo famousInfo;//专家基本信息
    @SerializedName("videolist")
    private List<VodInfo> vodList;//点播列表
    @SerializedName("livelist")
    private List<LiveInfo> liveList;//直播列表
    @SerializedName("opuslist")
    private List<FamousWorks> worksList;//名家作品
    @SerializedName("newslist")
    private List<NewsInfo> newsList;//新闻资讯

    public FamousInfo getFamousInfo() {
        return famousInfo;
    }

    public void setFamousInfo(FamousInfo famousInfo) {
        this.famousInfo = famousInfo;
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

    public List<LiveInfo> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveInfo> liveList) {
        this.liveList = liveList;
    }

    public List<FamousWorks> getWorksList() {
        return worksList;
    }

    public void setWorksList(List<FamousWorks> worksList) {
        this.worksList = worksList;
    }
}
