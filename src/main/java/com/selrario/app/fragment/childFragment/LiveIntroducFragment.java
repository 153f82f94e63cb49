/*
 * Builds the introduction tab for the item described by a LiveDetailInfo handed in through
 * newInstance. initViews fills the title, view count, start date and like count, renders the
 * item's HTML in the web view with a JavaScript bridge named "android", and asks
 * BottomLivePresenter for related content. The presenter answers through onBottomLiveLoaded, which
 * fills five horizontal lists or hides each section that came back empty, with this fragment as
 * the listener of every filled list. Taps on those items come back through onItemOpened, like
 * counts through onPositionChanged, and the host can check or close the image popup the bridge
 * reports.
 */
package com.selrario.app.fragment.childFragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.selrario.app.R;
import com.selrario.app.adapter.EduAdapter;
import com.selrario.app.adapter.LiveAdapter2;
import com.selrario.app.adapter.NewsAdapter2;
import com.selrario.app.adapter.VodAdapter2;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.BottomLive;
import com.selrario.app.bean.LiveDetailInfo;
import com.selrario.app.contract.BottomLiveCallback;
import com.selrario.app.contract.ItemOpenedCallback;
import com.selrario.app.presenter.BottomLivePresenter;
import com.selrario.app.presenter.LiveDetailPresenter;
import com.selrario.app.presenter.LivePresenter;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.RxBus;
import com.selrario.app.utils.WebViewHelper;
import com.selrario.app.view.CustomWebView;
import com.selrario.app.view.ImagePreviewPopup;

public class LiveIntroducFragment extends BaseFragment implements ItemOpenedCallback, BottomLiveCallback {

    @BindView(R.id.tv_vod_title)
    TextView tvVodTitle;
    @BindView(R.id.tv_introduc_browse)
    TextView tvIntroducBrowse;
    @BindView(R.id.tv_introduc_date)
    TextView tvIntroducDate;
    @BindView(R.id.tv_introduc_like)
    TextView tvIntroducLike;

    @BindView(R.id.wv_vod)
    CustomWebView wvVod;

    @BindView(R.id.ll_bottom_recommond)
    LinearLayout llBottomRecommond;
    @BindView(R.id.rcv_recommond)
    RecyclerView rcvRecommond;
    @BindView(R.id.ll_bottom_like)
    LinearLayout llBottomLike;
    @BindView(R.id.rcv_like)
    RecyclerView rcvLike;
    @BindView(R.id.ll_bottom_news)
    LinearLayout llBottomNews;
    @BindView(R.id.rcv_news)
    RecyclerView rcvNews;
    @BindView(R.id.ll_bottom_edu)
    LinearLayout llBottomEdu;
    @BindView(R.id.rcv_edu)
    RecyclerView rcvEdu;
    @BindView(R.id.ll_bottom_vod)
    LinearLayout llBottomVod;
    @BindView(R.id.rcv_vod)
    RecyclerView rcvVod;
    @BindView(R.id.ll_bottom_live)
    LinearLayout llBottomLive;
    @BindView(R.id.rcv_live)
    RecyclerView rcvLive;

    /**
     * Item being shown, read from the arguments in initViews; its status decides both the view
     * handed to the bridge and where onItemOpened dispatches.
     */
    private LiveDetailInfo detailInfo;

    /**
     * Created in initViews; onDestroy calls it without a null check, so it relies on initViews
     * having run.
     */
    private BottomLivePresenter presenter;
    private LiveAdapter2 recommondAdapter;
    private LiveAdapter2 likeAdapter;
    private NewsAdapter2 newsAdapter;
    private EduAdapter eduAdapter;
    private VodAdapter2 vodAdapter;

    /**
     * Last popup reported by the JavaScript bridge; it stays null until the page opens one, a case
     * isPopupDismissed and dismissPopup both allow for.
     */
    private ImagePreviewPopup popupWindow;

