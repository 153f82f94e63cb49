/*
 * Attaches Tab4LiveFragment's views and click handling to an inflated layout with ButterKnife
 * helpers. The constructor fills six plain view fields and binds the latest "more" icon both as a
 * field and as a click target. The other "more" icon is bound only as a click target, and both
 * icons forward to target.onClick. unbind clears the fields, detaches both click listeners, drops
 * its own references, and may run only once.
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
import com.rd.PageIndicatorView;
import com.youth.banner.Banner;

public class Tab4LiveFragment_ViewBinding implements Unbinder {
    private Tab4LiveFragment target;

    /**
     * These references are kept so unbind can remove the click listeners. The iv_live_more view
     * has no field on the fragment, so moreView is the only handle to it.
     */
    private View latestMoreView;
    private View moreView;

    @UiThread
    public Tab4LiveFragment_ViewBinding(final Tab4LiveFragment target, View source) {
        this.target = target;

        target.indexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'indexBanner'", Banner.class);
        target.vpLiveTop = Utils.findRequiredViewAsType(source, R.id.vp_live_top, "field 'vpLiveTop'", ViewPager.class);
        target.rcvLiveRecommond = Utils.findRequiredViewAsType(source, R.id.rcv_live_recommond, "field 'rcvLiveRecommond'", RecyclerView.class);
        target.rcvLiveLatest = Utils.findRequiredViewAsType(source, R.id.rcv_live_latest, "field 'rcvLiveLatest'", RecyclerView.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
        target.tvLiveRecommondTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_recommond_title, "field 'tvLiveRecommondTitle'", TextView.class);
        // One lookup serves both the field and the click binding; castView then checks that the
        // view is an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_live_latest_more, "field 'ivLiveLatestMore' and method 'onClick'");
        target.ivLiveLatestMore = Utils.castView(view, R.id.iv_live_latest_more, "field 'ivLiveLatestMore'", ImageView.class);
        latestMoreView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_more, "method 'onClick'");
        moreView = view;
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
        Tab4LiveFragment target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.indexBanner = null;
        target.vpLiveTop = null;
        target.rcvLiveRecommond = null;
        target.rcvLiveLatest = null;
        target.pageIndicatorView = null;
        target.tvLiveRecommondTitle = null;
        target.ivLiveLatestMore = null;

        // Removing the listeners means the views no longer reach the fragment through the
        // anonymous click listeners.
        latestMoreView.setOnClickListener(null);
        latestMoreView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
