/*
 * Runs a guide screen. It requests phone-state and storage permissions, then sets up a ViewPager
 * with a worm-animated five-dot indicator. When the pager adapter reports that the guide is
 * finished, it stores the "is_version_for_300" flag and opens the main activity, passing the
 * isUpdate extra along. Permission results go through EasyPermissions. A permanent denial brings
 * up the app-settings dialog. The same flag is also written whenever a permission result arrives,
 * whether or not the permission was granted.
 */
package com.selrario.app.activity;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import com.bumptech.glide.Glide;
import com.selrario.app.R;
import com.selrario.app.adapter.GuidePagerAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.Navigator;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class GuideActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Read from the "isUpdate" extra, false when absent, and forwarded unchanged to the main
     * activity.
     */
    private boolean isUpdate;

    private ViewPager viewPager;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_guide);
    }

    //权限
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing here. The settings dialog appears only when a permission was
        // denied with "don't ask again".
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //拒绝请求并勾选不在提示，进入权限再设置界面
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setRationale(getString(R.string.perm_request_phone_storage));
            builder.setTitle(getString(R.string.perm_request));
            // Uses request code 1, the same code as the permission request below.
            builder.setRequestCode(1);
            builder.build().show();
        }
    }

    @Override
    protected void initViews() {
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        // The permission prompt runs asynchronously, so the pager setup below goes ahead without
        // waiting for the user's answer.
        requestStoragePermission();//请求权限
        // The completion callback uses appHelper, so it must be assigned before the adapter can
        // report the end of the guide.
        appHelper = AppPreferences.getInstance();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        PageIndicatorView pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setAnimationType(AnimationType.WORM);//设置动画类型
        pageIndicatorView.setRadius(3);//设置半径
        pageIndicatorView.setViewPager(viewPager);
        pageIndicatorView.setCount(5);
        // An offscreen limit of 5 on each side keeps all five guide pages created at once, so
        // swiping never rebuilds a page.
        viewPager.setOffscreenPageLimit(5);
        initStatusBar();
    }

    /**
     * Attaches the guide adapter to the pager and registers the callback that ends the guide.
     */
    private void initStatusBar() {
        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        viewPager.setAdapter(adapter);
        adapter.setOnGuideFinishedListener(new GuidePagerAdapter.OnGuideFinishedListener() {
            @Override
            public void onGuideFinished() {
                // The flag is written before navigating so it is saved even though this activity
                // finishes right after.
                appHelper.putBoolean2("is_version_for_300", true);
                Navigator.startMainActivity(context, isUpdate);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied. When
        // every permission for code 1 is granted, it also re-runs the @AfterPermissionGranted(1)
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Runs for every permission result, granted or not, so the flag gets set even if the user
        // never swipes to the end.
        AppPreferences.getInstance().putBoolean2("is_version_for_300", true);
    }

    //存储
    @AfterPermissionGranted(1)
    private void requestStoragePermission() {
        // When EasyPermissions re-runs this method after a grant, hasPermissions returns true and
        // nothing is requested again.
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (!EasyPermissions.hasPermissions(this, perms)) {
            //申请身份意识和sd卡写入权限
            EasyPermissions.requestPermissions(this, getString(R.string.perm_request_phone_storage), 1, perms);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops Glide's in-memory image cache when the screen is destroyed, releasing the guide
        // images.
        Glide.get(this).clearMemory();
    }
}
