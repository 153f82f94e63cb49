/*
 * Holds one artwork's detail record as Gson fills it from a JSON object, with each field bound to
 * a short server key through @SerializedName. Every value, including the size, years and add time,
 * is kept as a String and is null when its key is absent. The class has no behavior beyond plain
 * getters and setters, so any parsing or formatting of these strings falls to the caller.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：FamousWorksDetail
 * Dsc：名家作品详情
 */

public class FamousWorksDetail {

    /**
     * The JSON key, not the Java field name, decides the binding, so renaming a field keeps
     * parsing intact while changing a key string stops that value from being filled.
     */
    @SerializedName("oid")
    private String worksId;
    @SerializedName("oname")
    private String worksName;
    @SerializedName("oauthor")
    private String worksAuthor;
    @SerializedName("osize")
    private String worksSize;
    @SerializedName("omaterial")
    private String material;
    @SerializedName("oyears")
    private String worksYears;
    /**
     * shape is filled from the key otechnology and quality from ophase; the field names do not
     * follow their keys, so match server data by key, not by field name.
     */
    @SerializedName("otechnology")
    private String shape;
    @SerializedName("ophase")
    private String quality;
    @SerializedName("oaddtime")
    private String addTime;
    /**
     * famousId is read from the key aid, the only key here without the o prefix the other fields
     * use.
     */
    @SerializedName("aid")
    private String famousId;
    @SerializedName("oimg")
    private String worksImg;
    /**
     * sdPic and hdPic are two separate picture strings from ospic and obpic, kept alongside
     * worksImg from oimg; none is derived from another.
     */
    @SerializedName("ospic")
    private String sdPic;
    @SerializedName("obpic")
    private String hdPic;
    @SerializedName("osyn")
    private String desc;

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

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getWorksYears() {
        return worksYears;
    }

    public void setWorksYears(String worksYears) {
        this.worksYears = worksYears;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getFamousId() {
        return famousId;
    }

    public void setFamousId(String famousId) {
        this.famousId = famousId;
    }

    public String getWorksImg() {
        return worksImg;
    }

    public void setWorksImg(String worksImg) {
        this.worksImg = worksImg;
    }

    public String getSdPic() {
        return sdPic;
    }

    public void setSdPic(String sdPic) {
        this.sdPic = sdPic;
    }

    public String getHdPic() {
        return hdPic;
    }

    public void setHdPic(String hdPic) {
        this.hdPic = hdPic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
