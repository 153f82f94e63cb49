/*
 * Gson target for a created order, reading only its id from the key oid.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：OrderInfo
 * Dsc：订单
 */
public class OrderInfo {

    @SerializedName("oid")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
