/*
 * Binds IntroduceDetailActivity's title, share icon and CustomWebView fields from a root view and
 * routes back-icon clicks to the activity's onClick(View). unbind nulls the three fields and
 * detaches that listener, and it throws if called again.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.selrario.app.view.CustomWebView;

public class IntroduceDetailActivity_ViewBinding implements Unbinder {
  private IntroduceDetailActivity target;

  private View viewWebBack;

  @UiThread
  public IntroduceDetailActivity_ViewBinding(IntroduceDetailActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceDetailActivity_ViewBinding(final IntroduceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    target.ivWebShare = Utils.findRequiredViewAsType(source, R.id.iv_web_share, "field 'ivWebShare'", ImageView.class);
    // Fails if the layout's view under this id is not a CustomWebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_web_back, "method 'onClick'");
    viewWebBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded, and the activity's switch on its id finishes the screen.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceDetailActivity target = this.target;
    // target is set to null right after this check, so only the first unbind call passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWebTitle = null;
    target.ivWebShare = null;
    target.webview = null;

    // Detaching the listener stops the back view from keeping a reference to the activity.
    viewWebBack.setOnClickListener(null);
    viewWebBack = null;
  }
}
