package com.selrario.app.fragment.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.selrario.app.view.CustomWebView;

/**
 * Binds VodIntroducFragment's seventeen view fields (the title and stat texts, the web view, and
 * six header and list pairs) to ids in an inflated layout.
 */
public class VodIntroducFragment_ViewBinding implements Unbinder {
  private VodIntroducFragment target;

  @UiThread
  public VodIntroducFragment_ViewBinding(VodIntroducFragment target, View source) {
    // Every lookup below throws an IllegalStateException naming the field when its id is missing
    // or the view has another type, so the layout must contain all seventeen ids.
    this.target = target;

    target.tvVodTitle = Utils.findRequiredViewAsType(source, R.id.tv_vod_title, "field 'tvVodTitle'", TextView.class);
    target.tvIntroducBrowse = Utils.findRequiredViewAsType(source, R.id.tv_introduc_browse, "field 'tvIntroducBrowse'", TextView.class);
    target.tvIntroducDate = Utils.findRequiredViewAsType(source, R.id.tv_introduc_date, "field 'tvIntroducDate'", TextView.class);
    target.tvIntroducLike = Utils.findRequiredViewAsType(source, R.id.tv_introduc_like, "field 'tvIntroducLike'", TextView.class);
    // The web view is cast to CustomWebView, so the layout must declare that class at wv_vod or
    // the lookup fails.
    target.wvVod = Utils.findRequiredViewAsType(source, R.id.wv_vod, "field 'wvVod'", CustomWebView.class);
    target.llBottomRecommond = Utils.findRequiredViewAsType(source, R.id.ll_bottom_recommond, "field 'llBottomRecommond'", LinearLayout.class);
    target.rcvRecommond = Utils.findRequiredViewAsType(source, R.id.rcv_recommond, "field 'rcvRecommond'", RecyclerView.class);
    target.llBottomLike = Utils.findRequiredViewAsType(source, R.id.ll_bottom_like, "field 'llBottomLike'", LinearLayout.class);
    target.rcvLike = Utils.findRequiredViewAsType(source, R.id.rcv_like, "field 'rcvLike'", RecyclerView.class);
    target.llBottomNews = Utils.findRequiredViewAsType(source, R.id.ll_bottom_news, "field 'llBottomNews'", LinearLayout.class);
    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
    target.llBottomEdu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_edu, "field 'llBottomEdu'", LinearLayout.class);
    target.rcvEdu = Utils.findRequiredViewAsType(source, R.id.rcv_edu, "field 'rcvEdu'", RecyclerView.class);
    // The vod header and list are bound even though the fragment only hides them.
    target.llBottomVod = Utils.findRequiredViewAsType(source, R.id.ll_bottom_vod, "field 'llBottomVod'", LinearLayout.class);
    target.rcvVod = Utils.findRequiredViewAsType(source, R.id.rcv_vod, "field 'rcvVod'", RecyclerView.class);
    target.llBottomLive = Utils.findRequiredViewAsType(source, R.id.ll_bottom_live, "field 'llBottomLive'", LinearLayout.class);
    target.rcvLive = Utils.findRequiredViewAsType(source, R.id.rcv_live, "field 'rcvLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodIntroducFragment target = this.target;
    // A null target means bindings were cleared already, so a second unbind fails here instead of
    // writing to a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVodTitle = null;
    target.tvIntroducBrowse = null;
    target.tvIntroducDate = null;
    target.tvIntroducLike = null;
    // After unbind the fragment's wvVod is null, and its onDestroyView null check skips teardown
    // in that case.
    target.wvVod = null;
    target.llBottomRecommond = null;
    target.rcvRecommond = null;
    target.llBottomLike = null;
    target.rcvLike = null;
    target.llBottomNews = null;
    target.rcvNews = null;
    target.llBottomEdu = null;
    target.rcvEdu = null;
    target.llBottomVod = null;
    target.rcvVod = null;
    target.llBottomLive = null;
    target.rcvLive = null;
  }
}
