package com.selrario.app.bean;

import com.a.a.a.c;

public class LuckDraw {

    /**
     * Both the reward text and the number are Strings, so rewardNum must be parsed before any
     * arithmetic.
     */
    @c(a = "jl")
    private String rewardText;
    @c(a = "fs")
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
