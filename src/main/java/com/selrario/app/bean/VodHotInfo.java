/*
 * Pairs a newest and a hot video list from the keys newlist and hotlist, the same keys NewsHotInfo
 * uses, parsed by Gson into VodInfo items.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VodHotInfo {

    @SerializedName("newlist")
    private List<VodInfo> newList;

    @SerializedName("hotlist")
    private List<VodInfo> hotList;

    public List<VodInfo> getHotList() {
        return hotList;
    }

    public void setHotList(List<VodInfo> hotList) {
        this.hotList = hotList;
    }

    public List<VodInfo> getNewList() {
        return newList;
    }

    public void setNewList(List<VodInfo> newList) {
        this.newList = newList;
    }
}
