/*
 * Butter Knife view binding for PersonalSettingActivity. The constructor looks up the five
 * annotated views and writes them into the activity's fields. It then attaches a debouncing click
 * listener to each of the eight clickable views, and every listener forwards to the activity's
 * single onClick. Each clickable view is kept in a field so unbind can detach its listener later.
 * unbind clears those fields and the activity's view fields, and it may run only once; a second
 * call throws IllegalStateException.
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

public class PersonalSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses its null state to detect a repeated
     * call.
     */
    private PersonalSettingActivity target;

    /**
     * This and the other view fields are kept only so unbind can remove their listeners.
     */
    private View ivPersonalBackView;

    private View rlBindWechatView;

    private View rlBindQqView;

    private View rlHeaderView;

    private View rlPersonalNicknameView;

    private View rlPersonalSignView;

    private View rlBindPhoneView;

    private View tvExitView;

    @UiThread
    public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target) {
        // The activity form binds against the window's decor view, so ids are looked up across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.ivPersonalHeader = Utils.findRequiredViewAsType(source, R.id.iv_personal_header, "field 'ivPersonalHeader'", ImageView.class);
        target.tvPersonalNickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_nickname, "field 'tvPersonalNickname'", TextView.class);
        target.tvBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
        target.tvBindQq = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'tvBindQq'", TextView.class);
        // Click targets need only to exist, not to have a given type. The quoted text names the
        // handler method in the error.
        view = Utils.findRequiredView(source, R.id.iv_personal_back, "method 'onClick'");
        ivPersonalBackView = view;
        // DebouncingOnClickListener drops a click that arrives in quick succession after another,
        // so a fast double tap normally reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same onClick, which tells the views apart by their
                // id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
        tvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_wechat, "method 'onClick'");
        rlBindWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_qq, "method 'onClick'");
        rlBindQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_header, "method 'onClick'");
        rlHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_nickname, "method 'onClick'");
        rlPersonalNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_sign, "method 'onClick'");
        rlPersonalSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_phone, "method 'onClick'");
        rlBindPhoneView = view;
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
        PersonalSettingActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the check above.
        this.target = null;

        // Nulls the activity's view references so they no longer point at views after unbinding.
        target.tvPhoneNum = null;
        target.ivPersonalHeader = null;
        target.tvPersonalNickname = null;
        target.tvBindWechat = null;
        target.tvBindQq = null;

        // Removing the listeners drops the anonymous classes, which each hold a reference to
        // target.
        ivPersonalBackView.setOnClickListener(null);
        ivPersonalBackView = null;
        rlBindWechatView.setOnClickListener(null);
        rlBindWechatView = null;
        rlBindQqView.setOnClickListener(null);
        rlBindQqView = null;
        rlHeaderView.setOnClickListener(null);
        rlHeaderView = null;
        rlPersonalNicknameView.setOnClickListener(null);
        rlPersonalNicknameView = null;
        rlPersonalSignView.setOnClickListener(null);
        rlPersonalSignView = null;
        rlBindPhoneView.setOnClickListener(null);
        rlBindPhoneView = null;
        tvExitView.setOnClickListener(null);
        tvExitView = null;
    }
}
