/*
 * Binds FollowFansActivity's list and title fields from a root view and routes back-icon clicks to
 * the activity's no-argument onClick. unbind nulls both fields and removes the listener. A second
 * call throws.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class FollowFansActivity_ViewBinding implements Unbinder {
  private FollowFansActivity target;

  private View viewFfBack;

  @UiThread
  public FollowFansActivity_ViewBinding(FollowFansActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowFansActivity_ViewBinding(final FollowFansActivity target, View source) {
    this.target = target;

    View view;
    target.rcvFf = Utils.findRequiredViewAsType(source, R.id.rcv_ff, "field 'rcvFf'", RecyclerView.class);
    target.tvFfTitle = Utils.findRequiredViewAsType(source, R.id.tv_ff_title, "field 'tvFfTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ff_back, "method 'onClick'");
    viewFfBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler to match the activity's method, so the clicked view is not
        // passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFansActivity target = this.target;
    // target is nulled below, so any later unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFf = null;
    target.tvFfTitle = null;

    viewFfBack.setOnClickListener(null);
    viewFfBack = null;
  }
}
