/*
 * Unwraps a server envelope in an RxJava map step. A non-empty error becomes an ApiException;
 * otherwise the content, possibly null, is returned.
 */
package com.selrario.app.net;

import android.text.TextUtils;

import rx.functions.Func1;

/**
 * 服务器响应数据map过程
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>,T> {

    @Override
    public T call(HttpResult<T> tHttpResult) {
        if(!TextUtils.isEmpty(tHttpResult.getError())){
            throw new ApiException(tHttpResult.getError());
        }
        return tHttpResult.getContent();
    }
}
