/*
 * Gson target for the account's third-party binding state, with one raw string per platform, qq
 * and wechat.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：OtherBindStatus
 * Dsc：第三方绑定状态
 */
public class OtherBindStatus {

    @SerializedName("qq")
    private String qq;
    @SerializedName("wechat")
    private String wechat;

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }
}
