/*
 * Connects Tab2HotFragment's annotated fields to the views with the matching IDs in a view tree it
 * has been given. It also routes clicks on the two "more" icons to the fragment's onClick. The
 * constructor does all lookups at once, so the layout must already be inflated. unbind undoes this
 * a single time: it nulls the fragment's view fields and detaches both click listeners, and it
 * throws if called again.
 */
package com.selrario.app.fragment.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

public class Tab2HotFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. Setting it to null marks the binding as
   * already cleared.
   */
  private Tab2HotFragment target;

  /**
   * The two clickable views are stored so unbind can remove the listeners that were attached here.
   */
  private View viewLiveMore;

  private View viewLiveLatestMore;

  @UiThread
  public Tab2HotFragment_ViewBinding(final Tab2HotFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.indexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'indexBanner'", Banner.class);
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_recommond_title, "field 'tvHotTitle'", TextView.class);
    target.rcvNewsHot = Utils.findRequiredViewAsType(source, R.id.rcv_live_recommond, "field 'rcvNewsHot'", RecyclerView.class);
    target.rcvNewsLatest = Utils.findRequiredViewAsType(source, R.id.rcv_live_latest, "field 'rcvNewsLatest'", RecyclerView.class);
    target.svTab2Hot = Utils.findRequiredViewAsType(source, R.id.sv_tab2_hot, "field 'svTab2Hot'", SpringView.class);
    target.tvIndexBannerLabel = Utils.findRequiredViewAsType(source, R.id.tv_index_banner_label, "field 'tvIndexBannerLabel'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.iv_live_more, "method 'onClick'");
    viewLiveMore = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a rapid
    // double tap posts only one tab-switch event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_latest_more, "method 'onClick'");
    viewLiveLatestMore = view;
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
    Tab2HotFragment target = this.target;
    // A second call to unbind finds target already null and fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexBanner = null;
    target.tvHotTitle = null;
    target.rcvNewsHot = null;
    target.rcvNewsLatest = null;
    target.svTab2Hot = null;
    target.tvIndexBannerLabel = null;
    target.viewLine = null;

    // The listeners are detached so these views no longer hold the anonymous listeners that
    // reference the fragment.
    viewLiveMore.setOnClickListener(null);
    viewLiveMore = null;
    viewLiveLatestMore.setOnClickListener(null);
    viewLiveLatestMore = null;
  }
}
