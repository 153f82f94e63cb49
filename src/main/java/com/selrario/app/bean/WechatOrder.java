/*
 * Gson target for the fields a mobile payment request needs: app and partner ids, a prepay id, a
 * nonce, a timestamp and a sign. All are strings passed through unchanged.
 */
package com.selrario.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Name：WechatOrder
 * Dsc：微信订单
 */
public class WechatOrder {

    @SerializedName("appid")
    private String appid;
    @SerializedName("partnerid")
    private String partnerId;
    /**
     * The JSON key prepay_id is kept, underscore included, as the field and getter name.
     */
    @SerializedName("prepay_id")
    private String prepay_id;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timeStamp;
    @SerializedName("sign")
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
