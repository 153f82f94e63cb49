/*
 * Gson target for a personal-center web page: a url plus the title, image and description that go
 * with it.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：MineWeb
 * Dsc：个人中心网页
 */
public class MineWeb {

    @SerializedName("url")
    private String url;
    /**
     * share is kept as the raw string the server sends.
     */
    @SerializedName("share")
    private String share;
    @SerializedName("title")
    private String title;
    @SerializedName("img")
    private String img;
    @SerializedName("desc")
    private String desc;

    public String getUrl() {
        return url;
    }

    public String getShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }
}
