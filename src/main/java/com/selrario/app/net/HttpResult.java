/*
 * Reply envelope: an error string plus a content payload of type T, where T is fixed by the
 * declared response type.
 */
package com.selrario.app.net;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器响应数据
 */
public class HttpResult<T> {

    @SerializedName("error")
    private String error;
    @SerializedName("content")
    private T content;

    public String getError() {
        return error;
    }

    public T getContent() {
        return content;
    }
}
