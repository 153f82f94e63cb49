/*
 * Shows the detail of one famous work whose id arrives in the "worksId" intent extra. initViews
 * requests the detail from the presenter with the stored user id, shows a title bar once the page
 * has scrolled far enough, and sets up the WebView with a JavaScript bridge and a client.
 * onDetailLoaded stores the detail, fills the image and text fields, and renders the HTML
 * description. A tap on the image opens a preview once the detail exists. Back first dismisses a
 * popup that the bridge created, if one is showing.
 */
package com.selrario.app.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.FamousWorksDetail;
import com.selrario.app.contract.FamousWorksDetailCallback;
import com.selrario.app.presenter.FamousWorksDetailPresenter;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.WebViewHelper;
import com.selrario.app.view.CustomScrollView;
import com.selrario.app.view.ImagePreviewPopup;

/**
 * 名家作品详情
 */

public class FamousWorkActivity extends BaseActivity implements FamousWorksDetailCallback {

  @BindView(R.id.tv_works_title)
  TextView tvWorksTitle;
  @BindView(R.id.tv_works_rule)
  TextView tvWorksRule;
  @BindView(R.id.tv_works_material)
  TextView tvWorksMaterial;
  @BindView(R.id.tv_works_year)
  TextView tvWorksYear;
  @BindView(R.id.tv_works_shape)
  TextView tvWorksShape;
  @BindView(R.id.tv_works_quality)
  TextView tvWorksQuality;
  @BindView(R.id.wv_works)
  WebView wvWorks;
  @BindView(R.id.rl_works_titlebar)
  RelativeLayout rlWorksTitlebar;
  @BindView(R.id.scroll_works)
  CustomScrollView scrollWorks;
  @BindView(R.id.iv_works_img)
  ImageView ivWorksImg;
  @BindView(R.id.tv_works_num)
  TextView tvWorksNum;

  /**
   * 作品ID
   */
  private String worksId;

  /**
   * 作品详情
   */
  private FamousWorksDetail detail;

  /**
   * Set only by the bridge's popup callback, and the cast there throws if the window is not an
   * ImagePreviewPopup. The preview opened by tapping the image is a separate local instance and is
   * not stored here.
   */
  private ImagePreviewPopup popupWindow;

  /**
   * Created in initViews with this activity as its callback, so results arrive in onDetailLoaded.
   */
  private FamousWorksDetailPresenter presenter;

  @Override
  protected void initParams() {
    setContentView(R.layout.activity_famous_work);

  }

  @Override
  protected void initViews() {
    worksId = getIntent().getStringExtra("worksId");
    presenter = new FamousWorksDetailPresenter(context, this);
    // Falls back to the user id "0" when none is stored.
    presenter.loadFamousWorksDetail(worksId, appHelper.getString("userId", "0"));

    scrollWorks.setOnScrollListener(new CustomScrollView.OnScrollListener() {
      @Override
      public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The threshold is 315 dp converted to pixels by ScreenUtils. At or past it the extra
        // title bar is shown, and above it the bar is hidden.
        if (scrollY >= ScreenUtils.dpToPx(context, 315.0F)) {
          rlWorksTitlebar.setVisibility(View.VISIBLE);
        } else {
          rlWorksTitlebar.setVisibility(View.GONE);
        }
      }
    });

    // 设置JS注入监听
    wvWorks.addJavascriptInterface(
      new WebViewHelper.JsBridge(this, findViewById(R.id.activity_famous_work), new WebViewHelper.JsBridge.PopupCallback() {
        @Override
        public void onPopupCreated(PopupWindow window) {
          popupWindow = (ImagePreviewPopup) window;
        }
      })
      , "android");

    // 设置WebView属性
    wvWorks.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewHelper.handlePageFinished(view);
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError
        sslError) {
        // cancel() aborts a load that hits an SSL error instead of proceeding with it.
        sslErrorHandler.cancel();
      }

      @Override
      public void onPageStarted(WebView webview, String url, Bitmap favicon) {
        // JavaScript is enabled on each page start, before the page begins loading.
        webview.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(webview, url, favicon);
      }
    });
  }

  @OnClick({R.id.iv_works_img, R.id.iv_works_share, R.id.iv_works_back, R.id.iv_works_title_share,
    R.id.iv_works_white_back})
  public void onClick(View view) {
    switch (view.getId()) {
      // Either back icon finishes the activity.
      case R.id.iv_works_back:
      case R.id.iv_works_white_back:
        finish();
        break;

      case R.id.iv_works_img:
        // detail stays null until onDetailLoaded, so taps before the data arrives do nothing.
        if (detail != null) {
          // 预览大图
          ImagePreviewPopup imagePopup = new ImagePreviewPopup(context);
          if (!imagePopup.isShowing()) {
            imagePopup.showImage(detail.getSdPic(), true);
            imagePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
          }
        }
        break;
    }
  }

  @Override
  public void onDetailLoaded(FamousWorksDetail detail) {
    this.detail = detail;

    // 加载作品图片
    loadingHelper.loadImage(detail.getSdPic(), ivWorksImg);

    // Prefixes the id, so a works id of 12 is shown as "No.12".
    tvWorksNum.setText("No." + detail.getWorksId());
    tvWorksTitle.setText(detail.getWorksName());
    tvWorksRule.setText(detail.getWorksSize());
    tvWorksMaterial.setText(detail.getMaterial());
    tvWorksYear.setText(detail.getWorksYears());
    tvWorksShape.setText(detail.getShape());
    tvWorksQuality.setText(detail.getQuality());

    // 加载图文数据
    wvWorks.loadDataWithBaseURL("", detail.getDesc(), "text/html", "UTF-8", null);
  }

  @Override
  public void onBackPressed() {
    // The first back press closes the bridge popup, and the next one leaves the screen.
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    } else {
      super.onBackPressed();
    }
  }
}
