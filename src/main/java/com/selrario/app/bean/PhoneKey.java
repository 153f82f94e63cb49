/*
 * Gson target for a single key string, read from the JSON key k.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：PhoneKey
 * Dsc：接口密钥
 */
public class PhoneKey {

    @SerializedName("k")
    private String key;

    public String getKey() {
        return key;
    }
}
