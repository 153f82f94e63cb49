/*
 * Gson target for an order's amount due and the user's score; uscore is the same key that UserInfo
 * reads as userScore.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：OrderDetailInfo
 * Dsc：订单详情
 */
public class OrderDetailInfo {

    @SerializedName("orealmoney")
    private String realMoney;
    @SerializedName("uscore")
    private String userScore;

    public String getRealMoney() {
        return realMoney;
    }

    public String getUserScore() {
        return userScore;
    }
}
