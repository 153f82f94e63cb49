/*
 * Binds IndexActivity's ten view fields from a root view. Seven of those views also get debounced
 * click listeners that all call the activity's single onClick(View), which tells them apart by
 * view id. Each clickable view is looked up once, cast to its field type, and kept in a private
 * field here. That way unbind can still detach its listener after the activity's fields are
 * nulled. unbind may run only once.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  /**
   * These private references outlive the activity fields nulled in unbind and are the only way
   * left to remove each listener.
   */
  private View viewIndexTime;

  private View viewIndexWechat;

  private View viewIndexQq;

  private View viewIndexCancel;

  private View viewPhoneClear;

  private View viewIndexLogin;

  private View viewIndexDeal;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    // Looks up through the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not an EditText.
    target.etIndexPhone = Utils.findRequiredViewAsType(source, R.id.et_index_phone, "field 'etIndexPhone'", EditText.class);
    target.etIndexCode = Utils.findRequiredViewAsType(source, R.id.et_index_code, "field 'etIndexCode'", EditText.class);
    // The description string is used only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_index_time, "field 'tvIndexTime' and method 'onClick'");
    // The view already found above is reused, and castView checks that it is a TextView.
    target.tvIndexTime = Utils.castView(view, R.id.tv_index_time, "field 'tvIndexTime'", TextView.class);
    viewIndexTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view, so the activity's switch on getId decides the
        // action.
        target.onClick(v);
      }
    });
    // Lookups ignore visibility, so the activity later hiding the WeChat or QQ icon with GONE does
    // not break binding.
    view = Utils.findRequiredView(source, R.id.iv_index_wechat, "field 'ivIndexWechat' and method 'onClick'");
    target.ivIndexWechat = Utils.castView(view, R.id.iv_index_wechat, "field 'ivIndexWechat'", ImageView.class);
    viewIndexWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index_qq, "field 'ivIndexQq' and method 'onClick'");
    target.ivIndexQq = Utils.castView(view, R.id.iv_index_qq, "field 'ivIndexQq'", ImageView.class);
    viewIndexQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index_cancel, "field 'ivIndexCancel' and method 'onClick'");
    target.ivIndexCancel = Utils.castView(view, R.id.iv_index_cancel, "field 'ivIndexCancel'", ImageView.class);
    viewIndexCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear' and method 'onClick'");
    target.ivPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    viewPhoneClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_login, "field 'tvIndexLogin' and method 'onClick'");
    target.tvIndexLogin = Utils.castView(view, R.id.tv_index_login, "field 'tvIndexLogin'", TextView.class);
    viewIndexLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_deal, "field 'tvIndexDeal' and method 'onClick'");
    target.tvIndexDeal = Utils.castView(view, R.id.tv_index_deal, "field 'tvIndexDeal'", TextView.class);
    viewIndexDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container is bound as a field only and has no click handler.
    target.llIndexLogin = Utils.findRequiredViewAsType(source, R.id.ll_index_login, "field 'llIndexLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    // target is cleared below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.etIndexPhone = null;
    target.etIndexCode = null;
    target.tvIndexTime = null;
    target.ivIndexWechat = null;
    target.ivIndexQq = null;
    target.ivIndexCancel = null;
    target.ivPhoneClear = null;
    target.tvIndexLogin = null;
    target.tvIndexDeal = null;
    target.llIndexLogin = null;

    // Listeners are removed through this class's own references, because the activity's fields are
    // already null at this point.
    viewIndexTime.setOnClickListener(null);
    viewIndexTime = null;
    viewIndexWechat.setOnClickListener(null);
    viewIndexWechat = null;
    viewIndexQq.setOnClickListener(null);
    viewIndexQq = null;
    viewIndexCancel.setOnClickListener(null);
    viewIndexCancel = null;
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
    viewIndexLogin.setOnClickListener(null);
    viewIndexLogin = null;
    viewIndexDeal.setOnClickListener(null);
    viewIndexDeal = null;
  }
}
