/*
 * Carries one string, androidDes, bound to the JSON key androiddes, which differs from the field
 * name only in letter case.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

public class VersionDes {

    @SerializedName("androiddes")
    private String androidDes;

    public String getAndroidDes() {
        return androidDes;
    }

    public void setAndroidDes(String androidDes) {
        this.androidDes = androidDes;
    }
}
