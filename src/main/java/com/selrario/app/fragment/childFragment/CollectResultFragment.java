/*
 * Shows one user's collected items of a single type, chosen by the "type" argument: news, live,
 * vod, famous or class. initViews reads the user id and type, builds the layout manager and
 * adapter for that type, and requests the first page. It then wires pull-to-refresh and
 * scroll-to-end paging to loadData. loadData forwards to the matching ColumnListPresenter method,
 * and the presenter answers through the ContentListCallback methods. Each of those feeds one
 * adapter, ends the SpringView animation and adds a footer once no pages remain, while
 * onListLoadFailed shows a random no-data image when an adapter is empty.
 */
package com.selrario.app.fragment.childFragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrario.app.R;
import com.selrario.app.adapter.EduInfoAdapter;
import com.selrario.app.adapter.FamousAdapter;
import com.selrario.app.adapter.LiveAdapter;
import com.selrario.app.adapter.NewsAdapter;
import com.selrario.app.adapter.VodAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.bean.FamousInfo;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.contract.ContentListCallback;
import com.selrario.app.presenter.ColumnListPresenter;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

/**
 * 个人收藏界面的Fragment
 */

public class CollectResultFragment extends BaseFragment implements ContentListCallback {
    /**
     * These four views are assigned by CollectResultFragment_ViewBinding from the view it is
     * given, so they are null before binding and after unbind.
     */
    @BindView(R.id.rcv_child_tab) RecyclerView rcvChildTab;
    @BindView(R.id.sv_child_tab) SpringView svChildTab;
    @BindView(R.id.iv_child_nodata) ImageView ivChildNodata;
    @BindView(R.id.ll_nodata) LinearLayout llNodata;

    /**
     * Starts as the "type" argument and is overwritten by switchTab and by every loadData call.
     */
    private String tabType;
    /**
     * Updated by each load callback, but RecyclerLoadMore gets a copy of this primitive once in
     * initViews, while it is still true.
     */
    private boolean hasMore = true;
    /**
     * Read from appHelper under "userId" with a null default, and passed to every presenter load.
     */
    private String userId;
    private ColumnListPresenter presenter;

    /**
     * setupRecyclerView creates only the adapter for tabType, so the others stay null; the null
     * checks in onListLoadFailed depend on this.
     */
    private NewsAdapter newsAdapter;
    private LiveAdapter liveAdapter;
    private VodAdapter vodAdapter;
    private FamousAdapter famousAdapter;
    private EduInfoAdapter classAdapter;
    /**
     * Set by setupRecyclerView to true for news and class and false for the grid types, then
     * handed to RecyclerLoadMore.
     */
    private boolean linearLayout = true;// 是否是布局管理器显示形式

    /**
     * initViews reads the type back through getArguments(), so a fragment built without this
     * factory has no arguments to read.
     */
    public static CollectResultFragment newInstance(String type) {
        CollectResultFragment fragment = new CollectResultFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_child_tab;
    }

    /**
     * tabType must be set before setupRecyclerView, because a switch on a null String throws
     * NullPointerException. The presenter must exist before loadData sends the first request.
     */
    @Override protected void initViews() {
        userId = appHelper.getString("userId", null);
        presenter = new ColumnListPresenter(context2, this);
        tabType = getArguments().getString("type");

        setupRecyclerView();
        loadData(tabType, true);

        svChildTab.setHeader(new SpringHeader(context2));
        // Pull-down reloads with isRefresh true. onLoadmore stays empty because paging comes from
        // RecyclerLoadMore below.
        svChildTab.setListener(new SpringView.OnFreshListener() {
            @Override public void onRefresh() {// 刷新
                loadData(tabType, true);
            }

            @Override public void onLoadmore() { }// 加载更多
        });
        // Built after setupRecyclerView so that linearLayout already matches the layout manager.
        // Its listener asks for the next batch with isRefresh false.
        new RecyclerLoadMore(context2, rcvChildTab, hasMore, linearLayout).setOnLoadMoreListener(
                new RecyclerLoadMore.OnLoadMoreListener() {
                    @Override public void onLoadMore() {
                        loadData(tabType, false);
                    }
                });
    }

    /**
     * Unknown type strings match no case and leave the list without a layout manager or adapter.
     * Each matched type creates exactly one adapter.
     */
    private void setupRecyclerView() {
        switch (tabType) {
            case "news":
                linearLayout = true;
                LinearLayoutManager linearLayoutManager =
                        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                rcvChildTab.setLayoutManager(linearLayoutManager);
                // Only the news list gets a divider decoration, in color dfdfdf.
                rcvChildTab.addItemDecoration(
                        new ListDividerDecoration(context2, LinearLayoutManager.VERTICAL, 1,
                                R.color.dfdfdf));
                newsAdapter = new NewsAdapter(context2, true);
                rcvChildTab.setAdapter(newsAdapter);
                break;
            case "live":
                // live, vod and famous share the same two-column vertical grid and differ only in
                // adapter, plus a background color for famous.
                linearLayout = false;
                GridLayoutManager gridLayoutManager =
                        new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                rcvChildTab.setLayoutManager(gridLayoutManager);
                rcvChildTab.setHasFixedSize(true);
                liveAdapter = new LiveAdapter(context2);
                rcvChildTab.setAdapter(liveAdapter);
                break;
            case "vod":
                linearLayout = false;
                GridLayoutManager gridLayoutManager2 =
                        new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                rcvChildTab.setLayoutManager(gridLayoutManager2);
                rcvChildTab.setHasFixedSize(true);
                vodAdapter = new VodAdapter(context2);
                rcvChildTab.setAdapter(vodAdapter);
                break;
            case "famous":
                linearLayout = false;
                rcvChildTab.setBackgroundColor(ContextCompat.getColor(context2, R.color.f5f5f5));
                GridLayoutManager gridLayoutManager3 =
                        new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                rcvChildTab.setLayoutManager(gridLayoutManager3);
                rcvChildTab.setHasFixedSize(true);
                famousAdapter = new FamousAdapter(context2);
                rcvChildTab.setAdapter(famousAdapter);
                break;
            case "class":
                linearLayout = true;
                LinearLayoutManager linearLayoutManager2 =
                        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                rcvChildTab.setLayoutManager(linearLayoutManager2);
                rcvChildTab.setBackgroundColor(ContextCompat.getColor(context2, R.color.f5f5f5));
                classAdapter = new EduInfoAdapter(context2, true);
                rcvChildTab.setAdapter(classAdapter);
                break;
        }
    }

