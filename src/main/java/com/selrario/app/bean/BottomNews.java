/*
 * Collects the five lists beneath a news detail view, parsed by Gson. NewsInfo items come under
 * "xgtj" and "cnxh", and video, live and education items come under "dbtj", "zbtj" and "jytj".
 * Each list starts null and stays null for any key the JSON lacks.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 新闻详情，下面列表
 */

public class BottomNews {
    /**
     * News items arrive through the two generic keys. "zxtj", the NewsInfo key in BottomEdu,
     * BottomLive and BottomVod, does not appear here.
     */
    @SerializedName("xgtj")
    private List<NewsInfo> recommondList;
    @SerializedName("cnxh")
    private List<NewsInfo> likeList;
    @SerializedName("dbtj")
    private List<VodInfo> vodList;
    @SerializedName("zbtj")
    private List<LiveInfo> liveList;
    @SerializedName("jytj")
    private List<EduInfo> eduList;

    /**
     * Returns the stored list reference, not a copy, so edits made through it show in this object.
     */
    public List<NewsInfo> getRecommondList() {
        return recommondList;
    }

    public void setRecommondList(List<NewsInfo> recommondList) {
        this.recommondList = recommondList;
    }

    public List<NewsInfo> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<NewsInfo> likeList) {
        this.likeList = likeList;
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
