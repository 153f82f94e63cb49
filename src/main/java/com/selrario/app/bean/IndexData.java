/*
 * Groups the four lists a single home-page JSON response carries, education, video, live and news,
 * each bound by @SerializedName to its own key and parsed by Gson into the matching item type.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexData {

    /**
     * A list stays null, not empty, when its key is missing from the response, so callers check
     * before iterating.
     */
    @SerializedName("edulist")
    private List<EduInfo> eduList;

    @SerializedName("videolist")
    private List<VodInfo> vodList;

    @SerializedName("livelist")
    private List<LiveInfo> liveList;

    @SerializedName("newslist")
    private List<NewsInfo> newsList;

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

    public List<EduInfo> getEduList() {
        return eduList;
    }

    public void setEduList(List<EduInfo> eduList) {
        this.eduList = eduList;
    }
}
