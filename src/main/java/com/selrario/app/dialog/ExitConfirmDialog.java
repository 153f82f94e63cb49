/*
 * Asks the user to confirm leaving by reusing the dialog_update layout with exit texts. The
 * continue button closes the dialog, and the exit button runs the caller's listener. The
 * constructor blocks cancelling by the back key or an outside touch, so the dialog closes only
 * through the continue button, dismiss(), or whatever the listener does. Each call to show
 * re-applies the content view and re-binds the buttons.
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

public class ExitConfirmDialog {
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private Window window;
    TextView descText;
    TextView laterButton;
    TextView nowButton;
    ImageView cancelIcon;

    private Context context;

    public ExitConfirmDialog(Context context) {
        this.context=context;
        builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        window = dialog.getWindow();
        // An empty BitmapDrawable replaces the default dialog background, so only the custom
        // layout's own background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show(View.OnClickListener listener) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The content is set after show because the AlertDialog installs its own layout when first
        // shown, which would replace an earlier setContentView.
        window.setContentView(R.layout.dialog_update);
        descText = (TextView) window.findViewById(R.id.tv_dialog_update_desc);
        laterButton = (TextView) window.findViewById(R.id.tv_update_later);
        nowButton = (TextView) window.findViewById(R.id.tv_update_now);
        cancelIcon = (ImageView) window.findViewById(R.id.iv_update_cancel);
        descText.setText(context.getString(R.string.setting_isexit));
        laterButton.setText(context.getString(R.string.setting_continue));
        nowButton.setText(context.getString(R.string.setting_exit));
        // The close icon in the shared layout is hidden, leaving the two text buttons as the way
        // out.
        cancelIcon.setVisibility(View.GONE);
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        nowButton.setOnClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
