/*
 * Shows HTML detail text in a CustomWebView. The "type" extra picks which presenter request runs
 * with the "loadId" extra: "famous" or "class". The presenter returns the HTML through
 * TextCallback.onMessage, which loads it as a string. A JavaScript bridge named "android" may
 * create an image preview popup; the popup is kept so that back closes it before leaving the
 * screen.
 */
package com.selrario.app.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.contract.TextCallback;
import com.selrario.app.presenter.IntroPresenter;
import com.selrario.app.utils.WebViewHelper;
import com.selrario.app.view.CustomWebView;
import com.selrario.app.view.ImagePreviewPopup;

public class IntroduceDetailActivity extends BaseActivity implements TextCallback {

    @BindView(R.id.tv_web_title)
    TextView tvWebTitle;
    @BindView(R.id.webview)
    CustomWebView webview;
    @BindView(R.id.iv_web_share)
    ImageView ivWebShare;

    private ImagePreviewPopup sharePopup;
    private IntroPresenter introducePresenter;
    /**
     * Both come from intent extras and may be null.
     */
    private String type, loadId;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initViews() {
        type = getIntent().getStringExtra("type");
        loadId = getIntent().getStringExtra("loadId");
        // INVISIBLE keeps the share icon's layout space but hides it. Nothing in this screen shows
        // it again.
        ivWebShare.setVisibility(View.INVISIBLE);
        introducePresenter = new IntroPresenter(context, this);
        // TextUtils.equals accepts null. Any other type leaves the default title and loads
        // nothing.
        if (TextUtils.equals(type, "famous")) {
            tvWebTitle.setText(getString(R.string.famous_detail));
            introducePresenter.loadFamousDetail(loadId);
        } else if (TextUtils.equals(type, "class")) {
            tvWebTitle.setText("详情简介");
            introducePresenter.loadClassIntroduce(loadId);
        }
        // Exposes the bridge to page scripts under the name "android". Its popup callback stores
        // the created popup so onBackPressed can close it.
        webview.addJavascriptInterface(new WebViewHelper.JsBridge(context, findViewById(R.id.activity_mine_web),
                new WebViewHelper.JsBridge.PopupCallback() {
                    @Override
                    public void onPopupCreated(PopupWindow popupWindow) {
                        sharePopup = (ImagePreviewPopup) popupWindow;
                    }

                }), "android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebViewHelper.handlePageFinished(view);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page with a certificate error is never loaded: the handler cancels it.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // JavaScript is switched on at the start of every page load so the bridge is
                // usable.
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    @OnClick({R.id.iv_web_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_web_back:
                finish();
                break;
        }
    }

    @Override
    public void onMessage(String body) {
        // A null base URL with UTF-8 HTML: the body is rendered from the string, not fetched.
        webview.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
    }


    @Override
    public void onBackPressed() {
        // The first back press closes an open preview popup; only a later press leaves the screen.
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
