/*
 * Describes one education item for list display, parsed by Gson from short JSON keys. Besides the
 * course itself it carries its column and an expert's id, name, picture and description. It is a
 * flat holder of sixteen String fields with matching getters and setters and, unlike
 * EduDetailInfo, is not Parcelable.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 教育类
 */

public class EduInfo {
    /**
     * The keys from "eid" through "price" match those in EduDetailInfo, so a JSON object with
     * these keys fills the matching fields of either class.
     */
    @SerializedName("eid")
    private String educationId;//教育id
    @SerializedName("ecolumnid")
    private String columnId;//栏目id
    @SerializedName("ename")
    private String name;//课程名称
    @SerializedName("eimg")
    private String img;//课程图片
    /**
     * zanNum, commentNum, hitNum and classNum are Strings. Code that sorts or sums them has to
     * parse them and handle null or non-numeric text.
     */
    @SerializedName("ezan")
    private String zanNum;//点赞数
    @SerializedName("ere")
    private String commentNum;//评论数
    @SerializedName("ehit")
    private String hitNum;//点击数
    @SerializedName("price")
    private String price;//课程价格
    @SerializedName("ecolumnname")
    private String columnName;//栏目名称
    @SerializedName("edescription")
    private String description;//课程描述
    @SerializedName("eclassnum")
    private String classNum;//课程数量
    /**
     * The expert fields come from keys "aid", "artername", "arterpic" and "arterdes". They stay
     * null when the JSON carries none of these keys.
     */
    @SerializedName("aid")
    private String famousId;//专家id
    @SerializedName("artername")
    private String famousName;//专家名称
    @SerializedName("arterpic")
    private String famousHead;//专家头像
    @SerializedName("arterdes")
    private String famousDesc;//专家描述
    /**
     * firstClassId, from "fcid", is stored apart from columnId, from "ecolumnid". Both are plain
     * text, and nothing here relates one to the other.
     */
    @SerializedName("fcid")
    private String firstClassId;//栏目分类id

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getZanNum() {
        return zanNum;
    }

    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getHitNum() {
        return hitNum;
    }

    public void setHitNum(String hitNum) {
        this.hitNum = hitNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClassNum() {
        return classNum;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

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

    public String getFamousHead() {
        return famousHead;
    }

    public void setFamousHead(String famousHead) {
        this.famousHead = famousHead;
    }

    public String getFamousDesc() {
        return famousDesc;
    }

    public void setFamousDesc(String famousDesc) {
        this.famousDesc = famousDesc;
    }

    public String getFirstClassId() {
        return firstClassId;
    }

    public void setFirstClassId(String firstClassId) {
        this.firstClassId = firstClassId;
    }
}
