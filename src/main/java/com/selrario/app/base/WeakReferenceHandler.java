/*
 * Handler that holds its target only through a weak reference, so queued messages do not keep the
 * target alive. handleMessage passes each message to processMessage while the target is still
 * reachable and drops it otherwise.
 */
package com.selrario.app.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * weak引用handler
 */

public abstract class WeakReferenceHandler<T> extends Handler {

    private WeakReference<T> reference;

    protected WeakReferenceHandler(T t) {
        // The no-looper form binds to the calling thread's looper.
        super();
        reference = new WeakReference<>(t);
    }

    protected WeakReferenceHandler(Looper looper, T t) {
        super(looper);
        reference = new WeakReference<>(t);
    }


    @Override
    public final void handleMessage(Message msg) {
        if(reference != null) {
            T t = reference.get();
            if(t != null) {
                processMessage(msg, t);
            }
        }
    }

    public abstract void processMessage(Message msg, T t);

}
