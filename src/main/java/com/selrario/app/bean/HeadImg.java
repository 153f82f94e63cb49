/*
 * Gson target for an upload reply; the only value read is url.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：HeadImg
 * Dsc：上传图片
 */
public class HeadImg {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
