/*
 * Binds ClassCommentActivity's list, spring view and no-data views into its fields, and sends
 * clicks on the back and send views to its onClick. Those two clickable views are kept so that
 * unbind can detach their listeners and clear the activity's fields. unbind may be called once per
 * binding.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.liaoinstan.springview.widget.SpringView;

public class ClassCommentActivity_ViewBinding implements Unbinder {
    private ClassCommentActivity target;

    private View viewCommentBack;
    private View viewCommentSend;

    @UiThread
    public ClassCommentActivity_ViewBinding(ClassCommentActivity target) {
        // Searching from the decor view means the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassCommentActivity_ViewBinding(final ClassCommentActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws, with the quoted field name in the
        // message.
        target.rcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcvComment'", RecyclerView.class);
        target.svComment = Utils.findRequiredViewAsType(source, R.id.sv_comment, "field 'svComment'", SpringView.class);
        target.ivChildNodata = Utils.findRequiredViewAsType(source, R.id.iv_child_nodata, "field 'ivChildNodata'", ImageView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_comment_back, "method 'onClick'");
        viewCommentBack = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // processed, so a fast double tap opens one editor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment_send, "method 'onClick'");
        viewCommentSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassCommentActivity target = this.target;
        // A second call throws, since target is nulled immediately after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvComment = null;
        target.svComment = null;
        target.ivChildNodata = null;
        target.llNodata = null;

        // Clearing the listeners releases the anonymous classes that hold the activity.
        viewCommentBack.setOnClickListener(null);
        viewCommentBack = null;
        viewCommentSend.setOnClickListener(null);
        viewCommentSend = null;
    }
}
