/*
 * Hosts a bottom bar of five tab RadioButtons that swap fragments inside R.id.content_main by
 * hiding and showing them. Each tab keeps one cached fragment instance in a field, and
 * currentFragment tracks the visible one. At startup initParams inflates the layout, adds an
 * AaFragment, runs the MxUpdateManage check and opens the technology tab. initViews then requests
 * permissions and, when the intent carries isUpdate, asks AppInitPresenter2 for the version
 * description. The overridden callbacks lead the update dialog to UpdateVersionService, switch
 * tabs, or queue a luck-draw popup until the window has focus. Back must be pressed twice within
 * two seconds to remove the tab fragments and finish.
 */
package com.selrario.app;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.base.BaseActivity;
import com.selrario.app.base.WeakReferenceHandler;
import com.selrario.app.bean.LuckDraw;
import com.selrario.app.contract.LuckDrawCallback;
import com.selrario.app.dialog.MessageDialog;
import com.selrario.app.fragment.IndexFragment;
import com.selrario.app.fragment.MineFragment;
import com.selrario.app.fragment.NewsFragment;
import com.selrario.app.fragment.TechnologyFragment;
import com.selrario.app.fragment.VideoFragment;
import com.selrario.app.presenter.AppInitPresenter2;
import com.selrario.app.presenter.EventPresenter;
import com.selrario.app.service.UpdateVersionService;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.RxBus;
import com.selrario.app.utils.StatusBarUtils;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.view.LuckDrawPopup;
import com.keien.mxupdateandroidmodule.MxUpdateManage;
import com.keien.mxupdeteandroid.AaFragment;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions.PermissionCallbacks lets onRequestPermissionsResult report denials to
 * onPermissionsDenied.
 */
public class MainActivity extends BaseActivity implements LuckDrawCallback, EasyPermissions.PermissionCallbacks {
    /**
     * switchFragment adds each fragment under its tag, so after recreation onCreate can find the
     * fragments the FragmentManager restored.
     */
    private static final String indexFragmentTag = "indexFragment";
    private static final String newsFragmentTag = "newsFragment";
    private static final String technologyFragmentTag = "technologyFragment";
    private static final String videoFragmentTag = "videoFragment";
    private static final String mineFragmentTag = "mineFragment";
    @BindView(R.id.index_layout)
    RadioButton indexLayout;
    @BindView(R.id.news_layout)
    RadioButton newsLayout;
    @BindView(R.id.technology_layout)
    RadioButton technologyLayout;
    @BindView(R.id.video_layout)
    RadioButton videoLayout;
    @BindView(R.id.mine_layout)
    RadioButton mineLayout;
    /**
     * True only during the two seconds after a first back press; MessageHandler clears it on
     * message 0.
     */
    private boolean exitPending;
    private IndexFragment indexFragment;
    private NewsFragment newsFragment;
    private TechnologyFragment technologyFragment;
    private VideoFragment videoFragment;
    private MineFragment mineFragment;
    private AppInitPresenter2 updatePresenter;
    private boolean isUpdate;
    /**
     * Carries the delayed message that resets exitPending; onDestroy empties its queue before
     * nulling it.
     */
    private MessageHandler handler = new MessageHandler(this);
    private LuckDraw luckDraw;
    /**
     * Set when a draw arrives and cleared after onWindowFocusChanged shows it, so a draw is
     * handled at most once.
     */
    private boolean pendingLuckDraw;



    /**
     * Fragment now visible in content_main; switchFragment hides it before showing the next and
     * uses it to ignore a repeat selection.
     */
    private Fragment currentFragment;

    /**
     * Uses the platform FragmentManager and R.id.mxmaincontent, separate from the support manager
     * that holds the tabs.
     */
    private void init()
    {
        getFragmentManager().beginTransaction().add(R.id.mxmaincontent,new AaFragment()).commit();

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On recreation the support FragmentManager already holds the tab fragments, so they are
        // found by tag rather than created again; new instances would be added on top of the
        // restored ones.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            indexFragment = (IndexFragment) fragmentManager.findFragmentByTag(indexFragmentTag);
            newsFragment = (NewsFragment) fragmentManager.findFragmentByTag(newsFragmentTag);
            technologyFragment = (TechnologyFragment) fragmentManager.findFragmentByTag(technologyFragmentTag);
            videoFragment = (VideoFragment) fragmentManager.findFragmentByTag(videoFragmentTag);
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag(mineFragmentTag);
            boolean execute = false;
            // Every restored fragment is hidden except the technology one, which is shown with its
            // button checked, matching the default tab.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (indexFragment != null && indexFragment.isAdded()) {
                ft.hide(indexFragment);
                execute = true;
            }