    /**
     * Only tabType and the request change. The layout manager and adapter stay as set up for the
     * type given at creation, and the first page is requested with isRefresh true.
     */
    public void switchTab(String type) {
        tabType = type;
        loadData(type, true);
    }

    /**
     * Null or empty types fall back to "news", and any other unmatched type also reaches loadNews
     * through default. For example, "" and "abc" both call presenter.loadNews, but tabType keeps
     * the raw value.
     */
    public void loadData(String type, boolean isRefresh) {
        tabType = type;
        switch (TextUtils.isEmpty(type) ? "news" : type) {
            case "news":
                presenter.loadNews(isRefresh, userId);
                break;
            case "vod":
                presenter.loadVods(isRefresh, userId);
                break;
            case "live":
                presenter.loadLives(isRefresh, userId);
                break;
            case "famous":
                presenter.loadFamous(isRefresh, userId);
                break;
            case "class":
                presenter.loadEdus(isRefresh, userId);
                break;
            default:
                presenter.loadNews(isRefresh, userId);
                break;
        }
    }

    /**
     * Hides the no-data image, keeps the new hasMore, and gives the adapter isRefresh together
     * with the batch. It then stops the header or load animation and adds a footer on the last
     * page. The four callbacks below repeat this with their own adapter. Each one relies on
     * setupRecyclerView having created that adapter for the current type.
     */
    @Override public void onNewsLoaded(boolean isRefresh, List<NewsInfo> data, boolean hasMore) {
        ivChildNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        newsAdapter.appendNews(isRefresh, data);
        svChildTab.onFinishFreshAndLoad();
        if (!hasMore) svChildTab.setFooter(new SpringFooter(context2));
    }

    @Override public void onLivesLoaded(boolean isRefresh, List<LiveInfo> data, boolean hasMore) {
        ivChildNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        liveAdapter.addLives(isRefresh, data);
        svChildTab.onFinishFreshAndLoad();
        if (!hasMore) svChildTab.setFooter(new SpringFooter(context2));
    }

    @Override public void onVodsLoaded(boolean isRefresh, List<VodInfo> data, boolean hasMore) {
        ivChildNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        vodAdapter.addVods(isRefresh, data);
        svChildTab.onFinishFreshAndLoad();
        if (!hasMore) svChildTab.setFooter(new SpringFooter(context2));
    }

    @Override public void onEdusLoaded(boolean isRefresh, List<EduInfo> data, boolean hasMore) {
        ivChildNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        classAdapter.addInfos(isRefresh, data);
        svChildTab.onFinishFreshAndLoad();
        if (!hasMore) svChildTab.setFooter(new SpringFooter(context2));
    }

    @Override public void onFamousLoaded(boolean isRefresh, List<FamousInfo> data, boolean hasMore) {
        ivChildNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        famousAdapter.updateItems(isRefresh, data);
        svChildTab.onFinishFreshAndLoad();
        if (!hasMore) svChildTab.setFooter(new SpringFooter(context2));
    }

    /**
     * Sets the footer even when more pages might exist. The no-data view appears only if a created
     * adapter holds zero items, so a failed next-page load keeps the rows already shown.
     */
    @Override public void onListLoadFailed() {
        svChildTab.onFinishFreshAndLoad();
        svChildTab.setFooter(new SpringFooter(context2));
        if ((classAdapter != null && classAdapter.getItemCount() == 0) || (newsAdapter != null
                && newsAdapter.getItemCount() == 0) || (vodAdapter != null
                && vodAdapter.getItemCount() == 0) || (liveAdapter != null
                && liveAdapter.getItemCount() == 0) || (famousAdapter != null
                && famousAdapter.getItemCount() == 0)) {
            llNodata.setVisibility(View.VISIBLE);
            // Math.random() lies in [0,1), so the product plus 1 lies in [1,6) and truncates to 1
            // through 5. For example, 0.73 gives 4.65, which becomes 4 and the name "nodata4".
            int i = (int) (Math.random() * 5D + 1D);// 随机一张nodata的图片显示
            // getIdentifier returns 0 when no drawable has that name in the package.
            int drawableRes =
                    getResources().getIdentifier("nodata" + i, "drawable", ContextUtil.getPackageName());
            ivChildNodata.setImageResource(drawableRes);
        }
    }

    /**
     * The null check covers destruction before initViews created the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.unsubscribeEvents();
    }
}
