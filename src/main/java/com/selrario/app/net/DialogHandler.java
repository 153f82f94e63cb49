/*
 * Owns one LoadingDialog and shows or closes it, either through direct calls or through messages
 * posted to this Handler's thread. A dialog is created only when none exists. It is shown only
 * when the context is an Activity that is not finishing. When cancelable, cancelling the dialog
 * forwards to the CancelListener, which ApiSubscriber answers by unsubscribing.
 */
package com.selrario.app.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.selrario.app.dialog.LoadingDialog;

public class DialogHandler extends Handler{

    private LoadingDialog dialog;
    private Context context;
    private CancelListener cancelListener;
    private boolean cancelable;

    /**
     * 显示对话框的标识
     */
    public static final int WHAT_SHOW_DIALOG = 1;
    /**
     * 隐藏对话框的标识
     */
    public static final int WHAT_DISMISS_DIALOG = 2;

    public DialogHandler(Context context, CancelListener cancelListener, boolean cancelable) {
        this.context = context;
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
    }

    public void showDialog(){
        if(dialog==null){
            dialog = new LoadingDialog(context);
            dialog.setCancelable(this.cancelable);
            if(this.cancelable){
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelListener.onCancel();
                    }
                });
            }
            if(!dialog.isShowing()){
                if(context instanceof Activity){
                    if(!((Activity) context).isFinishing())
                        dialog.show();
                }else if(context instanceof AppCompatActivity){
                    if(!((AppCompatActivity) context).isFinishing())
                        dialog.show();
                }
            }
        }
    }

    public void dismissDialog(){
        // Only a showing dialog is closed and forgotten. A dialog that was built but never shown
        // stays in the field, so later showDialog calls do nothing.
        if(dialog!=null && dialog.isShowing()){
            dialog.fadeOutAndDismiss();
            dialog=null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the two constants are ignored.
        switch (msg.what){
            case WHAT_SHOW_DIALOG:
                showDialog();
                break;
            case WHAT_DISMISS_DIALOG:
                dismissDialog();
                break;
        }
    }
}
