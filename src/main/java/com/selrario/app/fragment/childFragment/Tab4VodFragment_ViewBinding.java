/*
 * Connects Tab4VodFragment's view fields to an inflated layout and sends clicks on two views to
 * its onClick. ButterKnife's Utils throws an IllegalStateException naming the field when an id is
 * missing or the view has another type, so every id used here must exist in the source layout.
 * unbind clears the fields, detaches both listeners and may run only once.
 */
package com.selrario.app.fragment.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.liaoinstan.springview.widget.SpringView;
import com.rd.PageIndicatorView;
import com.youth.banner.Banner;

public class Tab4VodFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private Tab4VodFragment target;

  private View viewIvLiveLatestMore;

  /**
   * This view is bound only for its click and has no field in the fragment, so this reference is
   * the only handle unbind has to detach its listener.
   */
  private View viewIvLiveMore;

  @UiThread
  public Tab4VodFragment_ViewBinding(final Tab4VodFragment target, View source) {
    this.target = target;

    View view;
    target.indexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'indexBanner'", Banner.class);
    target.vpLiveTop = Utils.findRequiredViewAsType(source, R.id.vp_live_top, "field 'vpLiveTop'", ViewPager.class);
    target.rcvLiveRecommond = Utils.findRequiredViewAsType(source, R.id.rcv_live_recommond, "field 'rcvLiveRecommond'", RecyclerView.class);
    target.rcvLiveLatest = Utils.findRequiredViewAsType(source, R.id.rcv_live_latest, "field 'rcvLiveLatest'", RecyclerView.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.tvLiveRecommondTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_recommond_title, "field 'tvLiveRecommondTitle'", TextView.class);
    // Found as a plain View and then cast, because the same view fills a field and also receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_live_latest_more, "field 'ivLiveLatestMore' and method 'onClick'");
    target.ivLiveLatestMore = Utils.castView(view, R.id.iv_live_latest_more, "field 'ivLiveLatestMore'", ImageView.class);
    viewIvLiveLatestMore = view;
    // Rapid repeated taps are collapsed into one call. Both targets share target.onClick, so
    // onClick must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.svVideo = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'svVideo'", SpringView.class);
    target.tvBannerLabel = Utils.findRequiredViewAsType(source, R.id.tv_index_banner_label, "field 'tvBannerLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_more, "method 'onClick'");
    viewIvLiveMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab4VodFragment target = this.target;
    // Without this check, a second call would dereference the listener views that were already set
    // to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexBanner = null;
    target.vpLiveTop = null;
    target.rcvLiveRecommond = null;
    target.rcvLiveLatest = null;
    target.pageIndicatorView = null;
    target.tvLiveRecommondTitle = null;
    target.ivLiveLatestMore = null;
    target.svVideo = null;
    target.tvBannerLabel = null;

    // Each anonymous listener captures target, so removing the listeners releases the fragment.
    viewIvLiveLatestMore.setOnClickListener(null);
    viewIvLiveLatestMore = null;
    viewIvLiveMore.setOnClickListener(null);
    viewIvLiveMore = null;
  }
}
