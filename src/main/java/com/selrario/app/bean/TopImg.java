/*
 * Wraps a single image string that Gson reads from the JSON key topimg.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

public class TopImg {

    @SerializedName("topimg")
    private String topImg;

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }
}
