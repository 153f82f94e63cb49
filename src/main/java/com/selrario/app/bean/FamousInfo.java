/*
 * Holds basic data on one expert as filled by Gson: id, name, picture, description and a
 * collection flag. All five are Strings with a plain getter and setter each, and an absent key
 * leaves its field null.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 专家信息
 */

public class FamousInfo {
    @SerializedName("aid")
    private String famousId;//专家id
    @SerializedName("aname")
    private String famousName;//专家名称
    @SerializedName("apic")
    private String famousImg;//专家图片
    /**
     * The description key here is "sasyn", while FamousDetail reads its description from "asyn",
     * so the two classes do not share this key.
     */
    @SerializedName("sasyn")
    private String famousDesc;//专家描述
    /**
     * collection is kept as text, not as a boolean, so callers compare its value themselves and
     * must allow null.
     */
    @SerializedName("acollection")
    private String collection;//专家是否收藏

    public String getFamousId() {
        return famousId;
    }

    public void setFamousId(String famousId) {
        this.famousId = famousId;
    }

    public String getFamousName() {
        return famousName;
    }

    public void setFamousName(String famousName) {
        this.famousName = famousName;
    }

    public String getFamousImg() {
        return famousImg;
    }

    public void setFamousImg(String famousImg) {
        this.famousImg = famousImg;
    }

    public String getFamousDesc() {
        return famousDesc;
    }

    public void setFamousDesc(String famousDesc) {
        this.famousDesc = famousDesc;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }
}
