/*
 * Copies the four views that LiveCommentFragment uses out of a given root view by id and expected
 * type, and nulls them on unbind. The RecyclerView and SpringView come from the ids
 * rcv_vod_comment and sv_vod_comment, the same ids LiveDanmuFragment binds.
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

public class LiveCommentFragment_ViewBinding implements Unbinder {
  private LiveCommentFragment target;

  @UiThread
  public LiveCommentFragment_ViewBinding(LiveCommentFragment target, View source) {
    this.target = target;

    target.rcvLiveComment = Utils.findRequiredViewAsType(source, R.id.rcv_vod_comment, "field 'rcvLiveComment'", RecyclerView.class);
    target.svLiveComment = Utils.findRequiredViewAsType(source, R.id.sv_vod_comment, "field 'svLiveComment'", SpringView.class);
    target.ivChildNodata = Utils.findRequiredViewAsType(source, R.id.iv_child_nodata, "field 'ivChildNodata'", ImageView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCommentFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLiveComment = null;
    target.svLiveComment = null;
    target.ivChildNodata = null;
    target.llNodata = null;
  }
}
