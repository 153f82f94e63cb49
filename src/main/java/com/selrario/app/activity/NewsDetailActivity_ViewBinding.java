/*
 * Connects NewsDetailActivity's view fields to its layout and routes taps on seven of those views
 * to the activity's onClick(View). The constructor looks up each view by id under a source view,
 * checks its type and assigns it to the activity. For each clickable view it also keeps the raw
 * View here and attaches a debouncing listener. unbind later nulls every activity field, then uses
 * those kept views to detach the listeners, and it may run only once.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.selrario.app.view.CustomNewsTextureView;
import com.selrario.app.view.CustomScrollView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private NewsDetailActivity target;

  /**
   * Each of these seven View fields keeps a clickable view so unbind can still detach its listener
   * after the activity's own field for it has been nulled.
   */
  private View backView;

  private View shareView;

  private View likeView;

  private View commentNumView;

  private View zanNumView;

  private View collectView;

  private View commentView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set before
   * this runs, or the required lookups below fail.
   */
  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once with the
   * quoted field description, so layout ids and the activity's field types must stay in step.
   */
  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once as a plain View, cast for
    // the activity field, and stored raw for unbind.
    View view;
    // Bound without a class check, as viewBottomLine is below, because the field only needs the
    // View type.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.scrollNews = Utils.findRequiredViewAsType(source, R.id.scroll_news, "field 'scrollNews'", CustomScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_news_detail_back, "field 'ivNewsDetailBack' and method 'onClick'");
    target.ivNewsDetailBack = Utils.castView(view, R.id.iv_news_detail_back, "field 'ivNewsDetailBack'", ImageView.class);
    backView = view;
    // All seven listeners pass the tapped view to the activity's single onClick(View), which must
    // tell them apart by the view it receives; the debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_detail_share, "field 'ivNewsDetailShare' and method 'onClick'");
    target.ivNewsDetailShare = Utils.castView(view, R.id.iv_news_detail_share, "field 'ivNewsDetailShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Type check here needs the layout element to be CustomNewsTextureView or a subclass,
    // otherwise the binding throws.
    target.customTextureView = Utils.findRequiredViewAsType(source, R.id.custom_texture_view, "field 'customTextureView'", CustomNewsTextureView.class);
    target.tvNewsName = Utils.findRequiredViewAsType(source, R.id.tv_news_name, "field 'tvNewsName'", TextView.class);
    target.tvNewsDetailBrowse = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_browse, "field 'tvNewsDetailBrowse'", TextView.class);
    target.tvNewsDetailComment = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_comment, "field 'tvNewsDetailComment'", TextView.class);
    target.tvNewsDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_time, "field 'tvNewsDetailTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_news_detail_like, "field 'tvNewsDetailLike' and method 'onClick'");
    target.tvNewsDetailLike = Utils.castView(view, R.id.tv_news_detail_like, "field 'tvNewsDetailLike'", TextView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Detail body is held as a WebView; changing the layout element to another class breaks this
    // cast check.
    target.wvNewsDetail = Utils.findRequiredViewAsType(source, R.id.wv_news_detail, "field 'wvNewsDetail'", WebView.class);
    target.ivNewsAds = Utils.findRequiredViewAsType(source, R.id.iv_news_ads, "field 'ivNewsAds'", ImageView.class);
    target.tvNewsDetailNotext = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_notext, "field 'tvNewsDetailNotext'", TextView.class);
    target.rcvNewsDetailComments = Utils.findRequiredViewAsType(source, R.id.rcv_news_detail_comments, "field 'rcvNewsDetailComments'", RecyclerView.class);
    target.llDetailBelowVideo = Utils.findRequiredViewAsType(source, R.id.ll_detail_below_video, "field 'llDetailBelowVideo'", LinearLayout.class);
    target.llDetailAboveVideo = Utils.findRequiredViewAsType(source, R.id.ll_detail_above_video, "field 'llDetailAboveVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_news_detail_comment_num, "field 'tvNewsDetailCommentNum' and method 'onClick'");
    target.tvNewsDetailCommentNum = Utils.castView(view, R.id.tv_news_detail_comment_num, "field 'tvNewsDetailCommentNum'", TextView.class);
    commentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_detail_zan_num, "field 'tvNewsDetailZanNum' and method 'onClick'");
    target.tvNewsDetailZanNum = Utils.castView(view, R.id.tv_news_detail_zan_num, "field 'tvNewsDetailZanNum'", TextView.class);
    zanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_detail_collect, "field 'tvNewsDetailCollect' and method 'onClick'");
    target.tvNewsDetailCollect = Utils.castView(view, R.id.tv_news_detail_collect, "field 'tvNewsDetailCollect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a RelativeLayout, not a LinearLayout; the class argument must match the layout's
    // element type.
    target.llNewsDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_bottom, "field 'llNewsDetailBottom'", RelativeLayout.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.rlNewsDetailTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_titlebar, "field 'rlNewsDetailTitlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_news_comment, "field 'tvNewsComment' and method 'onClick'");
    target.tvNewsComment = Utils.castView(view, R.id.tv_news_comment, "field 'tvNewsComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNewsDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_title, "field 'tvNewsDetailTitle'", TextView.class);
    target.tvNewsDetailAuthor = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_author, "field 'tvNewsDetailAuthor'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivChildNodata = Utils.findRequiredViewAsType(source, R.id.iv_child_nodata, "field 'ivChildNodata'", ImageView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // The six container and list pairs from here to the end are each required, so removing one
    // section from the layout also needs its two lines removed here and in unbind.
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

  /**
   * Reverses the constructor: nulls all the activity's view fields, then clears the seven click
   * listeners so the views no longer reach the activity through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so this binding stops referring to the activity even if
    // a later step throws.
    this.target = null;

    target.statusBar = null;
    target.scrollNews = null;
    target.ivNewsDetailBack = null;
    target.ivNewsDetailShare = null;
    target.customTextureView = null;
    target.tvNewsName = null;
    target.tvNewsDetailBrowse = null;
    target.tvNewsDetailComment = null;
    target.tvNewsDetailTime = null;
    target.tvNewsDetailLike = null;
    target.wvNewsDetail = null;
    target.ivNewsAds = null;
    target.tvNewsDetailNotext = null;
    target.rcvNewsDetailComments = null;
    target.llDetailBelowVideo = null;
    target.llDetailAboveVideo = null;
    target.tvNewsDetailCommentNum = null;
    target.tvNewsDetailZanNum = null;
    target.tvNewsDetailCollect = null;
    target.llNewsDetailBottom = null;
    target.viewBottomLine = null;
    target.rlNewsDetailTitlebar = null;
    target.tvNewsComment = null;
    target.tvNewsDetailTitle = null;
    target.tvNewsDetailAuthor = null;
    target.llComment = null;
    target.ivChildNodata = null;
    target.llNodata = null;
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

    // Listeners are removed through the saved raw views, since the matching activity fields were
    // already nulled above.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    commentNumView.setOnClickListener(null);
    commentNumView = null;
    zanNumView.setOnClickListener(null);
    zanNumView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
