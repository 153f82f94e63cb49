/*
 * Shows one of several account web pages (points, activities, help, contact, system info, about),
 * chosen by the "type" intent extra. loadWebByType sets the title and asks MineWebPresenter for
 * that page. The presenter answers through onMineWebLoaded, which sets share visibility and loads
 * the returned URL. initViews sets the cache mode, SSL handling and tel: link handling for the
 * contact page, and back walks the web history before closing. The stored MineWeb is what the
 * share button uses.
 */
package com.selrario.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsResultAction;
import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.MineWeb;
import com.selrario.app.contract.MineWebCallback;
import com.selrario.app.presenter.MineWebPresenter;
import com.selrario.app.utils.PermissionUtils;
import com.selrario.app.utils.ShareUtils;
import com.selrario.app.view.CustomWebView;
import com.ksy.statlibrary.util.NetworkUtil;

public class MineWebActivity extends BaseActivity implements MineWebCallback {
    @BindView(R.id.iv_web_share)
    ImageView ivWebShare;
    @BindView(R.id.tv_web_title)
    TextView tvWebTitle;
    @BindView(R.id.webview)
    CustomWebView webview;
    /**
     * Intent extra selecting the page. It also decides whether tel: links are dialled and whether
     * sharing includes image and text.
     */
    private String type;
    private String userId;
    private MineWebPresenter presenter;
    private MineWeb mineWeb;
    @Override
    protected void initParams() {
        setContentView(R.layout.activity_web);
        type = getIntent().getStringExtra("type");
        // Taken from the stored user info and sent with every page request.
        userId = appHelper.getUserInfo().getUserId();
        presenter = new MineWebPresenter(context, this);
    }

    @Override
    protected void initViews() {
        loadWebByType();
        WebSettings webSettings = webview.getSettings();
        if (NetworkUtil.isNetworkConnected(this)) {
            //根据cache-control获取数据。
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，则从本地获取，即离线加载
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone links on the contact page are dialed directly
                if (TextUtils.equals(type, "contact") && url.startsWith("tel:")) {
                    String phone = url.substring(4).replaceFirst("^/+", "");
                    final Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    // ACTION_CALL needs the call permission. Without it, the permission is
                    // requested and the call starts only if granted; a denial does nothing.
                    if (PermissionUtils.hasCallPhonePermission(context)) {
                        startActivity(intent);
                    } else {
                        PermissionUtils.requestCallPhonePermission(MineWebActivity.this, new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied(String failedPermission) {
                            }
                        });
                    }
                } else {
                    // Other URLs, and tel: links on any other page, fall back to the default
                    // handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Returning true tells the web view the tel: URL was handled, so it does not try
                // to load it.
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is not copied into the title bar, which keeps the text set in
                // loadWebByType.
                super.onReceivedTitle(view, title);
            }
        });
    }

    public void loadWebByType() {
        // Each known type pairs one title string with one presenter call. An unmatched type leaves
        // the title unset and requests nothing, so no page is loaded.
        switch (type) {
            case "score":
                tvWebTitle.setText(getString(R.string.mine_points));
                presenter.loadWebPage(userId);
                break;
            case "active":
                tvWebTitle.setText(getString(R.string.hot_active));
                presenter.loadWebDetail(userId);
                break;
            case "help":
                tvWebTitle.setText(getString(R.string.help_center));
                presenter.loadWebNotice(userId);
                break;
            case "contact":
                tvWebTitle.setText(getString(R.string.contact_offical));
                presenter.loadWebHelp(userId);
                break;
            case "system":
                tvWebTitle.setText(getString(R.string.system_info));
                presenter.loadWebFeedback(userId);
                break;
            case "about":
                tvWebTitle.setText(getString(R.string.about_us));
                presenter.loadWebAbout(userId);
                break;
            default:
                break;
        }

    }

    @Override
    public void onMineWebLoaded(MineWeb mineWeb) {
        this.mineWeb=mineWeb;
        // Only the exact string "0" hides the share icon; null or any other value shows it.
        // INVISIBLE keeps the icon's space in the bar.
        if(TextUtils.equals(mineWeb.getShare(),"0")){
         ivWebShare.setVisibility(View.INVISIBLE);
        }
        else{
            ivWebShare.setVisibility(View.VISIBLE);
        }
        webview.loadUrl(mineWeb.getUrl());
    }

    @OnClick({R.id.iv_web_back, R.id.iv_web_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_web_back:
                onBackPressed();
                break;
            case R.id.iv_web_share:
                // Nothing is shared until a page with a non-empty URL has arrived.
                if(mineWeb==null||TextUtils.isEmpty(mineWeb.getUrl())){
                    return;
                }
                // Only the activities page shares an image, title and description; other pages
                // share the URL alone.
                if(TextUtils.equals(type,"active")){
                    ShareUtils.share(context, "default", mineWeb.getUrl(), mineWeb.getImg(), mineWeb.getTitle(), mineWeb.getDesc(), findViewById(R.id.activity_mine_web));
                }
                else{
                    ShareUtils.share(context, "default", mineWeb.getUrl(), null, null, null, findViewById(R.id.activity_mine_web));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history and closes the screen only when none is
        // left.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the activity's own teardown, and the field is cleared so
        // it is not used again.
        webview.destroy();
        webview = null;
    }
}
