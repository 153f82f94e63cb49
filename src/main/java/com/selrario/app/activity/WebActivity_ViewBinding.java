/*
 * Binds WebActivity's views and clicks. The constructor looks up each required view in the source
 * tree and assigns it to the activity's field. It routes clicks on the back and share icons to
 * WebActivity.onClick through debouncing listeners. unbind reverses this and may run only once;
 * the two clickable views are kept in fields so their listeners can be cleared there.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.selrario.app.view.CustomWebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View backView;
    private View shareView;

    @UiThread
    public WebActivity_ViewBinding(WebActivity activity) {
        // Given only an activity, the window's decor view is used as the root to search.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing, so a layout lacking
        // any of these views fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_web_back, "field 'ivWebBack' and method 'onClick'");
        target.ivWebBack = Utils.castView(view, R.id.iv_web_back, "field 'ivWebBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_web_share, "field 'ivWebShare' and method 'onClick'");
        target.ivWebShare = Utils.castView(view, R.id.iv_web_share, "field 'ivWebShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail the null check above with
        // IllegalStateException.
        this.target = null;

        target.ivWebBack = null;
        target.tvWebTitle = null;
        target.ivWebShare = null;
        target.webview = null;

        // Detaching the listeners drops the anonymous classes that hold the activity as target.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
