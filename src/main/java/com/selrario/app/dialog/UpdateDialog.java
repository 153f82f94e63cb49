/*
 * Two-choice confirmation built on the dialog_update layout. show fills the description with the
 * bind_cancel string and the buttons with the cancel and sure strings. The sure button gets the
 * caller's listener, while the cancel button and the close icon both just dismiss. The back key
 * and outside touches cannot cancel it, so those three controls and dismiss() are the only ways it
 * closes.
 */
package com.selrario.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrario.app.R;

public class UpdateDialog {
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private Window window;
    TextView descText;
    TextView laterButton;
    TextView nowButton;
    ImageView cancelIcon;

    private Context context;

    public UpdateDialog(Context context) {
        this.context=context;
        builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show(View.OnClickListener listener) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Each call to show re-applies the content after the dialog is visible, because the
        // AlertDialog installs its own layout when first shown.
        window.setContentView(R.layout.dialog_update);
        descText = (TextView) window.findViewById(R.id.tv_dialog_update_desc);
        laterButton = (TextView) window.findViewById(R.id.tv_update_later);
        nowButton = (TextView) window.findViewById(R.id.tv_update_now);
        cancelIcon = (ImageView) window.findViewById(R.id.iv_update_cancel);
        descText.setText(context.getString(R.string.bind_cancel));
        laterButton.setText(context.getString(R.string.cancel));
        nowButton.setText(context.getString(R.string.sure));
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The listener is not wrapped, so the dialog stays open after a confirm unless the
        // listener calls dismiss().
        nowButton.setOnClickListener(listener);
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
