/*
 * Assigns the two views of LiveDanmuFragment from a given root view, found by id and expected
 * type, and nulls them on unbind. A second unbind throws IllegalStateException because the target
 * is cleared on the first.
 */
package com.selrario.app.fragment.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.liaoinstan.springview.widget.SpringView;

public class LiveDanmuFragment_ViewBinding implements Unbinder {
  private LiveDanmuFragment target;

  @UiThread
  public LiveDanmuFragment_ViewBinding(LiveDanmuFragment target, View source) {
    this.target = target;

    target.rcvChildTab = Utils.findRequiredViewAsType(source, R.id.rcv_vod_comment, "field 'rcvChildTab'", RecyclerView.class);
    target.svChildTab = Utils.findRequiredViewAsType(source, R.id.sv_vod_comment, "field 'svChildTab'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDanmuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvChildTab = null;
    target.svChildTab = null;
  }
}
