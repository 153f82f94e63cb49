/*
 * Binds SearchActivity's eleven view fields to the inflated layout. Clicks on the back icon, the
 * search text and the clear text go to the activity's single onClick(View), which switches on the
 * view id. A view that needs both a field and a click handler is found once, cast to its field
 * type and also kept here so unbind can remove its listener. All lookups are required, so a
 * missing id or a wrong type fails when the binding is created; unbind clears every field and
 * listener and refuses a second call.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.selrario.app.view.LabelsView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept alongside the activity's fields because unbind nulls those first and still needs these
     * views to detach their listeners.
     */
    private View ivSearchBackView;
    private View tvSearchView;
    private View tvSearchClearView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searching the decor view requires the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field cast and the listener; the description names both, for
        // use in the failure message.
        view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
        target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
        ivSearchBackView = view;
        // The debounced listener passes the clicked view on, so onClick can use its id to pick the
        // branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.labelSearch = Utils.findRequiredViewAsType(source, R.id.label_search, "field 'labelSearch'", LabelsView.class);
        target.rcvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rcv_search_history, "field 'rcvSearchHistory'", RecyclerView.class);
        target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
        target.tabSearch = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'tabSearch'", TabLayout.class);
        target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", ViewPager.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.tvSearchNodata = Utils.findRequiredViewAsType(source, R.id.tv_search_nodata, "field 'tvSearchNodata'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search_clear, "field 'tvSearchClear' and method 'onClick'");
        target.tvSearchClear = Utils.castView(view, R.id.tv_search_clear, "field 'tvSearchClear'", TextView.class);
        tvSearchClearView = view;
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
        SearchActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from referencing the old view hierarchy through
        // them.
        target.ivSearchBack = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.labelSearch = null;
        target.rcvSearchHistory = null;
        target.llSearchHistory = null;
        target.tabSearch = null;
        target.vpSearch = null;
        target.llSearchResult = null;
        target.tvSearchNodata = null;
        target.tvSearchClear = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        ivSearchBackView.setOnClickListener(null);
        ivSearchBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvSearchClearView.setOnClickListener(null);
        tvSearchClearView = null;
    }
}
