/*
 * Receives each value ApiSubscriber.onNext is given, one call per value.
 */
package com.selrario.app.net;

public interface ResultCallback<T> {

    void onResult(T result);
}
