/*
 * Shows one video's details, including the title, click count, date and like count taken from the
 * VodDetailInfo argument. The HTML body is rendered in a web view that exposes a JavaScript
 * bridge. initViews also asks BottomVodPresenter for related lists, and the presenter answers
 * through onBottomVodLoaded. Each list is then filled, with this fragment as item listener, or
 * hidden when empty. Opening any list item sends a bus event. The bridge hands back its image
 * preview popup, which isPopupNotShowing and dismissPopup query. onDestroyView tears the web view
 * down.
 */
package com.selrario.app.fragment.childFragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.selrario.app.bean.BottomVod;
import com.selrario.app.bean.VodDetailInfo;
import com.selrario.app.contract.ItemOpenedCallback;
import com.selrario.app.contract.BottomVodCallback;
import com.selrario.app.presenter.VodDetailPresenter;
import com.selrario.app.presenter.BottomVodPresenter;
import com.selrario.app.utils.RxBus;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.WebViewHelper;
import com.selrario.app.view.CustomWebView;
import com.selrario.app.view.ImagePreviewPopup;

public class VodIntroducFragment extends BaseFragment implements ItemOpenedCallback, BottomVodCallback {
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
     * Two VodAdapter2 instances drive separate rows: this one the recommended list, likeAdapter
     * the liked list.
     */
    private VodAdapter2 recommondAdapter;
    private VodAdapter2 likeAdapter;
    private NewsAdapter2 newsAdapter;
    private EduAdapter eduAdapter;
    private LiveAdapter2 liveAdapter;
    private VodDetailInfo vodDetailInfo;
    private BottomVodPresenter presenter;
    /**
     * Set by the bridge callback once the bridge creates an image preview popup, and null until
     * then.
     */
    private ImagePreviewPopup popupWindow;


