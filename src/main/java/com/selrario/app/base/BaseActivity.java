/*
 * Base for the app's activities that fixes the startup order and provides shared helpers. onCreate
 * sets context, the HTTP client, preferences and the image loader. It then calls the subclass's
 * initParams, fits the status bar view and calls initViews. The status bar step looks up
 * R.id.status_bar, so initParams is expected to call setContentView. That override makes the
 * status bar translucent with dark icons, inflates the layout and binds the views. Resume and
 * pause are reported to Umeng analytics, and activity results and destruction are forwarded to the
 * Umeng share API.
 */
package com.selrario.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrario.app.R;
import com.selrario.app.net.HttpUtils;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {


    protected Unbinder unbinder;
    protected Context context;
    protected HttpUtils apiClient;
    protected AppPreferences appHelper;
    protected ImageLoader2 loadingHelper;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        StatusBarUtils.setTranslucentStatus(getWindow(), this);
        StatusBarUtils.setStatusBarDarkIcons(this);

        super.setContentView(layoutResID);
        // Binding happens here, so bound fields are populated only after setContentView;
        // subclasses must call it before using them.
        unbinder = ButterKnife.bind(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        apiClient = HttpUtils.getInstance(context.getApplicationContext());
        appHelper = AppPreferences.getInstance();
        loadingHelper = new ImageLoader2(this);
        initParams();
        // This sits between the two hooks, so the layout set in initParams exists when the status
        // bar view is looked up, and that view is fitted before initViews.
        initStatusBar();
        initViews();
    }

    private void initStatusBar() {
        StatusBarUtils.fitViewToStatusBar(this, findViewById(R.id.status_bar));
    }

    protected abstract void initParams();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    protected abstract void initViews();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK receive results from the apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Work subscribes and unsubscribes on the IO scheduler, and results arrive on the main thread,
     * so subscriber callbacks may update views.
     */
    protected void subscribeIoToMain(Observable observable, Subscriber subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
