/*
 * Binds FamousMoreActivity's five view fields and its back-icon click handler to views found under
 * a root view, and clears them in unbind. The back icon is kept in a field so that its listener
 * can be removed, and a second unbind throws.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.liaoinstan.springview.widget.SpringView;

public class FamousMoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where null marks the bindings as already cleared.
   */
  private FamousMoreActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View backView;

  @UiThread
  public FamousMoreActivity_ViewBinding(FamousMoreActivity target) {
    // Searches the whole window's decor view for the layout's ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousMoreActivity_ViewBinding(final FamousMoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type.
    target.tvFamoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_famore_title, "field 'tvFamoreTitle'", TextView.class);
    target.rcvFamore = Utils.findRequiredViewAsType(source, R.id.rcv_famore, "field 'rcvFamore'", RecyclerView.class);
    target.svFamore = Utils.findRequiredViewAsType(source, R.id.sv_famore, "field 'svFamore'", SpringView.class);
    target.ivChildNodata = Utils.findRequiredViewAsType(source, R.id.iv_child_nodata, "field 'ivChildNodata'", ImageView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_famore_back, "method 'onClick'");
    backView = view;
    // Clicks are debounced and forwarded to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousMoreActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFamoreTitle = null;
    target.rcvFamore = null;
    target.svFamore = null;
    target.ivChildNodata = null;
    target.llNodata = null;

    // Removing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
