/*
 * Receives error text, possibly null, in place of ApiSubscriber's toast.
 */
package com.selrario.app.net;

public interface ErrorListener {

    void onError(String errorMsg);
}
