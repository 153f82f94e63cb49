/*
 * Fills VodCommentFragment's four view fields from an inflated layout and clears them again. Each
 * lookup throws an IllegalStateException naming the field if its id is absent or the view has
 * another type. unbind sets the fields to null and throws if it is called a second time.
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

public class VodCommentFragment_ViewBinding implements Unbinder {
  private VodCommentFragment target;

  @UiThread
  public VodCommentFragment_ViewBinding(VodCommentFragment target, View source) {
    this.target = target;

    target.rcvVodComment = Utils.findRequiredViewAsType(source, R.id.rcv_vod_comment, "field 'rcvVodComment'", RecyclerView.class);
    target.svVodComment = Utils.findRequiredViewAsType(source, R.id.sv_vod_comment, "field 'svVodComment'", SpringView.class);
    target.ivChildNodata = Utils.findRequiredViewAsType(source, R.id.iv_child_nodata, "field 'ivChildNodata'", ImageView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodCommentFragment target = this.target;
    // A null target means an earlier unbind already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvVodComment = null;
    target.svVodComment = null;
    target.ivChildNodata = null;
    target.llNodata = null;
  }
}
