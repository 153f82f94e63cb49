/*
 * Wires MineReplyActivity's list, SpringView and empty-state text to their ids, and routes
 * back-icon clicks to the activity's onClick. Only the back view is kept here, so unbind can
 * remove its listener after clearing the three fields. Calling unbind twice throws
 * IllegalStateException.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.liaoinstan.springview.widget.SpringView;

public class MineReplyActivity_ViewBinding implements Unbinder {
  private MineReplyActivity target;

  private View viewIvReplyBack;

  @UiThread
  public MineReplyActivity_ViewBinding(MineReplyActivity target) {
    // Binds from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReplyActivity_ViewBinding(final MineReplyActivity target, View source) {
    this.target = target;

    View view;
    target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", RecyclerView.class);
    target.svReply = Utils.findRequiredViewAsType(source, R.id.sv_reply, "field 'svReply'", SpringView.class);
    target.tvNoReply = Utils.findRequiredViewAsType(source, R.id.tv_no_reply, "field 'tvNoReply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reply_back, "method 'onClick'");
    viewIvReplyBack = view;
    // Debouncing collapses rapid repeat taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReply = null;
    target.svReply = null;
    target.tvNoReply = null;

    // Detaching the listener releases the activity it captured.
    viewIvReplyBack.setOnClickListener(null);
    viewIvReplyBack = null;
  }
}
