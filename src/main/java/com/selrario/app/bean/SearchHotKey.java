/*
 * Gson target for one hot search word, read from the JSON key kw.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：SearchHotKey
 * Dsc：热门搜索词
 */
public class SearchHotKey {

    @SerializedName("kw")
    private String word;

    public String getWord() {
        return word;
    }
}