    public LiveIntroducFragment() {

    }


    /**
     * The key "liveDetailInfo" is read back in initViews, so both places must change together;
     * putParcelable requires the info to be Parcelable.
     */
    public static LiveIntroducFragment newInstance(LiveDetailInfo detailInfo) {

        LiveIntroducFragment fragment = new LiveIntroducFragment();
        Bundle args = new Bundle();
        args.putParcelable("liveDetailInfo", detailInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vod_introduce;
    }

    @Override
    protected void initViews() {
        // getArguments() is null when the fragment was made without newInstance, and this line
        // would then throw.
        detailInfo = (LiveDetailInfo) getArguments().get("liveDetailInfo");
        presenter = new BottomLivePresenter(context2, this);
        // The result comes back through onBottomLiveLoaded, which uses the adapters created at the
        // end of this method, so that callback must not run before initViews finishes.
        presenter.loadBottomLive(detailInfo.getLiveId());

        tvVodTitle.setText(detailInfo.getLiveName());
        tvIntroducBrowse.setText(detailInfo.getLiveHit());
        tvIntroducDate.setText(DateUtils.formatDate(detailInfo.getStartTime()));
        tvIntroducLike.setText(detailInfo.getLiveZan());

        // With a null base URL the HTML loads against about:blank, so relative links and image
        // paths in it have no site to resolve against; the text is decoded as UTF-8.
        wvVod.loadDataWithBaseURL(null, detailInfo.getContents(), "text/html", "UTF-8", null);

        //注册JS接口
        View view = null;
        // The bridge gets a view looked up in the host activity: coord_live when the status equals
        // "5", coord_vod otherwise; TextUtils.equals treats a null status as unequal, and
        // findViewById returns null if the host layout lacks the id.
        if ( TextUtils.equals(detailInfo.getLiveStatus(), "5")){
            view = getActivity().findViewById(R.id.coord_live);
        }else {
            view = getActivity().findViewById(R.id.coord_vod);
        }

        // Page scripts reach the bridge as the global object "android"; the callback keeps the
        // popup the bridge creates so the host can later query or close it.
        wvVod.addJavascriptInterface(
                new WebViewHelper.JsBridge(
                        getContext(),
                        view,
                        new WebViewHelper.JsBridge.PopupCallback() {
                            @Override
                            public void onPopupCreated(PopupWindow imagePreviewPopup) {
                                // The cast expects an ImagePreviewPopup; any other PopupWindow
                                // passed here would throw ClassCastException.
                                popupWindow = (ImagePreviewPopup) imagePreviewPopup;
                            }
                        }),
                "android");
        wvVod.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The helper runs only after the base class has handled the finished page.
                WebViewHelper.handlePageFinished(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // JavaScript is switched on each time a page starts loading, before the base
                // handling; without it the page's scripts could not call the bridge.
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时取消加载
                handler.cancel();
            }
        }); // 设置不用系统浏览器打开,直接显示在当前Webview

