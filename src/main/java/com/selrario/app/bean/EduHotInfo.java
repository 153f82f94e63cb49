/*
 * Holds two EduInfo lists that Gson fills from the JSON keys "hotlist" and "newlist". Either list
 * is null when its key is absent, and the getters return the stored list itself, not a copy.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 热门课程，最新课程实体类
 */

public class EduHotInfo {

    @SerializedName("hotlist")
    private List<EduInfo> hotList;
    @SerializedName("newlist")
    private List<EduInfo> newList;

    public List<EduInfo> getHotList() {
        return hotList;
    }

    public void setHotList(List<EduInfo> hotList) {
        this.hotList = hotList;
    }

    public List<EduInfo> getNewList() {
        return newList;
    }

    public void setNewList(List<EduInfo> newList) {
        this.newList = newList;
    }
}