            if (newsFragment != null && newsFragment.isAdded()) {
                ft.hide(newsFragment);
                execute = true;
            }
            if (technologyFragment != null && technologyFragment.isAdded()) {
                ft.show(technologyFragment);
                technologyLayout.setChecked(true);
                execute = true;
            }

            if (videoFragment != null && videoFragment.isAdded()) {
                ft.hide(videoFragment);
                execute = true;
            }
            if (mineFragment != null && mineFragment.isAdded()) {
                ft.hide(mineFragment);
                execute = true;
            }
            // Commits only when a fragment was found; commitAllowingStateLoss avoids the exception
            // a plain commit throws once state is saved.
            if (execute) {
                ft.commitAllowingStateLoss();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_main);
        init();
        updateExp();
        // The extra defaults to false when absent; initViews reads isUpdate to decide whether to
        // load the version description.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        showDefaultTab();

        // Clears the system UI flags; onClick sets them again or applies dark status bar icons on
        // each switch.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * 技巧默认显示
     */
    private void showDefaultTab() {
        // Reuses a restored fragment if onCreate found one, so switchFragment shows it instead of
        // adding a second copy.
        if (technologyFragment == null) {
            technologyFragment = new TechnologyFragment();
        }
        switchFragment(technologyFragment, technologyFragmentTag);
        technologyLayout.setChecked(true);
    }

