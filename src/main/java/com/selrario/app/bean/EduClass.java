/*
 * Gson target for one entry of a course catalogue; cpay arrives as a string, and getIsPay passes
 * it through without turning it into a boolean.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：EduClass
 * Dsc：课程目录
 */
public class EduClass {

    @SerializedName("cid")
    private String classId;
    @SerializedName("cname")
    private String className;
    @SerializedName("cpay")
    private String isPay;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getIsPay() {
        return isPay;
    }
}
