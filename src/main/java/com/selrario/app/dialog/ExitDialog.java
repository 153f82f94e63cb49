/*
 * Shows the dialog_comment_exit layout, taking its texts from the layout itself. The later button
 * closes the dialog, and the now button runs the caller's listener. The back key and outside
 * touches are disabled in the constructor, so the dialog stays up until a button or dismiss()
 * closes it. Each call to show re-binds the views after the dialog is on screen.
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

public class ExitDialog {
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private Window window;
    TextView descText;
    TextView laterButton;
    TextView nowButton;
    ImageView cancelIcon;

    private Context context;

    public ExitDialog(Context context) {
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
        // Set after show() so that the content the AlertDialog installs on first display doesn't
        // replace this layout.
        window.setContentView(R.layout.dialog_comment_exit);
        descText = (TextView) window.findViewById(R.id.tv_dialog_update_desc);
        laterButton = (TextView) window.findViewById(R.id.tv_update_later);
        nowButton = (TextView) window.findViewById(R.id.tv_update_now);
        cancelIcon = (ImageView) window.findViewById(R.id.iv_update_cancel);
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The listener does not close the dialog itself; it must call dismiss() if the dialog
        // should go away.
        nowButton.setOnClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
