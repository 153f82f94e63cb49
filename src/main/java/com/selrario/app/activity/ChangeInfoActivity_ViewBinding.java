/*
 * Connects ChangeInfoActivity to its layout. It looks up the title and editor views into the
 * activity's fields and routes clicks on the back, save and clear views to the activity's onClick.
 * The three clickable views are kept so that unbind can detach their listeners and clear the
 * fields, which may be done once per binding.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
    private ChangeInfoActivity target;

    private View viewPersonalBack;
    private View viewChangeSave;
    private View viewChangeClear;

    @UiThread
    public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field or method name in its message if the id is
        // missing or the view has a different type.
        target.tvChangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'tvChangeTitle'", TextView.class);
        target.etChange = Utils.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_personal_back, "method 'onClick'");
        viewPersonalBack = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has
        // processed the previous one, so a fast double tap on save is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_save, "method 'onClick'");
        viewChangeSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change_clear, "method 'onClick'");
        viewChangeClear = view;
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
        ChangeInfoActivity target = this.target;
        // A second call throws, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChangeTitle = null;
        target.etChange = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it alive.
        viewPersonalBack.setOnClickListener(null);
        viewPersonalBack = null;
        viewChangeSave.setOnClickListener(null);
        viewChangeSave = null;
        viewChangeClear.setOnClickListener(null);
        viewChangeClear = null;
    }
}
