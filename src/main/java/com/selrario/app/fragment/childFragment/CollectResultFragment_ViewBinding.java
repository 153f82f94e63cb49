/*
 * Copies the four views that CollectResultFragment uses out of a given root view, and clears them
 * again on unbind. The constructor finds each view by id and expected type through
 * findRequiredViewAsType. unbind drops the target and nulls the same four fields.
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

public class CollectResultFragment_ViewBinding implements Unbinder {
  private CollectResultFragment target;

  @UiThread
  public CollectResultFragment_ViewBinding(CollectResultFragment target, View source) {
    this.target = target;

    target.rcvChildTab = Utils.findRequiredViewAsType(source, R.id.rcv_child_tab, "field 'rcvChildTab'", RecyclerView.class);
    target.svChildTab = Utils.findRequiredViewAsType(source, R.id.sv_child_tab, "field 'svChildTab'", SpringView.class);
    target.ivChildNodata = Utils.findRequiredViewAsType(source, R.id.iv_child_nodata, "field 'ivChildNodata'", ImageView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectResultFragment target = this.target;
    // The target reference is cleared first, so a second unbind throws here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvChildTab = null;
    target.svChildTab = null;
    target.ivChildNodata = null;
    target.llNodata = null;
  }
}
