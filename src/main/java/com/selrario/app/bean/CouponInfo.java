/*
 * Gson target for one coupon. All four values, the money amount included, stay strings as sent, so
 * callers parse or compare them themselves.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：CouponInfo
 * Dsc：优惠券
 */
public class CouponInfo {

    @SerializedName("cmoney")
    private String couponMoney;
    @SerializedName("cname")
    private String name;
    @SerializedName("ctype")
    private String type;
    @SerializedName("cpid")
    private String typeId;

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }
}
