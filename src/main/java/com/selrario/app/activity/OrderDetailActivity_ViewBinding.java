/*
 * Wires OrderDetailActivity to its layout in the ButterKnife style. Each annotated field is filled
 * with the view of the matching id, found under a source view. Seven clickable views get a
 * DebouncingOnClickListener that forwards to the activity's onClick, which switches on the view
 * id. The binding keeps those seven views so unbind can detach their listeners. It also nulls
 * every bound field and the target, which makes a second unbind call throw.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private OrderDetailActivity target;

  /**
   * This and the following view fields exist only so unbind can remove the click listeners later.
   */
  private View viewChargeCheck;

  private View viewCouponCheck;

  private View viewOrderExchange;

  private View viewOrderBuy;

  private View viewWechat;

  private View viewAli;

  /**
   * The back icon has no field on the activity; this reference is kept only for its listener.
   */
  private View viewOrderDetailBack;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.tvOrderDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_title, "field 'tvOrderDetailTitle'", TextView.class);
    target.tvOrderDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_money, "field 'tvOrderDetailMoney'", TextView.class);
    // Clickable views are found once and then cast into the field. They keep a
    // DebouncingOnClickListener that ignores rapid repeat clicks and forwards the view to onClick.
    view = Utils.findRequiredView(source, R.id.iv_charge_check, "field 'ivChargeCheck' and method 'onClick'");
    target.ivChargeCheck = Utils.castView(view, R.id.iv_charge_check, "field 'ivChargeCheck'", ImageView.class);
    viewChargeCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderScore = Utils.findRequiredViewAsType(source, R.id.tv_order_score, "field 'tvOrderScore'", TextView.class);
    target.tvOrderMineScore = Utils.findRequiredViewAsType(source, R.id.tv_order_mine_score, "field 'tvOrderMineScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_coupon_check, "field 'ivCouponCheck' and method 'onClick'");
    target.ivCouponCheck = Utils.castView(view, R.id.iv_coupon_check, "field 'ivCouponCheck'", ImageView.class);
    viewCouponCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.etOrderChange = Utils.findRequiredViewAsType(source, R.id.et_order_change, "field 'etOrderChange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_order_exchange, "field 'tvOrderExchange' and method 'onClick'");
    target.tvOrderExchange = Utils.castView(view, R.id.tv_order_exchange, "field 'tvOrderExchange'", TextView.class);
    viewOrderExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderPayNum = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_num, "field 'tvOrderPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_buy, "field 'tvOrderBuy' and method 'onClick'");
    target.tvOrderBuy = Utils.castView(view, R.id.tv_order_buy, "field 'tvOrderBuy'", TextView.class);
    viewOrderBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, matching the field's declared type.
    target.viewOrderPay = Utils.findRequiredView(source, R.id.view_order_pay, "field 'viewOrderPay'");
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    target.llOrderBottom = Utils.findRequiredViewAsType(source, R.id.ll_order_bottom, "field 'llOrderBottom'", LinearLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.llOrderScore = Utils.findRequiredViewAsType(source, R.id.ll_order_score, "field 'llOrderScore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_wechat, "field 'rbWechat' and method 'onClick'");
    target.rbWechat = Utils.castView(view, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ali, "field 'rbAli' and method 'onClick'");
    target.rbAli = Utils.castView(view, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    viewAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here, since the activity declares no field for the back icon.
    view = Utils.findRequiredView(source, R.id.iv_order_detail_back, "method 'onClick'");
    viewOrderDetailBack = view;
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
    OrderDetailActivity target = this.target;
    // Nulling target on the first call makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no code may use them once unbind has run.
    target.tvOrderDetailTitle = null;
    target.tvOrderDetailMoney = null;
    target.ivChargeCheck = null;
    target.tvOrderScore = null;
    target.tvOrderMineScore = null;
    target.ivCouponCheck = null;
    target.tvOrderCoupon = null;
    target.etOrderChange = null;
    target.tvOrderExchange = null;
    target.tvOrderPayNum = null;
    target.tvOrderBuy = null;
    target.viewOrderPay = null;
    target.llOrderDetail = null;
    target.llOrderBottom = null;
    target.tvPayMoney = null;
    target.tvOrderTitle = null;
    target.llOrderScore = null;
    target.rbWechat = null;
    target.rbAli = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    viewChargeCheck.setOnClickListener(null);
    viewChargeCheck = null;
    viewCouponCheck.setOnClickListener(null);
    viewCouponCheck = null;
    viewOrderExchange.setOnClickListener(null);
    viewOrderExchange = null;
    viewOrderBuy.setOnClickListener(null);
    viewOrderBuy = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewAli.setOnClickListener(null);
    viewAli = null;
    viewOrderDetailBack.setOnClickListener(null);
    viewOrderDetailBack = null;
  }
}
