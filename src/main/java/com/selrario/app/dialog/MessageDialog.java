/*
 * Shows a single-button message in the dialog_update layout. show sets the message and button
 * text, attaches the caller's listener to the button, and hides the second button, its divider
 * line and the close icon. The back key and outside touches cannot cancel it, so it stays open
 * until the listener or another caller runs dismiss().
 */
package com.selrario.app.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selrario.app.R;

public class MessageDialog {
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private Window window;

    TextView messageView;
    TextView laterButton;
    TextView confirmButton;

    public MessageDialog(Context context) {
        builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public void show(String message, String confirmText, View.OnClickListener listener) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The content replaces the AlertDialog's own layout only after show(). Each call re-binds
        // the views, so calling show again while the dialog is open just updates the text and
        // listener.
        window.setContentView(R.layout.dialog_update);
        messageView = (TextView) window.findViewById(R.id.tv_dialog_update_desc);
        laterButton = (TextView) window.findViewById(R.id.tv_update_later);
        confirmButton = (TextView) window.findViewById(R.id.tv_update_now);
        laterButton.setVisibility(View.GONE);
        window.findViewById(R.id.view_update_line).setVisibility(View.GONE);
        messageView.setText(message);
        confirmButton.setOnClickListener(listener);
        confirmButton.setText(confirmText);
        window.findViewById(R.id.iv_update_cancel).setVisibility(View.GONE);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
