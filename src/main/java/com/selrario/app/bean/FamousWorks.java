/*
 * Describes one work listed for an expert, parsed by Gson from keys that begin with "o".
 * FamousDetailInfo holds these objects in its "opuslist" list. Every attribute, year and size
 * included, is free text that nothing here parses.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 专家作品
 */

public class FamousWorks {
    @SerializedName("oid")
    private String worksId;//作品id
    @SerializedName("oimg")
    private String worksImg;//作品图片
    @SerializedName("oname")
    private String worksName;//作品名称
    /**
     * worksYears is a String, so no date format or numeric range is enforced. Sorting or comparing
     * years is left to callers.
     */
    @SerializedName("oyears")
    private String worksYears;//时代
    @SerializedName("oauthor")
    private String worksAuthor;//作者
    /**
     * worksSize is also plain text with no unit or format check.
     */
    @SerializedName("osize")
    private String worksSize;//作品尺寸

    public String getWorksId() {
        return worksId;
    }

    public void setWorksId(String worksId) {
        this.worksId = worksId;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getWorksYears() {
        return worksYears;
    }

    public void setWorksYears(String worksYears) {
        this.worksYears = worksYears;
    }

    public String getWorksAuthor() {
        return worksAuthor;
    }

    public void setWorksAuthor(String worksAuthor) {
        this.worksAuthor = worksAuthor;
    }

    public String getWorksSize() {
        return worksSize;
    }

    public void setWorksSize(String worksSize) {
        this.worksSize = worksSize;
    }

    public String getWorksImg() {
        return worksImg;
    }

    public void setWorksImg(String worksImg) {
        this.worksImg = worksImg;
    }
}
