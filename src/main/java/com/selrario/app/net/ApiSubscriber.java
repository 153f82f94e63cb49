/*
 * Adapts an RxJava subscription to the app's callbacks. onStart shows a cancellable loading
 * dialog, onNext hands each value to a ResultCallback, and onCompleted or onError closes the
 * dialog. Cancelling that dialog calls back into onCancel, which unsubscribes. onError sorts each
 * failure into one of three kinds: a network fault, a server message carried by ApiException, or
 * anything else. It then either notifies an optional listener or shows a toast.
 */
package com.selrario.app.net;

import android.content.Context;
import android.text.TextUtils;

import com.selrario.app.R;
import com.selrario.app.presenter.AppInitPresenter2;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.RxBus;
import com.selrario.app.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * 用于值获取操作
 */
public class ApiSubscriber<T> extends Subscriber<T> implements CancelListener {

    private Context context;
    private DialogHandler dialogHandler;
    private boolean showDialog;
    private ResultCallback<T> callback;
    private ErrorListener errorListener;
    private NetworkErrorListener cancelListener;
    private static final int ERROR_CODE = 5001;

    public ApiSubscriber(ResultCallback<T> callback, Context context) {
        this(callback,context,true);
    }

    /**
     * With showDialog false no DialogHandler is made, so showProgress and dismissProgress do
     * nothing. A DialogHandler is a Handler, so this constructor must run on a thread that has a
     * Looper.
     */
    public ApiSubscriber(ResultCallback<T> callback, Context context,boolean showDialog) {
        this.callback = callback;
        this.context = context;
        this.showDialog = showDialog;
        if(showDialog){
            dialogHandler = new DialogHandler(context,this,true);
        }
    }

    public ApiSubscriber(ResultCallback<T> callback, Context context,boolean showDialog,ErrorListener errorListener) {
        this.callback = callback;
        this.context = context;
        this.showDialog = showDialog;
        if(showDialog){
            dialogHandler = new DialogHandler(context,this,true);
        }
        this.errorListener = errorListener;
    }

    public ApiSubscriber(ResultCallback<T> callback, Context context,boolean showDialog,ErrorListener errorListener,
                         NetworkErrorListener cancelListener) {
        this.callback = callback;
        this.context = context;
        this.showDialog = showDialog;
        if(showDialog){
            dialogHandler = new DialogHandler(context,this,true);
        }
        this.errorListener = errorListener;
        this.cancelListener = cancelListener;
    }

    private void showProgress(){
        if(dialogHandler!=null)
            dialogHandler.showDialog();
    }

    /**
     * Clearing the handler after dismissal means the dialog is closed at most once, and a later
     * onStart on this subscriber shows nothing.
     */
    private void dismissProgress(){
        if(dialogHandler!=null){
            dialogHandler.dismissDialog();
            dialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        showProgress();
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        //最后处理错误,显示错误的提示信息
        if(e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException){
            //链接超时，提示网络断开连接
            ToastUtils.show(context,R.string.net_disconnect);
            if(cancelListener!=null){
                cancelListener.onNetworkError();
            }
        }else if(e instanceof ApiException){
            //错误信息给客户端显示
            ApiException exception = (ApiException) e;
            if(errorListener!=null){
                errorListener.onError(exception.getErrorMessage());
            }else{
                // With no ErrorListener, the server's message is toasted unless it is empty or one
                // of these fixed values. For example, ApiException("error") stays silent while any
                // other text is shown.
                if(!TextUtils.equals(exception.getErrorMessage(),"error_key") &&
                        !TextUtils.equals(exception.getErrorMessage(),"success") &&
                        !TextUtils.equals(exception.getErrorMessage(),"error") &&
                        !TextUtils.equals(exception.getErrorMessage(),"") &&
                        !TextUtils.equals(exception.getErrorMessage(),"获取数据失败")){
                    ToastUtils.show(context,exception.getErrorMessage());
                }
            }
            // This runs whether or not an ErrorListener exists, so an error_key reply always
            // dispatches IndexedObject(5, null) on the bus key named after AppInitPresenter2.
            if(exception.getErrorMessage()!=null && TextUtils.equals(exception.getErrorMessage(),"error_key")){
                RxBus.getInstance().dispatch(AppInitPresenter2.class.getName(),new IndexedObject(5,null));
            }
        }else{
            //其他错误,通知监听者或显示错误信息
            if(errorListener!=null){
                // The listener receives e.getMessage() as is, which may be null; the toast path
                // skips null and empty messages.
                errorListener.onError(e.getMessage());
            }else if(!TextUtils.isEmpty(e.getMessage())){
                ToastUtils.show(context,e.getMessage());
            }
        }
    }

    @Override
    public void onNext(T t) {
        // The callback must be non-null; it runs once per emitted value.
        callback.onResult(t);
    }

    @Override
    public void onCancel() {
        // Reached when the user cancels the loading dialog; unsubscribing stops delivery of
        // further results to this subscriber.
        if(!isUnsubscribed()){
            unsubscribe();
        }
    }
}
