/*
 * Gson target for a single contents string, where the JSON key and the field share one name.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：ClassIntroduce
 * Dsc：课程介绍
 */
public class ClassIntroduce {

    @SerializedName("contents")
    private String contents;

    public String getContents() {
        return contents;
    }
}
