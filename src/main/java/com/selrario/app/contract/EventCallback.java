package com.selrario.app.contract;

/**
 * 事件回调
 */
public interface EventCallback extends ResultCallback {
}
