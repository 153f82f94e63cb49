/*
 * Pairs two news lists from one response, newList under the key newlist and hotList under hotlist,
 * both parsed by Gson into NewsInfo items and null when the key is absent.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Name：NewsHotInfo
 * Dsc：最新热门资讯对象
 */

public class NewsHotInfo {

    @SerializedName("newlist")
    private List<NewsInfo> newList;

    @SerializedName("hotlist")
    private List<NewsInfo> hotList;

    public List<NewsInfo> getHotList() {
        return hotList;
    }

    public void setHotList(List<NewsInfo> hotList) {
        this.hotList = hotList;
    }

    public List<NewsInfo> getNewList() {
        return newList;
    }

    public void setNewList(List<NewsInfo> newList) {
        this.newList = newList;
    }
}
