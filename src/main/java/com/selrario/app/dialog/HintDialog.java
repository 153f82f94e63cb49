/*
 * Presents reply, share, copy and report entries plus a close icon, and forwards each choice to a
 * HintActionListener. show puts the content into the already-shown AlertDialog and registers this
 * object as the click handler for all five views. onClick then dispatches on the view id. Unlike
 * the other dialogs here, this one stays cancelable by the back key and an outside touch. A null
 * listener is allowed; the actions then only close the dialog.
 */
package com.selrario.app.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.Navigator;

public class HintDialog implements View.OnClickListener {
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private Window window;
    ImageView cancelIcon;
    TextView replyView;
    TextView shareView;
    TextView copyView;
    TextView reportView;
    private Context context;
    /**
     * Public and also settable through setListener. It is read at click time, so it can be
     * replaced while the dialog is open.
     */
    public HintActionListener listener;

    public HintDialog(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Content goes in after show() so that the layout the AlertDialog installs on first
        // display doesn't overwrite it.
        window.setContentView(R.layout.dialog_detail_hint);
        cancelIcon = (ImageView) window.findViewById(R.id.iv_dialog_hint_cancel);
        replyView = (TextView) window.findViewById(R.id.tv_dialog_hint_reply);
        shareView = (TextView) window.findViewById(R.id.tv_dialog_hint_share);
        copyView = (TextView) window.findViewById(R.id.tv_dialog_hint_copy);
        reportView = (TextView) window.findViewById(R.id.tv_dialog_hint_report);

        cancelIcon.setOnClickListener(this);
        replyView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        reportView.setOnClickListener(this);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_hint_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_hint_reply:
                // Reply and copy notify the listener before closing, whereas share closes first
                // and then notifies.
                if (null != listener)
                    listener.onReply();
                dismiss();
                break;

            case R.id.tv_dialog_hint_share:
                dismiss();
                if (null != listener)
                    listener.onShare();
                break;
            case R.id.tv_dialog_hint_copy:
                if (null != listener)
                    listener.onCopy();
                dismiss();
                break;
            case R.id.tv_dialog_hint_report:
                // Report needs a logged-in user. If LoginChecker says so, the listener gets
                // onReport; otherwise Navigator opens the index screen for a result and no report
                // is sent. Either way the dialog ends up dismissed.
                if (LoginChecker.isLoggedIn()) {
                    if (null != listener)
                        listener.onReport();
                } else {
                    Navigator.openIndexForResult(context);
                    dismiss();
                }
                dismiss();
                break;
        }
    }

    public void setListener(HintActionListener listener) {
        this.listener = listener;
    }

    public interface HintActionListener {
        void onReply();

        void onShare();

        void onCopy();

        void onReport();
    }
}
