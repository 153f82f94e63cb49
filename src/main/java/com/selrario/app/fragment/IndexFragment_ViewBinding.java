/*
 * Connects IndexFragment's view fields and its click handler to an inflated layout. The
 * constructor looks up each view by id and assigns it to the matching fragment field. It also
 * attaches debounced click listeners to five buttons, and every listener forwards to
 * IndexFragment.onClick. unbind reverses this by clearing the fields and detaching the listeners,
 * and it may run only once per binding.
 */
package com.selrario.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.liaoinstan.springview.widget.SpringView;
import com.rd.PageIndicatorView;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private IndexFragment target;

  /**
   * Each clickable view is kept in a field so that unbind can remove its listener later.
   */
  private View viewSearch;

  private View viewNewsMore;

  private View viewLiveMore;

  private View viewVodMore;

  private View viewClassMore;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.indexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'indexBanner'", Banner.class);
    target.rlIndexNews = Utils.findRequiredViewAsType(source, R.id.rl_index_news, "field 'rlIndexNews'", RelativeLayout.class);
    target.rcvIndexNews = Utils.findRequiredViewAsType(source, R.id.rcv_index_news, "field 'rcvIndexNews'", RecyclerView.class);
    target.rcvIndexLive = Utils.findRequiredViewAsType(source, R.id.rcv_index_live, "field 'rcvIndexLive'", RecyclerView.class);
    target.ivIndexVodPic = Utils.findRequiredViewAsType(source, R.id.iv_index_vod_pic, "field 'ivIndexVodPic'", ImageView.class);
    target.tvIndexVodTitle = Utils.findRequiredViewAsType(source, R.id.tv_index_vod_title, "field 'tvIndexVodTitle'", TextView.class);
    target.tvIndexVodAuthor = Utils.findRequiredViewAsType(source, R.id.tv_index_vod_author, "field 'tvIndexVodAuthor'", TextView.class);
    target.tvIndexVodLike = Utils.findRequiredViewAsType(source, R.id.tv_index_vod_like, "field 'tvIndexVodLike'", TextView.class);
    target.rcvIndexVod = Utils.findRequiredViewAsType(source, R.id.rcv_index_vod, "field 'rcvIndexVod'", RecyclerView.class);
    target.rcvIndexClass = Utils.findRequiredViewAsType(source, R.id.rcv_index_class, "field 'rcvIndexClass'", RecyclerView.class);
    target.vpIndexTop = Utils.findRequiredViewAsType(source, R.id.vp_index_top, "field 'vpIndexTop'", ViewPager.class);
    target.svIndex = Utils.findRequiredViewAsType(source, R.id.sv_index, "field 'svIndex'", SpringView.class);
    target.tvIndexBannerLabel = Utils.findRequiredViewAsType(source, R.id.tv_index_banner_label, "field 'tvIndexBannerLabel'", TextView.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.tvSwitcherIndex = Utils.findRequiredViewAsType(source, R.id.tv_switcher_index, "field 'tvSwitcherIndex'", TextSwitcher.class);
    view = Utils.findRequiredView(source, R.id.tv_index_search, "method 'onClick'");
    viewSearch = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap doesn't open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four buttons are wired the same way, and onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_index_news_more, "method 'onClick'");
    viewNewsMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index_live_more, "method 'onClick'");
    viewLiveMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index_vod_more, "method 'onClick'");
    viewVodMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index_class_more, "method 'onClick'");
    viewClassMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views, so code that runs later, such as NoticeHandler, has
    // to check these fields for null.
    target.indexBanner = null;
    target.rlIndexNews = null;
    target.rcvIndexNews = null;
    target.rcvIndexLive = null;
    target.ivIndexVodPic = null;
    target.tvIndexVodTitle = null;
    target.tvIndexVodAuthor = null;
    target.tvIndexVodLike = null;
    target.rcvIndexVod = null;
    target.rcvIndexClass = null;
    target.vpIndexTop = null;
    target.svIndex = null;
    target.tvIndexBannerLabel = null;
    target.pageIndicatorView = null;
    target.tvSwitcherIndex = null;

    // Detaching the listeners also drops their references to the fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewNewsMore.setOnClickListener(null);
    viewNewsMore = null;
    viewLiveMore.setOnClickListener(null);
    viewLiveMore = null;
    viewVodMore.setOnClickListener(null);
    viewVodMore = null;
    viewClassMore.setOnClickListener(null);
    viewClassMore = null;
  }
}
