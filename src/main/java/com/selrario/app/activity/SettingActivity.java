/*
 * Settings screen with a push toggle, the device model and app version, cache clearing and a link
 * to the app's store page. initViews restores the toggle from the "is_push_open" flag, which
 * defaults to on, and only then attaches the listener, so restoring the state triggers no
 * registration. A later change stores the new state and then registers or unregisters push through
 * MiPushClient. Clicks on the back icon, the clear-cache row and the rate row arrive through
 * onClick.
 */
package com.selrario.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.utils.CacheUtils;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ToastUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tb_setting_switch)
    ToggleButton tbSettingSwitch;
    @BindView(R.id.tv_now_version)
    TextView tvNowVersion;
    @BindView(R.id.tv_now_phone)
    TextView tvNowPhone;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initViews() {

        // The default of true makes a fresh install show push as on.
        boolean is_open = appHelper.getBoolean("is_push_open", true);

        if (is_open) {
            tbSettingSwitch.setChecked(true);
        } else {
            tbSettingSwitch.setChecked(false);
        }
        tbSettingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                compoundButton.setChecked(checked);
                // The choice is stored before the MiPushClient calls, so it persists even if those calls
                // throw.
                appHelper.putBoolean2("is_push_open", checked);
                if (checked) {
                    MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                } else {
                    MiPushClient.unregisterPush(context);
                }
            }
        });
        tvNowPhone.setText(android.os.Build.MODEL);
        tvNowVersion.setText(ScreenUtils.getVersionName(context));
    }

    @OnClick({R.id.iv_setting_back, R.id.tv_setting_clear, R.id.rl_setting_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.tv_setting_clear:
                // The toast appears as soon as clearCache returns, and no result from it is
                // checked.
                CacheUtils.clearCache(context);
                ToastUtils.show(context, getString(R.string.clear_success));
                break;
            case R.id.rl_setting_like:
                // The market: URI opens whichever installed store handles it; if none does, the
                // ActivityNotFoundException branch shows a toast instead of crashing.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(context, R.string.no_app_market);
                }
                break;
        }
    }
}
