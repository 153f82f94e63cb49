package com.selrario.app.bean;

import com.a.a.a.c;

public class TopImg {

    /**
     * This is a single String field that is null until set, with no check on its format.
     */
    @c(a = "topimg")
    private String topImg;

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }
}
