/*
 * Connects LiveIntroducFragment's seventeen view fields to the views in its inflated layout and
 * disconnects them again. The constructor looks each view up by id inside source and stores it in
 * the matching field of target; unbind clears the same fields so the fragment no longer holds the
 * views. Each binding instance can be unbound once.
 */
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

public class LiveIntroducFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private LiveIntroducFragment target;

  /**
   * Meant for the main thread, with source being the root of a layout that holds every id below.
   */
  @UiThread
  public LiveIntroducFragment_ViewBinding(LiveIntroducFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view is not of the
    // given class, naming the quoted field in the message.
    target.tvVodTitle = Utils.findRequiredViewAsType(source, R.id.tv_vod_title, "field 'tvVodTitle'", TextView.class);
    target.tvIntroducBrowse = Utils.findRequiredViewAsType(source, R.id.tv_introduc_browse, "field 'tvIntroducBrowse'", TextView.class);
    target.tvIntroducDate = Utils.findRequiredViewAsType(source, R.id.tv_introduc_date, "field 'tvIntroducDate'", TextView.class);
    target.tvIntroducLike = Utils.findRequiredViewAsType(source, R.id.tv_introduc_like, "field 'tvIntroducLike'", TextView.class);
    target.wvVod = Utils.findRequiredViewAsType(source, R.id.wv_vod, "field 'wvVod'", CustomWebView.class);
    target.llBottomRecommond = Utils.findRequiredViewAsType(source, R.id.ll_bottom_recommond, "field 'llBottomRecommond'", LinearLayout.class);
    target.rcvRecommond = Utils.findRequiredViewAsType(source, R.id.rcv_recommond, "field 'rcvRecommond'", RecyclerView.class);
    target.llBottomLike = Utils.findRequiredViewAsType(source, R.id.ll_bottom_like, "field 'llBottomLike'", LinearLayout.class);
    target.rcvLike = Utils.findRequiredViewAsType(source, R.id.rcv_like, "field 'rcvLike'", RecyclerView.class);
    target.llBottomNews = Utils.findRequiredViewAsType(source, R.id.ll_bottom_news, "field 'llBottomNews'", LinearLayout.class);
    target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
    target.llBottomEdu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_edu, "field 'llBottomEdu'", LinearLayout.class);
    target.rcvEdu = Utils.findRequiredViewAsType(source, R.id.rcv_edu, "field 'rcvEdu'", RecyclerView.class);
    target.llBottomVod = Utils.findRequiredViewAsType(source, R.id.ll_bottom_vod, "field 'llBottomVod'", LinearLayout.class);
    target.rcvVod = Utils.findRequiredViewAsType(source, R.id.rcv_vod, "field 'rcvVod'", RecyclerView.class);
    target.llBottomLive = Utils.findRequiredViewAsType(source, R.id.ll_bottom_live, "field 'llBottomLive'", LinearLayout.class);
    target.rcvLive = Utils.findRequiredViewAsType(source, R.id.rcv_live, "field 'rcvLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveIntroducFragment target = this.target;
    // A second unbind throws here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used, so any later unbind hits the check
    // above.
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so the fragment keeps no
    // reference to the old views.
    target.tvVodTitle = null;
    target.tvIntroducBrowse = null;
    target.tvIntroducDate = null;
    target.tvIntroducLike = null;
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
