/*
 * Binds VipActivity's annotated view fields and routes taps on four views to its single
 * onClick(View), which branches on the view id. Each click view is saved in a field of its own so
 * unbind can clear its listener along with the activity fields.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View viewTvVipPay;

  private View viewIvVipBack;

  private View viewRbWechat;

  private View viewRbAli;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", RelativeLayout.class);
    target.llVipPay = Utils.findRequiredViewAsType(source, R.id.ll_vip_pay, "field 'llVipPay'", LinearLayout.class);
    // tv_vip_pay is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_vip_pay, "field 'tvVipPay' and method 'onClick'");
    target.tvVipPay = Utils.castView(view, R.id.tv_vip_pay, "field 'tvVipPay'", TextView.class);
    viewTvVipPay = view;
    // Debouncing drops rapid repeat taps, so one double tap does not start two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // The back, WeChat and Alipay views only get a click listener, with no activity field; the
    // saved reference is used only by unbind.
    view = Utils.findRequiredView(source, R.id.iv_vip_back, "method 'onClick'");
    viewIvVipBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wechat, "method 'onClick'");
    viewRbWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ali, "method 'onClick'");
    viewRbAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind fails here rather than silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipTitle = null;
    target.llVip = null;
    target.llVipPay = null;
    target.tvVipPay = null;
    target.tvPayMoney = null;

    // Each listener holds the final target captured in the constructor, so clearing this.target
    // alone would not release the activity; the listeners are removed as well.
    viewTvVipPay.setOnClickListener(null);
    viewTvVipPay = null;
    viewIvVipBack.setOnClickListener(null);
    viewIvVipBack = null;
    viewRbWechat.setOnClickListener(null);
    viewRbWechat = null;
    viewRbAli.setOnClickListener(null);
    viewRbAli = null;
  }
}
