/*
 * Looks up Tab2NewsFragment's four views by ID in an inflated view tree and assigns them to its
 * fields. unbind sets those fields back to null and works only once, throwing on a second call. No
 * click handlers are bound for this fragment.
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

public class Tab2NewsFragment_ViewBinding implements Unbinder {
  private Tab2NewsFragment target;

  @UiThread
  public Tab2NewsFragment_ViewBinding(Tab2NewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, so the layout must
    // contain all four views.
    target.rcvNewsTab = Utils.findRequiredViewAsType(source, R.id.rcv_child_tab, "field 'rcvNewsTab'", RecyclerView.class);
    target.svNewsTab = Utils.findRequiredViewAsType(source, R.id.sv_child_tab, "field 'svNewsTab'", SpringView.class);
    target.ivChildNodata = Utils.findRequiredViewAsType(source, R.id.iv_child_nodata, "field 'ivChildNodata'", ImageView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2NewsFragment target = this.target;
    // The null target left by an earlier unbind makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNewsTab = null;
    target.svNewsTab = null;
    target.ivChildNodata = null;
    target.llNodata = null;
  }
}
