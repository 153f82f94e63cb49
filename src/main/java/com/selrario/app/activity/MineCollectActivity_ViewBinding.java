/*
 * Binds MineCollectActivity's TabLayout and ViewPager by id and sends back-icon clicks to its
 * onClick. The back view is held only so unbind can detach its listener, and a second unbind
 * throws.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  private View viewIvCollectBack;

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    // Looks ids up across the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
    this.target = target;

    View view;
    target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", TabLayout.class);
    target.vpCollect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vpCollect'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_collect_back, "method 'onClick'");
    viewIvCollectBack = view;
    // Debounced, so a double tap on back calls onClick once.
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
    MineCollectActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCollect = null;
    target.vpCollect = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    viewIvCollectBack.setOnClickListener(null);
    viewIvCollectBack = null;
  }
}
