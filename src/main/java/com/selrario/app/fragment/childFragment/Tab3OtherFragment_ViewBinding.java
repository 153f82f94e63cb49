/*
 * Assigns Tab3OtherFragment's four view fields from an inflated view tree by ID. unbind nulls them
 * and may run only once, throwing on a repeat. No click handlers are bound for this fragment.
 */
package com.selrario.app.fragment.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.liaoinstan.springview.widget.SpringView;

public class Tab3OtherFragment_ViewBinding implements Unbinder {
  private Tab3OtherFragment target;

  @UiThread
  public Tab3OtherFragment_ViewBinding(Tab3OtherFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its ID is missing or its view has another class, so the
    // layout must contain all four views.
    target.rcvOtherTab = Utils.findRequiredViewAsType(source, R.id.rcv_child_tab, "field 'rcvOtherTab'", RecyclerView.class);
    target.svChildTab = Utils.findRequiredViewAsType(source, R.id.sv_child_tab, "field 'svChildTab'", SpringView.class);
    target.ivChildNodata = Utils.findRequiredViewAsType(source, R.id.iv_child_nodata, "field 'ivChildNodata'", ImageView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab3OtherFragment target = this.target;
    // A null target means unbind has already run, and a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOtherTab = null;
    target.svChildTab = null;
    target.ivChildNodata = null;
    target.llNodata = null;
  }
}
