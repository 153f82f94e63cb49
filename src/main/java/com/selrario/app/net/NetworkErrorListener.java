/*
 * Called by ApiSubscriber after a timeout, refused connection or unknown host.
 */
package com.selrario.app.net;

public interface NetworkErrorListener {

    void onNetworkError();
}
