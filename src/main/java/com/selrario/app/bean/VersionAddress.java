/*
 * Gson fills androidurl from the JSON key of the same name, since the field has no
 * @SerializedName.
 */
package com.selrario.app.bean;

public class VersionAddress {

    private String androidurl;

    public String getAndroidurl() {
        return androidurl;
    }

    public void setAndroidurl(String androidurl) {
        this.androidurl = androidurl;
    }
}
