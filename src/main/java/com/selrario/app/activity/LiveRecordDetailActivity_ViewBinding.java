/*
 * Connects LiveRecordDetailActivity to its layout. The constructor looks up each required view by
 * id in the source hierarchy and stores it in the activity's fields. It also hooks six views to
 * the activity's single onClick(View) handler through debouncing listeners. Those six clicked
 * views are also kept in this object's own fields, because back and share have no field on the
 * activity and unbind needs every one to detach its listener. unbind may run only once; afterwards
 * the activity's view fields are null and the listeners are removed.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.selrario.app.view.CustomVodTextureView;
import com.selrario.app.view.VideoTabView;

public class LiveRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private LiveRecordDetailActivity target;

  /**
   * Held only so unbind can detach the listener. The back and share views in particular are not
   * stored on the activity at all.
   */
  private View viewLlVodComment;

  private View viewTvVodZan;

  private View viewTvVodCollect;

  private View viewLlVodBottom;

  private View viewIvVodDetailBack;

  private View viewIvVodDetailShare;

  /**
   * Searches the whole window through the decor view, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public LiveRecordDetailActivity_ViewBinding(LiveRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRecordDetailActivity_ViewBinding(final LiveRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text only names the field in that error message.
    target.appBarLive = Utils.findRequiredViewAsType(source, R.id.appbar_vod, "field 'appBarLive'", AppBarLayout.class);
    target.textureLiveDetail = Utils.findRequiredViewAsType(source, R.id.texture_vod_detail, "field 'textureLiveDetail'", CustomVodTextureView.class);
    target.toobarLive = Utils.findRequiredViewAsType(source, R.id.toobar_vod, "field 'toobarLive'", Toolbar.class);
    target.tabLiveDetail = Utils.findRequiredViewAsType(source, R.id.tab_vod_detail, "field 'tabLiveDetail'", VideoTabView.class);
    target.collaspeLive = Utils.findRequiredViewAsType(source, R.id.collaspe_vod, "field 'collaspeLive'", CollapsingToolbarLayout.class);
    target.vpLiveDetail = Utils.findRequiredViewAsType(source, R.id.vp_vod_detail, "field 'vpLiveDetail'", ViewPager.class);
    target.tvLiveDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_vod_detail_title, "field 'tvLiveDetailTitle'", TextView.class);
    target.rlLiveDetailBar = Utils.findRequiredViewAsType(source, R.id.rl_vod_detail_bar, "field 'rlLiveDetailBar'", RelativeLayout.class);
    // For views that are both a field and a click target, the view is fetched once untyped, cast
    // for the field, then given the listener. The description names both uses in case the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.ll_vod_comment, "field 'llLiveComment' and method 'onClick'");
    target.llLiveComment = Utils.castView(view, R.id.ll_vod_comment, "field 'llLiveComment'", LinearLayout.class);
    viewLlVodComment = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a double
    // tap does not run onClick twice. Every listener here forwards the clicked view, so one
    // handler serves all six.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vod_zan, "field 'tvVodZan' and method 'onClick'");
    target.tvVodZan = Utils.castView(view, R.id.tv_vod_zan, "field 'tvVodZan'", TextView.class);
    viewTvVodZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vod_collect, "field 'tvVodCollect' and method 'onClick'");
    target.tvVodCollect = Utils.castView(view, R.id.tv_vod_collect, "field 'tvVodCollect'", TextView.class);
    viewTvVodCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVodPlay = Utils.findRequiredViewAsType(source, R.id.tv_vod_play, "field 'tvVodPlay'", TextView.class);
    target.tvVodMoney = Utils.findRequiredViewAsType(source, R.id.tv_vod_money, "field 'tvVodMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vod_bottom, "field 'llVodBottom' and method 'onClick'");
    target.llVodBottom = Utils.castView(view, R.id.ll_vod_bottom, "field 'llVodBottom'", LinearLayout.class);
    viewLlVodBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llVodTab1 = Utils.findRequiredViewAsType(source, R.id.ll_vod_tab1, "field 'llVodTab1'", LinearLayout.class);
    // Back and share are click-only: they get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.iv_vod_detail_back, "method 'onClick'");
    viewIvVodDetailBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vod_detail_share, "method 'onClick'");
    viewIvVodDetailShare = view;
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
    // Copied to a local and cleared first, so a second unbind call hits the null check and throws
    // instead of nulling the fields again.
    LiveRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the view references the activity would otherwise keep after its views
    // are gone.
    target.appBarLive = null;
    target.textureLiveDetail = null;
    target.toobarLive = null;
    target.tabLiveDetail = null;
    target.collaspeLive = null;
    target.vpLiveDetail = null;
    target.tvLiveDetailTitle = null;
    target.rlLiveDetailBar = null;
    target.llLiveComment = null;
    target.tvVodZan = null;
    target.tvVodCollect = null;
    target.tvVodPlay = null;
    target.tvVodMoney = null;
    target.llVodBottom = null;
    target.llVodTab1 = null;

    // Each anonymous listener captures the activity, so leaving them attached would keep it
    // reachable from the views.
    viewLlVodComment.setOnClickListener(null);
    viewLlVodComment = null;
    viewTvVodZan.setOnClickListener(null);
    viewTvVodZan = null;
    viewTvVodCollect.setOnClickListener(null);
    viewTvVodCollect = null;
    viewLlVodBottom.setOnClickListener(null);
    viewLlVodBottom = null;
    viewIvVodDetailBack.setOnClickListener(null);
    viewIvVodDetailBack = null;
    viewIvVodDetailShare.setOnClickListener(null);
    viewIvVodDetailShare = null;
  }
}
