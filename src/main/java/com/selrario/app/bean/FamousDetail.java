/*
 * Pairs an expert's id with a description text, read by Gson from the keys "aid" and "asyn". Both
 * stay null if absent.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 专家详情
 */

public class FamousDetail {

    @SerializedName("aid")
    private String famousId;//专家id
    @SerializedName("asyn")
    private String desc;//专家描述

    public String getFamousId() {
        return famousId;
    }

    public void setFamousId(String famousId) {
        this.famousId = famousId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