        //绑定5个列表
        LinearLayoutManager recommondLayoutManager = new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false);
        // Each of the five lists scrolls horizontally and gets its adapter now, empty until
        // bindBottomLists gives it items.
        rcvRecommond.setLayoutManager(recommondLayoutManager);
        recommondAdapter = new LiveAdapter2(context2);
        rcvRecommond.setAdapter(recommondAdapter);

        LinearLayoutManager likeLayoutManager = new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false);
        rcvLike.setLayoutManager(likeLayoutManager);
        likeAdapter = new LiveAdapter2(context2);
        rcvLike.setAdapter(likeAdapter);

        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false);
        rcvNews.setLayoutManager(newsLayoutManager);
        newsAdapter = new NewsAdapter2(context2);
        rcvNews.setAdapter(newsAdapter);

        LinearLayoutManager eduLayoutManager = new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false);
        rcvEdu.setLayoutManager(eduLayoutManager);
        eduAdapter = new EduAdapter(context2);
        rcvEdu.setAdapter(eduAdapter);

        // Despite its name this manager drives rcvVod; rcvLive gets no manager or adapter and is
        // hidden in onBottomLiveLoaded.
        LinearLayoutManager liveLayoutManager = new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false);
        rcvVod.setLayoutManager(liveLayoutManager);
        vodAdapter = new VodAdapter2(context2);
        rcvVod.setAdapter(vodAdapter);
    }

    /**
     * True when the bridge never reported a popup or the popup is no longer showing.
     */
    public boolean isPopupDismissed() {
        return popupWindow == null || !popupWindow.isShowing();
    }

    /**
     * Does nothing when no popup exists or it is already hidden.
     */
    public void dismissPopup(){
        if (popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    //图文列表点赞回调
    @Override
    public void onPositionChanged(int favorite) {
        // String.valueOf is needed because TextView.setText(int) would treat the count as a string
        // resource id and fail to find it.
        tvIntroducLike.setText(String.valueOf(favorite));
    }

    @Override
    public void onBottomLiveLoaded(BottomLive bottomLive) {
        // The live section is hidden on every load, whatever the result holds.
        llBottomLive.setVisibility(View.GONE);
        rcvLive.setVisibility(View.GONE);
        bindBottomLists(bottomLive);
    }

    /**
     * For each of the five lists in turn, a non-null, non-empty list goes to its adapter and this
     * fragment becomes the listener, so a tap returns through onItemOpened; a null or empty list
     * hides both the header layout and the list. Nothing here shows a section again, so a later
     * call with data would fill a list that stays hidden.
     */
    private void bindBottomLists(BottomLive bottomLive) {

        if (bottomLive.getRecommondList() != null && bottomLive.getRecommondList().size() > 0) {
            recommondAdapter.setItems(bottomLive.getRecommondList());
            recommondAdapter.setListener(this);
        } else {
            llBottomRecommond.setVisibility(View.GONE);
            rcvRecommond.setVisibility(View.GONE);
        }

        if (bottomLive.getLikeList() != null && bottomLive.getLikeList().size() > 0) {
            likeAdapter.setItems(bottomLive.getLikeList());
            likeAdapter.setListener(this);
        } else {
            llBottomLike.setVisibility(View.GONE);
            rcvLike.setVisibility(View.GONE);
        }

        if (bottomLive.getEduList() != null && bottomLive.getEduList().size() > 0) {
            eduAdapter.setItems(bottomLive.getEduList());
            eduAdapter.setListener(this);
        } else {
            llBottomEdu.setVisibility(View.GONE);
            rcvEdu.setVisibility(View.GONE);
        }

        if (bottomLive.getNewsList() != null && bottomLive.getNewsList().size() > 0) {
            newsAdapter.setItems(bottomLive.getNewsList());
            newsAdapter.setListener(this);
        } else {
            llBottomNews.setVisibility(View.GONE);
            rcvNews.setVisibility(View.GONE);
        }

        if (bottomLive.getVodList() != null && bottomLive.getVodList().size() > 0) {
            vodAdapter.setItems(bottomLive.getVodList());
            vodAdapter.setListener(this);
        } else {
            llBottomVod.setVisibility(View.GONE);
            rcvVod.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's event subscriptions after the base teardown.
        presenter.unsubscribeEvents();
    }

    @Override
    public void onItemOpened() {
        // Sends an IndexedObject to RxBus keyed by a presenter's class name: status "5" sends
        // index 1 under LivePresenter's name, any other status sends index 2 under
        // LiveDetailPresenter's name.
        if (TextUtils.equals(detailInfo.getLiveStatus(), "5")) {
            RxBus.getInstance().dispatch(LivePresenter.class.getName(), new IndexedObject(1, null));
        } else {
            RxBus.getInstance().dispatch(LiveDetailPresenter.class.getName(), new IndexedObject(2, null));
        }
    }
}