    public static VodIntroducFragment newInstance(VodDetailInfo vodDetailInfo) {
        VodIntroducFragment fragment = new VodIntroducFragment();
        Bundle args = new Bundle();
        args.putParcelable("vodDetailInfo",vodDetailInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vod_introduce;
    }

    @Override
    protected void initViews() {
         // Uses the same argument key as newInstance, read with get and a cast instead of
         // getParcelable.
         vodDetailInfo = (VodDetailInfo) getArguments().get("vodDetailInfo");
         presenter = new BottomVodPresenter(context2, this);
         // Results arrive through onBottomVodLoaded, which fills the adapters created further down
         // in this method.
         presenter.loadBottomVod(vodDetailInfo.getVodId());
         //绑定数据
         tvVodTitle.setText(vodDetailInfo.getVodName()) ;
         tvIntroducBrowse.setText(vodDetailInfo.getVodClickNum());
         tvIntroducDate.setText(DateUtils.formatDate(vodDetailInfo.getVodTime()));
         tvIntroducLike.setText(vodDetailInfo.getVodZan());

        //webView设置
        wvVod.loadDataWithBaseURL(null, vodDetailInfo.getVodContents(), "text/html", "UTF-8", null);
        // The bridge is visible to page scripts under the name "android". It is given the
        // activity's coord_vod view, looked up through getActivity(), so the fragment must be
        // attached when initViews runs.
        wvVod.addJavascriptInterface(new WebViewHelper.JsBridge(getContext(), getActivity().findViewById(R.id.coord_vod),new WebViewHelper.JsBridge.PopupCallback() {
            @Override
            public void onPopupCreated(PopupWindow popupWindow) {
                VodIntroducFragment.this.popupWindow = (ImagePreviewPopup) popupWindow;
            }
        }), "android");
        wvVod.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs WebViewHelper.handlePageFinished on the web view each time a page finishes
                // loading.
                WebViewHelper.handlePageFinished(view);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // JavaScript is switched on as each page starts loading, so the page's scripts and
                // the bridge can run; onDestroyView switches it off again.
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageStarted(view, url, favicon);
            }
        });

        //底部列表展示
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false);
        // Each row gets its own horizontal LinearLayoutManager, because a RecyclerView refuses a
        // layout manager that is already attached to another one.
        rcvRecommond.setLayoutManager(layoutManager1);
        recommondAdapter = new VodAdapter2(context2);
        rcvRecommond.setAdapter(recommondAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false);
        rcvLike.setLayoutManager(layoutManager2);
        likeAdapter = new VodAdapter2(context2);
        rcvLike.setAdapter(likeAdapter);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false);
        rcvNews.setLayoutManager(layoutManager3);
        newsAdapter = new NewsAdapter2(context2);
        rcvNews.setAdapter(newsAdapter);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false);
        rcvLive.setLayoutManager(layoutManager4);
        liveAdapter = new LiveAdapter2(context2);
        rcvLive.setAdapter(liveAdapter);

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false);
        rcvEdu.setLayoutManager(layoutManager5);
        eduAdapter = new EduAdapter(context2);
        rcvEdu.setAdapter(eduAdapter);
    }

    @Override
    public void onPositionChanged(int position) {
        // Shows the given number as the text of the like-count view.
        tvIntroducLike.setText(String.valueOf(position));
    }

    @Override
    public void onBottomVodLoaded(BottomVod bottomVod) {
        // The bottom video section is hidden on every load, because bindBottomLists never touches
        // it.
        llBottomVod.setVisibility(View.GONE);
        rcvVod.setVisibility(View.GONE);
        bindBottomLists(bottomVod);
    }

    /**
     * Handles five lists in turn. A null or empty list hides its header and RecyclerView;
     * otherwise the list fills the adapter and this fragment becomes the item listener. For
     * example, an empty likeList hides llBottomLike and rcvLike while the other rows still show.
     * Sections are only ever hidden here, so a later load that has data leaves an already hidden
     * section hidden.
     */
    private void bindBottomLists(BottomVod bottomVod) {
        //推荐视频
        if (bottomVod.getRecommondList() != null && bottomVod.getRecommondList().size() > 0) {
            recommondAdapter.setItems(bottomVod.getRecommondList());
            recommondAdapter.setListener(this);
        } else {
            llBottomRecommond.setVisibility(View.GONE);
            rcvRecommond.setVisibility(View.GONE);
        }
        if (bottomVod.getLikeList() != null && bottomVod.getLikeList().size() > 0) {
            likeAdapter.setItems(bottomVod.getLikeList());
            likeAdapter.setListener(this);
        } else {
            llBottomLike.setVisibility(View.GONE);
            rcvLike.setVisibility(View.GONE);
        }
        if (bottomVod.getNewsList() != null && bottomVod.getNewsList().size() > 0) {
            newsAdapter.setItems(bottomVod.getNewsList());
            newsAdapter.setListener(this);
        } else {
            llBottomNews.setVisibility(View.GONE);
            rcvNews.setVisibility(View.GONE);
        }
        //在线课堂
        if (bottomVod.getEduList() != null && bottomVod.getEduList().size() > 0) {
            eduAdapter.setItems(bottomVod.getEduList());
            eduAdapter.setListener(this);
        } else {
            llBottomEdu.setVisibility(View.GONE);
            rcvEdu.setVisibility(View.GONE);
        }
        //直播栏目
        if (bottomVod.getLiveList() != null && bottomVod.getLiveList().size() > 0) {
            liveAdapter.setItems(bottomVod.getLiveList());
            liveAdapter.setListener(this);
        } else {
            llBottomLive.setVisibility(View.GONE);
            rcvLive.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemOpened() {
        // Posts an IndexedObject with code 2 under VodDetailPresenter's class name whenever an
        // item in any bottom list is opened.
        RxBus.getInstance().dispatch(VodDetailPresenter.class.getName(),new IndexedObject(2,null));
    }

    /**
     * Also returns true when no popup has been created yet; dismissPopup uses the same null check.
     */
    public boolean isPopupNotShowing() {
        return popupWindow == null || !popupWindow.isShowing();
    }

    public void dismissPopup()
    {
        if (popupWindow!=null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check skips teardown when the web view field is null.
        if (wvVod != null)
        {
            //移除wvVod
            ViewParent parent = wvVod.getParent();
            if(parent != null){
                ((ViewGroup) parent).removeView(wvVod);
            }
            // The web view was detached from its parent first because it has to leave the view
            // hierarchy before destroy. After destroy it must not be used again.
            wvVod.stopLoading();
            wvVod.getSettings().setJavaScriptEnabled(false);
            wvVod.clearHistory();
            wvVod.removeAllViews();
            wvVod.destroy();
        }

    }

}
