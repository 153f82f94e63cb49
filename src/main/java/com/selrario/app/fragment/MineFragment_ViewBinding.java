/*
 * Connects a MineFragment to its inflated layout. The constructor looks up six display views and
 * stores them in the fragment's fields. It then attaches a click listener to fifteen views, and
 * every listener forwards to the fragment's single onClick(View). Each clickable view is also kept
 * in a field of its own so that unbind can detach its listener later. unbind undoes both steps and
 * works only once per binding, and the constructor is marked to run on the UI thread before the
 * fragment reads any bound field.
 */
package com.selrario.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields and click handler this binding fills in; unbind sets it to null, and
   * that is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the fourteen fields below serve
   * the same purpose for the other clickable views.
   */
  private View viewIvMineSetting;

  private View viewIvMinePersonal;

  private View viewTvMinePoints;

  private View viewTvMineVip;

  private View viewTvMineCollect;

  private View viewTvMineActive;

  private View viewTvMineClass;

  private View viewTvMineHelp;

  private View viewTvMineReply;

  private View viewTvMineSystem;

  private View viewTvMineAbout;

  private View viewTvMineFeed;

  private View viewTvMineContact;

  private View viewTvMineCoupon;

  private View viewTvMineOrder;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // source or the view is not of the given class. A layout that drops one of these ids therefore
    // fails here, at bind time, rather than when the field is first used.
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvMinePointsNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_points_num, "field 'tvMinePointsNum'", TextView.class);
    target.tvMineSignature = Utils.findRequiredViewAsType(source, R.id.tv_mine_signature, "field 'tvMineSignature'", TextView.class);
    target.llMineTool = Utils.findRequiredViewAsType(source, R.id.ll_mine_tool, "field 'llMineTool'", LinearLayout.class);
    target.tvMineVipIcon = Utils.findRequiredViewAsType(source, R.id.tv_mine_vip_icon, "field 'tvMineVipIcon'", TextView.class);
    // The local view is reused for each clickable id: found, remembered in its field, then given a
    // listener; only presence is checked here, since only the View click API is needed.
    view = Utils.findRequiredView(source, R.id.iv_mine_setting, "method 'onClick'");
    viewIvMineSetting = view;
    // The debouncing listener drops further clicks that arrive before the main thread has handled
    // the first one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes on the clicked view itself, so MineFragment.onClick must tell the
        // fifteen sources apart from the view it receives; a new clickable view needs a block here
        // and a branch there.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_personal, "method 'onClick'");
    viewIvMinePersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_points, "method 'onClick'");
    viewTvMinePoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_vip, "method 'onClick'");
    viewTvMineVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_collect, "method 'onClick'");
    viewTvMineCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_active, "method 'onClick'");
    viewTvMineActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_class, "method 'onClick'");
    viewTvMineClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_help, "method 'onClick'");
    viewTvMineHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_reply, "method 'onClick'");
    viewTvMineReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_system, "method 'onClick'");
    viewTvMineSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_about, "method 'onClick'");
    viewTvMineAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_feed, "method 'onClick'");
    viewTvMineFeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_contact, "method 'onClick'");
    viewTvMineContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_coupon, "method 'onClick'");
    viewTvMineCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last clickable view; unbind also clears its listener, because the listener holds the
    // fragment and the view would otherwise keep it reachable.
    view = Utils.findRequiredView(source, R.id.tv_mine_order, "method 'onClick'");
    viewTvMineOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local and clears this.target first, so a repeated call throws. It then
   * nulls the fragment's six view fields, so the fragment holds no views after its layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineHead = null;
    target.tvHeadName = null;
    target.tvMinePointsNum = null;
    target.tvMineSignature = null;
    target.llMineTool = null;
    target.tvMineVipIcon = null;

    // Removing each listener breaks the link from the view back to the fragment captured by the
    // anonymous listener; the field is then cleared so the binding drops the view too, one pair
    // per clickable view in constructor order.
    viewIvMineSetting.setOnClickListener(null);
    viewIvMineSetting = null;
    viewIvMinePersonal.setOnClickListener(null);
    viewIvMinePersonal = null;
    viewTvMinePoints.setOnClickListener(null);
    viewTvMinePoints = null;
    viewTvMineVip.setOnClickListener(null);
    viewTvMineVip = null;
    viewTvMineCollect.setOnClickListener(null);
    viewTvMineCollect = null;
    viewTvMineActive.setOnClickListener(null);
    viewTvMineActive = null;
    viewTvMineClass.setOnClickListener(null);
    viewTvMineClass = null;
    viewTvMineHelp.setOnClickListener(null);
    viewTvMineHelp = null;
    viewTvMineReply.setOnClickListener(null);
    viewTvMineReply = null;
    viewTvMineSystem.setOnClickListener(null);
    viewTvMineSystem = null;
    viewTvMineAbout.setOnClickListener(null);
    viewTvMineAbout = null;
    viewTvMineFeed.setOnClickListener(null);
    viewTvMineFeed = null;
    viewTvMineContact.setOnClickListener(null);
    viewTvMineContact = null;
    viewTvMineCoupon.setOnClickListener(null);
    viewTvMineCoupon = null;
    viewTvMineOrder.setOnClickListener(null);
    viewTvMineOrder = null;
  }
}
