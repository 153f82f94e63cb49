package com.selrario.app.net;

/**
 * 请求成功回调
 */
public interface SuccessListener<T> extends ResultCallback<T> {
}
