/*
 * Gson target for one row of the user's order list. Every value, money and status included, is a
 * raw string with no parsing or validation.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：MineOrderInfo
 * Dsc：我的订单
 */
public class MineOrderInfo {

    /**
     * oid and onum are separate keys: an id, as in OrderInfo, and an order number.
     */
    @SerializedName("oid")
    private String orderId;
    @SerializedName("onum")
    private String orderNum;
    @SerializedName("omoney")
    private String orderMoney;
    @SerializedName("oname")
    private String goodsName;
    @SerializedName("otime")
    private String orderTime;
    @SerializedName("ostatus")
    private String orderStatus;
    /**
     * otype and opid form a pair; CouponInfo carries the same kind of pair as ctype and cpid.
     */
    @SerializedName("otype")
    private String orderType;
    @SerializedName("opid")
    private String orderTypeId;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeId() {
        return orderTypeId;
    }
}
