/*
 * Binds Tab4MoreFragment's list, refresh container, placeholder image and placeholder layout to
 * the inflated layout by id with ButterKnife helpers, and releases them in unbind. Each lookup
 * throws, naming the field, if the view is missing or of another type. unbind nulls the four
 * fields and throws when called a second time.
 */
package com.selrario.app.fragment.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.liaoinstan.springview.widget.SpringView;

public class Tab4MoreFragment_ViewBinding implements Unbinder {
    private Tab4MoreFragment target;

    @UiThread
    public Tab4MoreFragment_ViewBinding(Tab4MoreFragment target, View source) {
        this.target = target;

        target.rcvMoreTab = Utils.findRequiredViewAsType(source, R.id.rcv_child_tab, "field 'rcvMoreTab'", RecyclerView.class);
        target.svChildTab = Utils.findRequiredViewAsType(source, R.id.sv_child_tab, "field 'svChildTab'", SpringView.class);
        target.ivChildNodata = Utils.findRequiredViewAsType(source, R.id.iv_child_nodata, "field 'ivChildNodata'", ImageView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the fields still be cleared after this.target is
        // set to null.
        Tab4MoreFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcvMoreTab = null;
        target.svChildTab = null;
        target.ivChildNodata = null;
        target.llNodata = null;
    }
}
