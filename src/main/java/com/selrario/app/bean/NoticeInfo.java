/*
 * Gson target for one notice: a title, a type and a value.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：NoticeInfo
 * Dsc：公告
 */
public class NoticeInfo {

    @SerializedName("nname")
    private String noticeName;
    /**
     * ntype and nvalue come as a pair of raw strings, with no check here.
     */
    @SerializedName("ntype")
    private String type;
    @SerializedName("nvalue")
    private String value;

    public String getNoticeName() {
        return noticeName;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
