/*
 * Holds the result of a draw as two strings, rewardText from the key jl and rewardNum from the key
 * fs, both filled by Gson.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

public class LuckDraw {

    @SerializedName("jl")
    private String rewardText;
    @SerializedName("fs")
    private String rewardNum;

    public String getRewardText() {
        return rewardText;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public String getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(String rewardNum) {
        this.rewardNum = rewardNum;
    }
}
