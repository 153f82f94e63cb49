/*
 * Shows the dialog_not_vip layout with a button that opens the VIP screen through Navigator and a
 * close icon. onClick handles both by view id and dismisses in each case. The dialog stays
 * cancelable by the back key and an outside touch. onClick is reachable only after show, because
 * show is what attaches this object as the listener.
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
import com.selrario.app.utils.Navigator;

public class NotVipDialog implements View.OnClickListener {
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private Window window;
    ImageView cancelIcon;
    private Context context;

    public NotVipDialog(Context context) {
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
        // Set after show() so that the content the AlertDialog installs on first display doesn't
        // replace this layout.
        window.setContentView(R.layout.dialog_not_vip);
        cancelIcon = (ImageView) window.findViewById(R.id.iv_dialog_hint_cancel);
        TextView btnNotVip = (TextView) window.findViewById(R.id.tv_not_vip);
        btnNotVip.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_not_vip:
                // Navigation starts before dismissing and uses the context passed to the
                // constructor.
                Navigator.openVip(context);
                dismiss();
                break;
            case R.id.iv_dialog_hint_cancel:
                dismiss();
                break;
        }
    }
}
