/*
 * Wires the web screen's views into MineWebActivity: it looks up the title text, share image, web
 * view and back image by id inside a root view and stores them in the activity's fields. Taps on
 * the share and back images both go to the activity's single onClick. unbind then clears those
 * fields and detaches both listeners, and may run only once.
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

public class MineWebActivity_ViewBinding implements Unbinder {
  private MineWebActivity target;

  private View viewWebShare;

  private View viewWebBack;

  @UiThread
  public MineWebActivity_ViewBinding(MineWebActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWebActivity_ViewBinding(final MineWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    // The message names both the field and the method because this one view fills the field and
    // also receives clicks.
    view = Utils.findRequiredView(source, R.id.iv_web_share, "field 'ivWebShare' and method 'onClick'");
    target.ivWebShare = Utils.castView(view, R.id.iv_web_share, "field 'ivWebShare'", ImageView.class);
    viewWebShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
    // The back image has no activity field, so it is kept only here for unbind to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_web_back, "method 'onClick'");
    viewWebBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWebActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWebTitle = null;
    target.ivWebShare = null;
    target.webview = null;

    viewWebShare.setOnClickListener(null);
    viewWebShare = null;
    viewWebBack.setOnClickListener(null);
    viewWebBack = null;
  }
}
