/*
 * Carries a server-reported error message as an unchecked exception; getErrorMessage turns a null
 * or empty message into an empty string.
 */
package com.selrario.app.net;

import android.text.TextUtils;

/**
 * 服务端返回的API异常
 */
public class ApiException extends RuntimeException{

    private String message;

    public ApiException(String error) {
        super(error);
        message = error;
    }

    public String getErrorMessage(){
        if(TextUtils.isEmpty(message)){
            message = "";
        }
        return message;
    }
}
