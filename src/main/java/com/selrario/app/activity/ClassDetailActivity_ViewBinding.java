/*
 * Fills a ClassDetailActivity's view fields from a layout and sends clicks on nine of those views
 * to the activity's single onClick, then undoes both in unbind. The constructor looks up each view
 * by resource id with Butter Knife's Utils helpers, which throw if a required view is absent or
 * has the wrong type, and stores it in the activity's field. Each clickable view is also kept in a
 * field of this object, so unbind can detach its listener later. unbind may run only once, because
 * it clears target on the first call and throws on any later call.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.selrario.app.view.CustomScrollView;
import com.selrario.app.view.CustomVodTextureView;

public class ClassDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private ClassDetailActivity target;

    /**
     * References to the nine clickable views, kept only so unbind can remove their listeners after
     * it has nulled the activity's fields that also point at them.
     */
    private View viewEduDetailMore;
    private View viewEduIntroduce;
    private View viewEduCommentNum;
    private View viewEduSendComment;
    private View viewEduDetailBack;
    private View viewEduDetailShare;
    private View viewEduZan;
    private View viewEduCollect;
    private View viewEduBottom;

    /**
     * Searches the window's decor view, so ids are found anywhere in the activity's hierarchy; the
     * content view must already be set, or every required lookup fails.
     */
    @UiThread
    public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped, then cast into the typed field, and
        // that same instance gets the listener and is saved for unbind.
        View view;
        target.textureEduDetail = Utils.findRequiredViewAsType(source, R.id.texture_edu_detail, "field 'textureEduDetail'", CustomVodTextureView.class);
        target.tvEduTitle = Utils.findRequiredViewAsType(source, R.id.tv_edu_title, "field 'tvEduTitle'", TextView.class);
        target.tvEduComment = Utils.findRequiredViewAsType(source, R.id.tv_edu_comment, "field 'tvEduComment'", TextView.class);
        target.tvEduZanNum = Utils.findRequiredViewAsType(source, R.id.tv_edu_zan_num, "field 'tvEduZanNum'", TextView.class);
        target.tvEduHit = Utils.findRequiredViewAsType(source, R.id.tv_edu_hit, "field 'tvEduHit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edu_detail_more, "field 'ivEduDetailMore' and method 'onClick'");
        target.ivEduDetailMore = Utils.castView(view, R.id.iv_edu_detail_more, "field 'ivEduDetailMore'", ImageView.class);
        viewEduDetailMore = view;
        // Butter Knife's debouncing listener ignores further clicks on any debounced view until
        // the main thread has run the reset it posts after a click, so a fast double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine clickable views share this one handler, so the activity must tell them
                // apart by v.getId().
                target.onClick(v);
            }
        });
        target.tvEduIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_edu_introduce, "field 'tvEduIntroduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edu_introduce, "field 'ivEduIntroduce' and method 'onClick'");
        target.ivEduIntroduce = Utils.castView(view, R.id.iv_edu_introduce, "field 'ivEduIntroduce'", ImageView.class);
        viewEduIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rcvEduClass = Utils.findRequiredViewAsType(source, R.id.rcv_edu_class, "field 'rcvEduClass'", RecyclerView.class);
        target.tvEduDetailNotext = Utils.findRequiredViewAsType(source, R.id.tv_edu_detail_notext, "field 'tvEduDetailNotext'", TextView.class);
        target.rcvEduComment = Utils.findRequiredViewAsType(source, R.id.rcv_edu_comment, "field 'rcvEduComment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_edu_comment_num, "field 'tvEduCommentNum' and method 'onClick'");
        target.tvEduCommentNum = Utils.castView(view, R.id.tv_edu_comment_num, "field 'tvEduCommentNum'", TextView.class);
        viewEduCommentNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edu_send_comment, "field 'tvEduSendComment' and method 'onClick'");
        target.tvEduSendComment = Utils.castView(view, R.id.tv_edu_send_comment, "field 'tvEduSendComment'", TextView.class);
        viewEduSendComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The recommend, like, news, edu, vod and live sections each bind a LinearLayout paired
        // with a RecyclerView; every one of these ids must exist in the layout.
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
        view = Utils.findRequiredView(source, R.id.iv_edu_detail_back, "field 'ivEduDetailBack' and method 'onClick'");
        target.ivEduDetailBack = Utils.castView(view, R.id.iv_edu_detail_back, "field 'ivEduDetailBack'", ImageView.class);
        viewEduDetailBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvEduDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_edu_detail_title, "field 'tvEduDetailTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edu_detail_share, "field 'ivEduDetailShare' and method 'onClick'");
        target.ivEduDetailShare = Utils.castView(view, R.id.iv_edu_detail_share, "field 'ivEduDetailShare'", ImageView.class);
        viewEduDetailShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlEduDetailBar = Utils.findRequiredViewAsType(source, R.id.rl_edu_detail_bar, "field 'rlEduDetailBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edu_zan, "field 'tvEduZan' and method 'onClick'");
        target.tvEduZan = Utils.castView(view, R.id.tv_edu_zan, "field 'tvEduZan'", TextView.class);
        viewEduZan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edu_collect, "field 'tvEduCollect' and method 'onClick'");
        target.tvEduCollect = Utils.castView(view, R.id.tv_edu_collect, "field 'tvEduCollect'", TextView.class);
        viewEduCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvEduPlay = Utils.findRequiredViewAsType(source, R.id.tv_edu_play, "field 'tvEduPlay'", TextView.class);
        target.tvEduMoney = Utils.findRequiredViewAsType(source, R.id.tv_edu_money, "field 'tvEduMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_edu_bottom, "field 'llEduBottom' and method 'onClick'");
        target.llEduBottom = Utils.castView(view, R.id.ll_edu_bottom, "field 'llEduBottom'", LinearLayout.class);
        viewEduBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers are bound with a single typed lookup, so no reference to
        // them is kept here.
        target.llEduTab1 = Utils.findRequiredViewAsType(source, R.id.ll_edu_tab1, "field 'llEduTab1'", LinearLayout.class);
        target.llBelowVideo = Utils.findRequiredViewAsType(source, R.id.ll_below_video, "field 'llBelowVideo'", LinearLayout.class);
        target.scrollClass = Utils.findRequiredViewAsType(source, R.id.scroll_class, "field 'scrollClass'", CustomScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the activity's fields can still
        // be nulled below.
        ClassDetailActivity target = this.target;
        // Guards against a second unbind; the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views, so the view tree can
        // be released even if the activity object is still referenced.
        target.textureEduDetail = null;
        target.tvEduTitle = null;
        target.tvEduComment = null;
        target.tvEduZanNum = null;
        target.tvEduHit = null;
        target.ivEduDetailMore = null;
        target.tvEduIntroduce = null;
        target.ivEduIntroduce = null;
        target.rcvEduClass = null;
        target.tvEduDetailNotext = null;
        target.rcvEduComment = null;
        target.tvEduCommentNum = null;
        target.tvEduSendComment = null;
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
        target.ivEduDetailBack = null;
        target.tvEduDetailTitle = null;
        target.ivEduDetailShare = null;
        target.rlEduDetailBar = null;
        target.tvEduZan = null;
        target.tvEduCollect = null;
        target.tvEduPlay = null;
        target.tvEduMoney = null;
        target.llEduBottom = null;
        target.llEduTab1 = null;
        target.llBelowVideo = null;
        target.scrollClass = null;

        // Each anonymous listener captures target, so it is detached before the reference is
        // dropped; otherwise the views would keep the activity reachable.
        viewEduDetailMore.setOnClickListener(null);
        viewEduDetailMore = null;
        viewEduIntroduce.setOnClickListener(null);
        viewEduIntroduce = null;
        viewEduCommentNum.setOnClickListener(null);
        viewEduCommentNum = null;
        viewEduSendComment.setOnClickListener(null);
        viewEduSendComment = null;
        viewEduDetailBack.setOnClickListener(null);
        viewEduDetailBack = null;
        viewEduDetailShare.setOnClickListener(null);
        viewEduDetailShare = null;
        viewEduZan.setOnClickListener(null);
        viewEduZan = null;
        viewEduCollect.setOnClickListener(null);
        viewEduCollect = null;
        viewEduBottom.setOnClickListener(null);
        viewEduBottom = null;
    }
}