    @Override
    protected void initViews() {
        requestPermissions();
        appHelper.clearLoginIfExpired();
        updatePresenter = new AppInitPresenter2(context, this, appHelper);
        // Sends the saved userId, or null when none is stored.
        updatePresenter.reportDeviceInfo(appHelper.getString("userId", (String) null));
        if (isUpdate) {
            updatePresenter.loadVersionDes();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled alike: if the user is now logged in and the mine fragment
        // exists, that tab is shown and refreshed through onFirstInvisible; otherwise the index
        // tab is shown.
        switch (requestCode) {
            case 1000:
            case 1001:
                if (mineFragment != null && LoginChecker.isLoggedIn()) {
                    showMineTab();
                    mineLayout.setChecked(true);
                    mineFragment.onFirstInvisible();
                } else {
                    showIndexTab();
                    indexLayout.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.index_layout, R.id.news_layout, R.id.technology_layout, R.id.video_layout, R.id.mine_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.index_layout:
                showIndexTab();
                ((RadioButton) v).setChecked(true);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                break;
            case R.id.news_layout:
                showNewsTab();
                StatusBarUtils.setStatusBarDarkIcons(this);
                break;
            case R.id.technology_layout:
                showTechnologyTab();
                StatusBarUtils.setStatusBarDarkIcons(this);
                break;
            case R.id.video_layout:
                showVideoTab();
                StatusBarUtils.setStatusBarDarkIcons(this);
                break;
            // Not logged in: a screen opens for result, the visible tab stays, and
            // onActivityResult picks the tab afterwards.
            case R.id.mine_layout:
                if (LoginChecker.isLoggedIn()) {
                    showMineTab();
                } else {
                    Navigator.openIndexForResult(context);

                }
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                break;
        }
    }

    private void showIndexTab() {
        if (indexFragment == null) {
            indexFragment = new IndexFragment();
        }
        switchFragment(indexFragment, indexFragmentTag);
    }
    public void updateExp()
    {

        new MxUpdateManage(this).update("20192816833",this);

    }
    private void showNewsTab() {
        if (newsFragment == null) {
            newsFragment = new NewsFragment();
        }
        switchFragment(newsFragment, newsFragmentTag);
    }

    private void showTechnologyTab() {
        if (technologyFragment == null) {
            technologyFragment = new TechnologyFragment();
        }
        switchFragment(technologyFragment, technologyFragmentTag);
    }

    private void showVideoTab() {
        if (videoFragment == null) {
            videoFragment = new VideoFragment();
        }
        switchFragment(videoFragment, videoFragmentTag);
    }

    private void showMineTab() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        switchFragment(mineFragment, mineFragmentTag);
    }

    /**
     * 切换显示Fragment
     *
     * @param fragment 切换的Fragment
     */
    private void switchFragment(Fragment fragment, String tag) {
        // Shows the given fragment and hides the current one in one transaction, adding the
        // fragment under its tag the first time.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Compares class names, so picking the visible tab does nothing; each tab has its own
        // class, so this matches exactly the current tab.
        if (currentFragment != null && TextUtils.equals(fragment.getClass().getName(), currentFragment.getClass().getName())) {
            return;
        }
        // On the first switch nothing is visible yet, so there is nothing to hide.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // Added fragments are only shown, never added twice into the container.
        if (!fragment.isAdded()) {
            transaction.add(R.id.content_main, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        // Set right after commit; the transaction itself runs later, but the next call already
        // compares against this fragment.
        currentFragment = fragment;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial opens the app-settings dialog; an ordinary denial is left until
        // requestPermissions runs again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setRationale(getString(R.string.perm_request_phone_storage));
            builder.setTitle(getString(R.string.perm_request));
            builder.setRequestCode(1);
            builder.build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied and reruns the
        // method annotated with code 1.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * With request code 1, EasyPermissions calls this again once both permissions are granted;
     * hasPermissions is then true, so no new request is made.
     */
    @AfterPermissionGranted(1)
    private void requestPermissions() {
        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_request_phone_storage), 1, perms);
        }
    }

    @Override
    public void onMessage(String des) {
        // Tapping the update button closes the dialog and asks the presenter for the download
        // address, which returns through onResultMessage.
        final MessageDialog dialog = new MessageDialog(context);
        dialog.show(des, getString(R.string.update_now), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updatePresenter.loadVersionAddress();
            }
        });
    }


    @Override
    public void onResultMessage(String address) {
        // A null or empty address only shows a toast; otherwise UpdateVersionService starts with
        // the address and type "update".
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(context, getString(R.string.address_error));
        } else {
            Intent intent = new Intent(this, UpdateVersionService.class);
            intent.putExtra("address", address);
            intent.putExtra("type", "update");
            startService(intent);
        }
    }
    @Override
    public void initStatusBar() {
        showNewsTab();
        newsLayout.setChecked(true);
    }
    @Override
    public void selectTechnologyTab() {
        showTechnologyTab();
        technologyLayout.setChecked(true);
    }

    @Override
    public void onPositionChanged(int position) {
        showVideoTab();
        videoLayout.setChecked(true);
        // Position 0 dispatches IndexedObject index 1 on EventPresenter's channel; any other
        // position dispatches 2, so position 3 gives 2.
        if (position == 0) {
            RxBus.getInstance().dispatch(EventPresenter.class.getName(), new IndexedObject(1, null));
        } else {
            RxBus.getInstance().dispatch(EventPresenter.class.getName(), new IndexedObject(2, null));
        }
    }


    @Override
    public void onFinished() {
        showMineTab();
        mineLayout.setChecked(true);
    }

    @Override
    public void onLuckDrawLoaded(LuckDraw luckDraw) {
        this.luckDraw = luckDraw;
        pendingLuckDraw = true;
        // With focus already there, no focus change would come to show the draw.
        if (hasWindowFocus()) {
            onWindowFocusChanged(true);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The popup waits until the window has focus, so it has a window to show in.
        // Clearing pendingLuckDraw below means each loaded draw is shown only once.
        if (hasFocus && pendingLuckDraw) {
            // A fresh popup is built for each pending draw and anchored to the bottom of
            // R.id.container.
            LuckDrawPopup popup = new LuckDrawPopup(context);
            if (!popup.isShowing()) {
                // rewardNum must be an integer string, or Integer.parseInt throws
                // NumberFormatException.
                popup.showResult(luckDraw.getRewardText(), Integer.parseInt(luckDraw.getRewardNum()));
                popup.showAtLocation((View) findViewById(R.id.container), Gravity.BOTTOM, 0, 0);
            }
            // A reward of "0" leaves the score alone; otherwise the stored score plus the reward
            // is saved, so score "120" and reward "5" store "125".
            if (!TextUtils.equals(luckDraw.getRewardNum(), "0")) {
                String score = appHelper.getUserInfo().getUserScore();
                int more = Integer.parseInt(luckDraw.getRewardNum());
                int result = Integer.parseInt(score) + more;
                appHelper.putString2("score", String.valueOf(result));
            }
            // Recorded whether or not any points were won.
            appHelper.putBoolean2("is_first_today", false);
            pendingLuckDraw = false;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press only arms the exit and shows a toast; a second press before the reset
        // message arrives exits.
        if (!exitPending) {
            exitPending = true;
            ToastUtils.show(context, R.string.exit);
            // Message 0 arrives after 2000 ms and clears exitPending, closing the window for a
            // second press.
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Each tab fragment is removed in its own transaction before finish; fragments never
            // created are skipped.
            removeFragment(indexFragment);
            removeFragment(newsFragment);
            removeFragment(technologyFragment);
            removeFragment(videoFragment);
            removeFragment(mineFragment);
            finish();
        }
    }

    private void removeFragment(Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // updatePresenter stops its subscriptions, and the handler queue is emptied so a pending
        // reset message cannot run after destroy.
        updatePresenter.unsubscribeEvents();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Uses WeakReferenceHandler, whose processMessage is given the activity as reference; message
     * 0 ends the exit window.
     */
    private static class MessageHandler extends WeakReferenceHandler<MainActivity> {
        MessageHandler(MainActivity reference) {
            super(reference);
        }

        @Override
        public void processMessage(Message msg, MainActivity reference) {
            switch (msg.what) {
                case 0:
                    reference.exitPending = false;
            }
        }
    }
}
