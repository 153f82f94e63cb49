/*
 * Gson target holding one order string read from the JSON key orderstr; nothing else is parsed.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：AlipayOrder
 * Dsc：支付宝订单
 */
public class AlipayOrder {

    @SerializedName("orderstr")
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
