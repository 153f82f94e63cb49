/*
 * Base for loaders that hold a context, an HTTP client, optional preferences and a data object of
 * type T, and that receive events over RxBus. subscribeEvents stores the callback and registers
 * under the subclass's class name. It then forwards each non-null IndexedObject's index and
 * payload to the callback on the main thread. unsubscribeEvents removes that registration using
 * the same key.
 */
package com.selrario.app.base;

import android.content.Context;

import com.selrario.app.contract.ResultCallback;
import com.selrario.app.net.HttpUtils;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.RxBus;

import rx.functions.Action1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public abstract class BaseRxLoader<T> {


    protected Context context;
    protected HttpUtils apiClient;
    protected T data;
    protected AppPreferences appHelper;

    private Observable<IndexedObject> rxSubscription;
    private ResultCallback resultCallback;

    public BaseRxLoader(Context context, T data) {
        this(context, data, null);
    }

    /**
     * appHelper may be null; the two-argument constructor passes null.
     */
    public BaseRxLoader(Context context, T data, AppPreferences appHelper) {
        initContext(context);
        this.data = data;
        this.appHelper = appHelper;
    }

    private void initContext(Context context) {
        this.context = context;
        this.apiClient = HttpUtils.getInstance(context.getApplicationContext());
    }

    /**
     * Unlike BaseActivity's version, this does not move unsubscription onto the IO scheduler.
     */
    protected void subscribeIoToMain(Observable observable, Subscriber subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    protected void subscribeEvents(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        // The key is the runtime class name, so every instance of the same loader class registers
        // under one key.
        rxSubscription = RxBus.getInstance().register(getClass().getName(), IndexedObject.class);

        rxSubscription
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<IndexedObject>() {
                    @Override
                    public void call(IndexedObject event) {
                        if (event != null) {
                            try {
                                BaseRxLoader.this.resultCallback
                                        .onResult(event.getIndex(), event.getPayload());
                            } catch (Exception e) {
                                // An exception from the callback is printed and swallowed inside
                                // call, so the subscription stays active for later events.
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    public void unsubscribeEvents() {
        // Nothing happens if subscribeEvents was never called.
        if (rxSubscription != null)
            RxBus.getInstance().unregister(getClass().getName(), rxSubscription);
    }

}
