/*
 * Looks up the views of LiveDetailActivity's layout by resource id, stores them in the activity's
 * fields, and connects eight clickable views to the activity's single onClick handler. The
 * constructor does all binding in one pass, and unbind later undoes it by nulling the same 21
 * activity fields and removing the eight listeners. The only state kept between the two calls is
 * the target reference and the eight clickable views. Binding must happen after the activity's
 * layout is in place, and unbind may run only once.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.selrario.app.view.VideoTabView;
import com.selrario.app.view.live.CustomLiveTextureView;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses it to detect a second call.
   */
  private LiveDetailActivity target;

  /**
   * This and the seven View fields below keep the views that received a click listener, so unbind
   * can detach those listeners without searching the hierarchy again.
   */
  private View liveDetailBackView;

  private View liveDetailShareView;

  private View liveSendDanmuView;

  private View liveCollectView;

  private View liveZanView;

  private View vodZanView;

  private View vodCollectView;

  private View vodBottomView;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // Passing the window's decor view as the search root means every id is looked up across the
    // whole window, so the activity's content view must already be set or the required-view
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and the quoted description becomes part of
    // the exception message that names the missing field.
    target.customTextureView = Utils.findRequiredViewAsType(source, R.id.custom_texture_view_live, "field 'customTextureView'", CustomLiveTextureView.class);
    // Clickable views are first found as plain View, then cast, stored and given a listener, and
    // the description names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.iv_live_detail_back, "field 'ivLiveDetailBack' and method 'onClick'");
    target.ivLiveDetailBack = Utils.castView(view, R.id.iv_live_detail_back, "field 'ivLiveDetailBack'", ImageView.class);
    liveDetailBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the next frame,
    // then forwards the click through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same target.onClick, so the activity has to tell the
        // sources apart by the clicked view, for example by its id.
        target.onClick(clicked);
      }
    });
    target.tvLiveDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_detail_title, "field 'tvLiveDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_detail_share, "field 'ivLiveDetailShare' and method 'onClick'");
    target.ivLiveDetailShare = Utils.castView(view, R.id.iv_live_detail_share, "field 'ivLiveDetailShare'", ImageView.class);
    liveDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are only assigned to the activity and are not kept here,
    // because unbind has no listener to remove from them.
    target.rlLiveDetailBar = Utils.findRequiredViewAsType(source, R.id.rl_live_detail_bar, "field 'rlLiveDetailBar'", RelativeLayout.class);
    target.toobarLive = Utils.findRequiredViewAsType(source, R.id.toobar_live, "field 'toobarLive'", Toolbar.class);
    target.collaspeLive = Utils.findRequiredViewAsType(source, R.id.collaspe_live, "field 'collaspeLive'", CollapsingToolbarLayout.class);
    target.tabLiveDetail = Utils.findRequiredViewAsType(source, R.id.tab_live_detail, "field 'tabLiveDetail'", VideoTabView.class);
    target.appbarLive = Utils.findRequiredViewAsType(source, R.id.appbar_live, "field 'appbarLive'", AppBarLayout.class);
    target.vpVodDetail = Utils.findRequiredViewAsType(source, R.id.vp_vod_detail, "field 'vpVodDetail'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_live_send_danmu, "field 'tvLiveSendDanmu' and method 'onClick'");
    target.tvLiveSendDanmu = Utils.castView(view, R.id.tv_live_send_danmu, "field 'tvLiveSendDanmu'", TextView.class);
    liveSendDanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_collect, "field 'ivLiveCollect' and method 'onClick'");
    target.ivLiveCollect = Utils.castView(view, R.id.iv_live_collect, "field 'ivLiveCollect'", ImageView.class);
    liveCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same four-step pattern as the back button: find, cast to TextView, remember, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_live_zan, "field 'tvLiveZan' and method 'onClick'");
    target.tvLiveZan = Utils.castView(view, R.id.tv_live_zan, "field 'tvLiveZan'", TextView.class);
    liveZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llVodComment = Utils.findRequiredViewAsType(source, R.id.ll_vod_comment, "field 'llVodComment'", LinearLayout.class);
    target.coordLive = Utils.findRequiredViewAsType(source, R.id.coord_live, "field 'coordLive'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vod_zan, "field 'tvVodZan' and method 'onClick'");
    target.tvVodZan = Utils.castView(view, R.id.tv_vod_zan, "field 'tvVodZan'", TextView.class);
    vodZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vod_collect, "field 'tvVodCollect' and method 'onClick'");
    target.tvVodCollect = Utils.castView(view, R.id.tv_vod_collect, "field 'tvVodCollect'", TextView.class);
    vodCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvVodPlay = Utils.findRequiredViewAsType(source, R.id.tv_vod_play, "field 'tvVodPlay'", TextView.class);
    target.tvVodMoney = Utils.findRequiredViewAsType(source, R.id.tv_vod_money, "field 'tvVodMoney'", TextView.class);
    // The whole bottom LinearLayout is clickable, not just one child, so a tap anywhere inside it
    // that no clickable child handles reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_vod_bottom, "field 'llVodBottom' and method 'onClick'");
    target.llVodBottom = Utils.castView(view, R.id.ll_vod_bottom, "field 'llVodBottom'", LinearLayout.class);
    vodBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llVodTab1 = Utils.findRequiredViewAsType(source, R.id.ll_vod_tab1, "field 'llVodTab1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailActivity target = this.target;
    // Because target is cleared right below, a second unbind finds null here and throws instead of
    // calling methods on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any activity code that runs
    // after unbind and touches them must handle null.
    target.customTextureView = null;
    target.ivLiveDetailBack = null;
    target.tvLiveDetailTitle = null;
    target.ivLiveDetailShare = null;
    target.rlLiveDetailBar = null;
    target.toobarLive = null;
    target.collaspeLive = null;
    target.tabLiveDetail = null;
    target.appbarLive = null;
    target.vpVodDetail = null;
    target.tvLiveSendDanmu = null;
    target.ivLiveCollect = null;
    target.tvLiveZan = null;
    target.llVodComment = null;
    target.coordLive = null;
    target.tvVodZan = null;
    target.tvVodCollect = null;
    target.tvVodPlay = null;
    target.tvVodMoney = null;
    target.llVodBottom = null;
    target.llVodTab1 = null;

    // The anonymous listeners hold the final target parameter, so removing them cuts the link from
    // each view back to the activity before this binding drops its own view references.
    liveDetailBackView.setOnClickListener(null);
    liveDetailBackView = null;
    liveDetailShareView.setOnClickListener(null);
    liveDetailShareView = null;
    liveSendDanmuView.setOnClickListener(null);
    liveSendDanmuView = null;
    liveCollectView.setOnClickListener(null);
    liveCollectView = null;
    liveZanView.setOnClickListener(null);
    liveZanView = null;
    vodZanView.setOnClickListener(null);
    vodZanView = null;
    vodCollectView.setOnClickListener(null);
    vodCollectView = null;
    vodBottomView.setOnClickListener(null);
    vodBottomView = null;
  }
}
