/*
 * Gson target for one bullet comment: the sender's nickname comes from unickname and the text from
 * the key c.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：DanmuInfo
 * Dsc：弹幕
 */
public class DanmuInfo {

    @SerializedName("unickname")
    private String userName;
    @SerializedName("c")
    private String desc;

    public String getUserName() {
        return userName;
    }

    public String getDesc() {
        return desc;
    }
}
