/*
 * Binds SplashActivity's two alternative root layouts from the decor view and nulls both on
 * unbind. Binding fails at once if either id is missing or is not a RelativeLayout. Since there
 * are no click handlers, unbind only clears the fields, and it throws if called twice.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.rlYuandan = Utils.findRequiredViewAsType(source, R.id.rl_yuandan, "field 'rlYuandan'", RelativeLayout.class);
    target.rlSplash = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'rlSplash'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlYuandan = null;
    target.rlSplash = null;
  }
}
