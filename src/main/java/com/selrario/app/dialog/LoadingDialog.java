/*
 * Full-screen loading overlay that plays a frame animation and has a cancel button, which fades
 * the content out before dismissing. All setup happens in onCreate, which runs when the dialog is
 * first shown. It makes the status bar translucent, stretches the window to MATCH_PARENT, and
 * blocks dismissal by an outside touch. fadeOutAndDismiss depends on rootLayout, so it works only
 * after onCreate has run.
 */
package com.selrario.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrario.app.R;
import com.selrario.app.utils.StatusBarUtils;

public class LoadingDialog extends Dialog {

    RelativeLayout rootLayout;

    public LoadingDialog(@NonNull Context context) {
        // The progress_dialog style supplies the dialog theme; size and gravity are set separately
        // in onCreate.
        super(context, R.style.progress_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentStatus(getWindow(), this.getOwnerActivity());
        setContentView(R.layout.dialog_progress);
        ImageView view = (ImageView) findViewById(R.id.iv_progress);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_progress);
        findViewById(R.id.iv_progress_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fadeOutAndDismiss();
            }
        });
        // The iv_progress image must hold an AnimationDrawable; any other drawable makes this cast
        // throw ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) view.getDrawable();
        drawable.start();
        Window dialogWindow = getWindow();
        // getWindow() is checked for null before the full-screen layout parameters are applied.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(lp);
        }
        this.setCanceledOnTouchOutside(false);
    }


    public void fadeOutAndDismiss() {
        // Alpha goes from 1 to 0 over 500 ms on the root layout. dismiss is deferred to
        // onAnimationEnd so the fade is visible before the window disappears. The back key can
        // still cancel the dialog at once, because only outside-touch cancelling is disabled.
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(500);
        rootLayout.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                animation.cancel();
                dismiss();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
