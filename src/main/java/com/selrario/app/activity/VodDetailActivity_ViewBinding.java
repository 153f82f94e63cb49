/*
 * Connects the detail activity's fields to views in its layout and routes six views' clicks to its
 * onClick. The constructor looks up each view by id, checks its type, writes it into the
 * activity's package-visible fields, and keeps the clickable views so that unbind can detach their
 * listeners. unbind nulls every bound field and listener, and calling it a second time throws
 * IllegalStateException.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import com.selrario.app.view.CustomVodTextureView;
import com.selrario.app.view.VideoTabView;

public class VodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target marks the bindings as already cleared.
     */
    private VodDetailActivity target;
    /**
     * The six clickable views are kept here because unbind removes their listeners after it has
     * nulled the activity's fields; viewBottom has no matching field in the activity.
     */
    private View viewBack;
    private View viewShare;
    private View viewComment;
    private View viewZan;
    private View viewCollect;
    private View viewBottom;

    @UiThread
    public VodDetailActivity_ViewBinding(VodDetailActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VodDetailActivity_ViewBinding(final VodDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.appBarVod = Utils.findRequiredViewAsType(source, R.id.appbar_vod, "field 'appBarVod'", AppBarLayout.class);
        target.textureVodDetail = Utils.findRequiredViewAsType(source, R.id.texture_vod_detail, "field 'textureVodDetail'", CustomVodTextureView.class);
        target.toobarVod = Utils.findRequiredViewAsType(source, R.id.toobar_vod, "field 'toobarVod'", Toolbar.class);
        target.tabVodDetail = Utils.findRequiredViewAsType(source, R.id.tab_vod_detail, "field 'tabVodDetail'", VideoTabView.class);
        target.collaspeVod = Utils.findRequiredViewAsType(source, R.id.collaspe_vod, "field 'collaspeVod'", CollapsingToolbarLayout.class);
        target.vpVodDetail = Utils.findRequiredViewAsType(source, R.id.vp_vod_detail, "field 'vpVodDetail'", ViewPager.class);
        // Clickable views are found untyped first and then cast, because each one is stored both
        // as a field and as a listener target.
        view = Utils.findRequiredView(source, R.id.iv_vod_detail_back, "field 'ivVodDetailBack' and method 'onClick'");
        target.ivVodDetailBack = Utils.castView(view, R.id.iv_vod_detail_back, "field 'ivVodDetailBack'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener drops a click that arrives before the next frame, so a quick
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvVodDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_vod_detail_title, "field 'tvVodDetailTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_vod_detail_share, "field 'ivVodDetailShare' and method 'onClick'");
        target.ivVodDetailShare = Utils.castView(view, R.id.iv_vod_detail_share, "field 'ivVodDetailShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlVodDetailBar = Utils.findRequiredViewAsType(source, R.id.rl_vod_detail_bar, "field 'rlVodDetailBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_vod_comment, "field 'llVodComment' and method 'onClick'");
        target.llVodComment = Utils.castView(view, R.id.ll_vod_comment, "field 'llVodComment'", LinearLayout.class);
        viewComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vod_zan, "field 'tvVodZan' and method 'onClick'");
        target.tvVodZan = Utils.castView(view, R.id.tv_vod_zan, "field 'tvVodZan'", TextView.class);
        viewZan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vod_collect, "field 'tvVodCollect' and method 'onClick'");
        target.tvVodCollect = Utils.castView(view, R.id.tv_vod_collect, "field 'tvVodCollect'", TextView.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvVodPlay = Utils.findRequiredViewAsType(source, R.id.tv_vod_play, "field 'tvVodPlay'", TextView.class);
        target.tvVodMoney = Utils.findRequiredViewAsType(source, R.id.tv_vod_money, "field 'tvVodMoney'", TextView.class);
        target.llVodTab1 = Utils.findRequiredViewAsType(source, R.id.ll_vod_tab1, "field 'llVodTab1'", LinearLayout.class);
        // ll_vod_bottom is looked up only for its click, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.ll_vod_bottom, "method 'onClick'");
        viewBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VodDetailActivity target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.appBarVod = null;
        target.textureVodDetail = null;
        target.toobarVod = null;
        target.tabVodDetail = null;
        target.collaspeVod = null;
        target.vpVodDetail = null;
        target.ivVodDetailBack = null;
        target.tvVodDetailTitle = null;
        target.ivVodDetailShare = null;
        target.rlVodDetailBar = null;
        target.llVodComment = null;
        target.tvVodZan = null;
        target.tvVodCollect = null;
        target.tvVodPlay = null;
        target.tvVodMoney = null;
        target.llVodTab1 = null;

        // Removing the listeners drops the anonymous classes that hold target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewComment.setOnClickListener(null);
        viewComment = null;
        viewZan.setOnClickListener(null);
        viewZan = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewBottom.setOnClickListener(null);
        viewBottom = null;
    }
}
