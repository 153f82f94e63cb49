/*
 * Shows either a web page or an HTML string in a WebView, set up from intent extras.
 * BaseActivity's onCreate calls initParams, which inflates the layout (binding the views) and
 * reads the extras into fields. It then calls initViews, which fills the title bar, sets the share
 * icon, picks a cache mode from connectivity and loads the content. The back icon and system back
 * both step through the WebView history before finishing. The share icon passes the current url
 * field to ShareUtils.
 */
package com.selrario.app.activity;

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

import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.utils.ShareUtils;
import com.selrario.app.view.CustomWebView;
import com.ksy.statlibrary.util.NetworkUtil;

/**
 * 公用的webView
 */
public class WebActivity extends BaseActivity {


    @BindView(R.id.iv_web_back)
    ImageView ivWebBack;
    @BindView(R.id.tv_web_title)
    TextView tvWebTitle;
    @BindView(R.id.iv_web_share)
    ImageView ivWebShare;
    @BindView(R.id.webview)
    CustomWebView webview;
    private String title;
    private String url;
    private String shareFlag;
    private boolean htmlContent;

    @Override
    protected void initParams() {
        // This must run before initViews touches any bound field, because the BaseActivity
        // override of setContentView performs the view binding.
        setContentView(R.layout.activity_web);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        shareFlag = getIntent().getStringExtra("isShare");
        // When true, the url extra holds HTML markup rather than an address.
        htmlContent = getIntent().getBooleanExtra("isContent", false);
    }

    @Override
    protected void initViews() {
        webview.setCanTouchZoom(false);
        if (TextUtils.isEmpty(title)) {
            tvWebTitle.setText(getString(R.string.app_name));
        } else {
            tvWebTitle.setText(title);
        }

        // The share icon is hidden only when the extra is exactly "0"; a missing or null extra
        // leaves it visible.
        if (TextUtils.equals(shareFlag, "0")) {
            ivWebShare.setVisibility(View.INVISIBLE);
        } else {
            ivWebShare.setVisibility(View.VISIBLE);
        }

        // A null or empty url falls back to a fixed address, so the load step below never receives
        // an empty string.
        if (TextUtils.isEmpty(url)) {
            url = "http://www.fangdu.org.cn/";
        }

        WebSettings ws = webview.getSettings();
        // 判断网络是否已连接
        if (NetworkUtil.isNetworkConnected(this)) {
            // 有网络时按默认策略加载
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 无网络时优先使用缓存
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // 证书校验失败时中止加载
                handler.cancel();
            }
        });
        // 设置WebChromeClient类
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is ignored, so the bar keeps the title set above.
                super.onReceivedTitle(view, title);
            }
        });

        if (htmlContent) {
            // In content mode the url string is rendered as HTML with a null base URL and no
            // history URL.
            webview.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            // 加载需要显示的网页
            webview.loadUrl(url);
        }
    }

    @OnClick({R.id.iv_web_back, R.id.iv_web_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_web_back:
                onBackPressed();
                break;
            case R.id.iv_web_share:
                // After initViews, url holds the fallback address if none was given; in content
                // mode it holds the HTML text itself.
                ShareUtils.share(context, "default", url, null, null, null, findViewById(R.id.activity_mine_web));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the pages visited inside the WebView; the activity closes only when
        // there is no history left.
        if (webview.canGoBack()) {
            webview.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
        // After destroy, the field is cleared so the activity no longer references the destroyed
        // view.
        webview = null;
    }
}
