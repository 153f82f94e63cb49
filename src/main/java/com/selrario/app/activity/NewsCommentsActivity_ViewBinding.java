/*
 * Wires NewsCommentsActivity's views by id from a root view. It fills the recycler, spring view,
 * placeholder image and placeholder layout fields. It also routes taps on the back image and the
 * send text to the activity's onClick, which tells them apart by view id. unbind nulls those
 * fields and detaches both listeners; it throws if called a second time.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.liaoinstan.springview.widget.SpringView;

public class NewsCommentsActivity_ViewBinding implements Unbinder {
  private NewsCommentsActivity target;

  private View viewCommentBack;

  private View viewCommentSend;

  @UiThread
  public NewsCommentsActivity_ViewBinding(NewsCommentsActivity target) {
    // Searches the whole window content by starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCommentsActivity_ViewBinding(final NewsCommentsActivity target, View source) {
    this.target = target;

    View view;
    target.rcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcvComment'", RecyclerView.class);
    target.svComment = Utils.findRequiredViewAsType(source, R.id.sv_comment, "field 'svComment'", SpringView.class);
    target.ivChildNodata = Utils.findRequiredViewAsType(source, R.id.iv_child_nodata, "field 'ivChildNodata'", ImageView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // The back and send views have no activity fields; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_comment_back, "method 'onClick'");
    viewCommentBack = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not finish the
    // activity or open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "method 'onClick'");
    viewCommentSend = view;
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
    NewsCommentsActivity target = this.target;
    // target doubles as the "still bound" flag, so this check stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvComment = null;
    target.svComment = null;
    target.ivChildNodata = null;
    target.llNodata = null;

    // Detaching the listeners drops the views' references to the anonymous listeners that hold the
    // activity.
    viewCommentBack.setOnClickListener(null);
    viewCommentBack = null;
    viewCommentSend.setOnClickListener(null);
    viewCommentSend = null;
  }
}
