/*
 * Binds SettingActivity's toggle and two text fields, and sends clicks on the back icon, the clear
 * row and the rate row to onClick(View). The three clickable views have no activity fields, so
 * they are kept here only to detach their debounced listeners on unbind. Lookups are required and
 * fail at bind time on a missing id or a wrong type; unbind may run once.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View ivSettingBackView;
  private View tvSettingClearView;
  private View rlSettingLikeView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The lookup runs on the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tbSettingSwitch = Utils.findRequiredViewAsType(source, R.id.tb_setting_switch, "field 'tbSettingSwitch'", ToggleButton.class);
    target.tvNowVersion = Utils.findRequiredViewAsType(source, R.id.tv_now_version, "field 'tvNowVersion'", TextView.class);
    target.tvNowPhone = Utils.findRequiredViewAsType(source, R.id.tv_now_phone, "field 'tvNowPhone'", TextView.class);
    // The "method 'onClick'" description appears only in the failure message when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "method 'onClick'");
    ivSettingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_clear, "method 'onClick'");
    tvSettingClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_like, "method 'onClick'");
    rlSettingLikeView = view;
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
    SettingActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSettingSwitch = null;
    target.tvNowVersion = null;
    target.tvNowPhone = null;

    // Detaching the listeners removes the views' references to the anonymous listeners that
    // capture the activity.
    ivSettingBackView.setOnClickListener(null);
    ivSettingBackView = null;
    tvSettingClearView.setOnClickListener(null);
    tvSettingClearView = null;
    rlSettingLikeView.setOnClickListener(null);
    rlSettingLikeView = null;
  }
}
