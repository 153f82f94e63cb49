/*
 * Attaches MineClassActivity's list, empty-state text and SpringView to their layout ids, and
 * routes back-icon clicks to the activity's no-argument onClick. The back view is kept here only
 * so unbind can detach its listener. unbind clears the three fields and that listener, and it
 * throws if called a second time.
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

public class MineClassActivity_ViewBinding implements Unbinder {
  private MineClassActivity target;

  private View viewIvClassBack;

  @UiThread
  public MineClassActivity_ViewBinding(MineClassActivity target) {
    // Looks ids up across the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineClassActivity_ViewBinding(final MineClassActivity target, View source) {
    this.target = target;

    View view;
    target.rcvMineClass = Utils.findRequiredViewAsType(source, R.id.rcv_mine_class, "field 'rcvMineClass'", RecyclerView.class);
    target.tvMineNoClass = Utils.findRequiredViewAsType(source, R.id.tv_mine_noclass, "field 'tvMineNoClass'", TextView.class);
    target.svMineClass = Utils.findRequiredViewAsType(source, R.id.sv_mine_class, "field 'svMineClass'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.iv_class_back, "method 'onClick'");
    viewIvClassBack = view;
    // Debouncing ignores a repeat click that arrives before the first has been handled.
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
    MineClassActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMineClass = null;
    target.tvMineNoClass = null;
    target.svMineClass = null;

    // Detaching the listener drops its captured reference to the activity.
    viewIvClassBack.setOnClickListener(null);
    viewIvClassBack = null;
  }
}
