/*
 * Holds two string entries copied from a raw result map at construction; a missing key leaves its
 * field null, and a null map throws NullPointerException.
 */
package com.selrario.app.bean;

import java.util.Map;

/**
 * Name：AliPayResult
 * Dsc：支付宝支付结果
 */
public class AliPayResult {

    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
