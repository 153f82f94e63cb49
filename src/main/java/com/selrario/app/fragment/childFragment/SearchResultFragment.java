/*
 * Shows paged search results for one content type chosen by the "type" argument: news, live, vod,
 * class or famous. initViews builds a layout and adapter for that type, then wires pull-to-refresh
 * and scroll-to-end paging to loadData, which picks the ListPagePresenter method for the type. The
 * presenter answers through the ContentListCallback methods, each passing its page and restart
 * flag to the adapter, ending the spinner and adding a footer once no pages remain. A failed load
 * shows a randomly chosen placeholder image while the list is empty. search and loadData use the
 * presenter created in initViews, so they need the view set up first.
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
import com.selrario.app.presenter.ListPagePresenter;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

public class SearchResultFragment extends BaseFragment implements ContentListCallback {


    @BindView(R.id.rcv_child_tab)
   RecyclerView rcvChildTab;
    @BindView(R.id.sv_child_tab)
    SpringView svChildTab;
    @BindView(R.id.iv_child_nodata)
    ImageView ivChildNodata;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private ListPagePresenter presenter;

    /**
     * Updated from the hasMore flag of each load callback; its starting value is what
     * RecyclerLoadMore receives in initViews.
     */
    private boolean hasMore = true;
    //使用LinearLayoutManager还是GridLayoutManager
    //LinearLayoutManager为true,反之为false
    private boolean linearLayout = true;

    /**
     * Content type from the arguments; search and loadData may replace it, but the layout and
     * adapter are built only once, from the value read in initViews.
     */
    private String tabType;
    /**
     * Keyword of the latest request, reused by pull-to-refresh and load-more so paging continues
     * the same search.
     */
    private String keyword;
    private String lastKeyword;

    private LiveAdapter liveAdapter;
    private VodAdapter vodAdapter;
    private NewsAdapter newsAdapter;
    private EduInfoAdapter eduAdapter;
    private FamousAdapter famousAdapter;

    public SearchResultFragment() {
        // Required empty public constructor
    }


    /**
     * The "type" key is read back in initViews; a value other than the five that setupRecyclerView
     * handles leaves the list with no adapter.
     */
    public static SearchResultFragment newInstance(String type) {

        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_tab;
    }

    @Override
    protected void initViews() {
        presenter = new ListPagePresenter(context2, this);
        // tabType has to be set before setupRecyclerView, which builds the layout from it.
        tabType = getArguments().getString("type");
        setupRecyclerView();
        svChildTab.setHeader(new SpringHeader(context2));
        // onRefresh reloads from the first page with the current keyword; onLoadmore does nothing.
        svChildTab.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadData(tabType, true, keyword);
            }

            @Override
            public void onLoadmore() {

            }
        });
        // Built after setupRecyclerView so the linearLayout flag matches the chosen layout; each
        // trigger asks for more with restart false and the stored keyword.
        RecyclerLoadMore recyclerLoadMore = new RecyclerLoadMore(context2, rcvChildTab, hasMore, linearLayout);
        recyclerLoadMore.setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(tabType, false, keyword);
            }
        });

    }

    /**
     * Each known type creates only its own adapter, so the other four adapter fields stay null for
     * the life of the fragment; an empty or unknown type leaves the list with no layout manager or
     * adapter at all.
     */
    private void setupRecyclerView() {
        if (!TextUtils.isEmpty(tabType)) {
            LinearLayoutManager linearLayoutManager;
            GridLayoutManager gridLayoutManager;
            switch (tabType) {
                // News is a single vertical column with a divider decoration between rows.
                case "news":
                    linearLayout = true;
                    linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    rcvChildTab.setLayoutManager(linearLayoutManager);
                    rcvChildTab.addItemDecoration(new ListDividerDecoration(context2, 1,
                            1, R.color.dfdfdf));
                    newsAdapter = new NewsAdapter(context2, true);
                    rcvChildTab.setAdapter(newsAdapter);
                    break;
                case "live":
                    linearLayout = false;
                    // Live, vod and famous use a two-column vertical grid; setHasFixedSize tells
                    // the RecyclerView its own size does not change with the adapter's contents.
                    gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    rcvChildTab.setLayoutManager(gridLayoutManager);
                    rcvChildTab.setHasFixedSize(true);
                    liveAdapter = new LiveAdapter(context2);
                    rcvChildTab.setAdapter(liveAdapter);
                    break;
                case "vod":
                    linearLayout = false;
                    gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    rcvChildTab.setLayoutManager(gridLayoutManager);
                    rcvChildTab.setHasFixedSize(true);
                    vodAdapter = new VodAdapter(context2);
                    rcvChildTab.setAdapter(vodAdapter);
                    break;
                case "class":
                    linearLayout = true;
                    linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    rcvChildTab.setLayoutManager(linearLayoutManager);
                    rcvChildTab.setBackgroundColor(ContextCompat.getColor(context2, R.color.f5f5f5));
                    eduAdapter = new EduInfoAdapter(context2, true);
                    rcvChildTab.setAdapter(eduAdapter);
                    break;
                case "famous":
                    linearLayout = false;
                    rcvChildTab.setBackgroundColor(ContextCompat.getColor(context2, R.color.f5f5f5));
                    gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    rcvChildTab.setLayoutManager(gridLayoutManager);
                    rcvChildTab.setHasFixedSize(true);
                    famousAdapter = new FamousAdapter(context2);
                    rcvChildTab.setAdapter(famousAdapter);
                    break;
            }
        }
    }


    /**
     * Records the keyword, switches the type and restarts the load; the layout and adapter are not
     * rebuilt here, and each load callback writes to the adapter of its own type.
     */
    public void search(String keyword, String type) {
        lastKeyword = keyword;
        tabType = type;
        loadData(tabType, true, keyword);
    }

    /**
     * The raw type and keyword are stored before the empty check, so an empty type stays empty in
     * tabType while the request goes out as news; any unrecognised value also reaches loadNews
     * through the default branch. restart is passed through unchanged and comes back in the
     * matching callback.
     */
    public void loadData(String type, boolean restart, String keyword) {
        tabType = type;
        this.keyword = keyword;
        if (TextUtils.isEmpty(type)) {
            type = "news";
        }
        switch (type) {
            case "news":
                presenter.loadNews(restart, this.keyword);
                break;
            case "live":
                presenter.loadLives(restart, this.keyword);

                break;
            case "vod":
                presenter.loadVods(restart, this.keyword);
                break;
            case "class":
                presenter.loadEduList(restart, this.keyword);
                break;
            case "famous":
                presenter.loadFamousList(restart, this.keyword);
                break;
            default:
                presenter.loadNews(restart, this.keyword);
                break;

        }
    }

    /**
     * Hides the no-data view, records hasMore, hands the page and its restart flag to the adapter,
     * and stops the refresh or load spinner; once the last page arrives a footer is attached. The
     * four callbacks below follow the same steps for their own adapter.
     */
    @Override
    public void onNewsLoaded(boolean restart, List<NewsInfo> newsList, boolean hasMore) {
        llNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        newsAdapter.appendNews(restart, newsList);
        svChildTab.onFinishFreshAndLoad();
        if (!hasMore) {
            svChildTab.setFooter(new SpringFooter(context2));
        }
    }

    @Override
    public void onLivesLoaded(boolean restart, List<LiveInfo> liveInfos, boolean hasMore) {
        llNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        liveAdapter.addLives(restart, liveInfos);
        svChildTab.onFinishFreshAndLoad();
        if (!hasMore) {
            svChildTab.setFooter(new SpringFooter(context2));
        }
    }

    @Override
    public void onVodsLoaded(boolean restart, List<VodInfo> vodInfos, boolean hasMore) {
        llNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        vodAdapter.addVods(restart, vodInfos);
        svChildTab.onFinishFreshAndLoad();
        if (!hasMore) {
            svChildTab.setFooter(new SpringFooter(context2));
        }
    }

    @Override
    public void onEdusLoaded(boolean restart, List<EduInfo> eduInfos, boolean hasMore) {
        llNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        eduAdapter.addInfos(restart, eduInfos);
        svChildTab.onFinishFreshAndLoad();
        if (!hasMore) {
            svChildTab.setFooter(new SpringFooter(context2));
        }
    }

    @Override
    public void onFamousLoaded(boolean restart, List<FamousInfo> famousInfos, boolean hasMore) {
        llNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        famousAdapter.updateItems(restart, famousInfos);
        svChildTab.onFinishFreshAndLoad();
        if (!hasMore) {
            svChildTab.setFooter(new SpringFooter(context2));
        }
    }

    @Override
    public void onListLoadFailed() {
        // Since setupRecyclerView creates at most one adapter, this in effect checks whether the
        // current list is empty; a failure with rows already shown leaves them in place.
        if (eduAdapter != null && eduAdapter.getItemCount() == 0
                || newsAdapter != null && newsAdapter.getItemCount() == 0
                || vodAdapter != null && vodAdapter.getItemCount() == 0
                || liveAdapter != null && liveAdapter.getItemCount() == 0
                || famousAdapter != null && famousAdapter.getItemCount() == 0) {
            llNodata.setVisibility(View.VISIBLE);
            // Math.random() lies in [0, 1), so index runs from 1 to 5; for example 0.73 gives 3.65
            // + 1 = 4.65, cast down to 4.
            int index = (int) (Math.random() * 5 + 1);
            // The drawable is looked up by name in the app package, so index 4 asks for nodata4;
            // getIdentifier returns 0 when no such name exists.
            int imgId = getResources().getIdentifier("nodata" + index, "drawable", ContextUtil.getPackageName());
            ivChildNodata.setImageResource(imgId);
        }

        // The footer is set on every failure, whether or not the placeholder was shown.
        svChildTab.setFooter(new SpringFooter(context2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is set only in initViews, so it may still be null if the view was never
        // created.
        if (presenter != null) {
            presenter.unsubscribeEvents();
        }
    }
}
