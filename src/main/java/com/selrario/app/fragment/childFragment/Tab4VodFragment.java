/*
 * Drives the video-on-demand home screen: a banner, a swipeable grid of channel tabs, and two
 * two-column vod lists for hot and new items. initViews sends three independent HomePresenter
 * requests for tabs, banners and hot vods, and pull-to-refresh repeats all three. Each answer
 * fills its part of the screen and stops the spring animation. The loaded tab list is kept in
 * tabs, so both "more" icons and tab taps can pass it to Navigator with live mode off.
 */
package com.selrario.app.fragment.childFragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.BannerPagerAdapter;
import com.selrario.app.adapter.GridAdapter;
import com.selrario.app.adapter.VodAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.bean.VodHotInfo;
import com.selrario.app.contract.VodHotCallback;
import com.selrario.app.presenter.HomePresenter;
import com.selrario.app.utils.BannerHelper;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频点播-为你推荐、置顶 首页
 */
public class Tab4VodFragment extends BaseFragment implements VodHotCallback {

    @BindView(R.id.index_banner)
    Banner indexBanner;
    @BindView(R.id.vp_live_top)
    ViewPager vpLiveTop;
    @BindView(R.id.rcv_live_recommond)
    RecyclerView rcvLiveRecommond;
    @BindView(R.id.rcv_live_latest)
    RecyclerView rcvLiveLatest;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.tv_index_banner_label)
    TextView tvBannerLabel;
    @BindView(R.id.tv_live_recommond_title)
    TextView tvLiveRecommondTitle;
    @BindView(R.id.iv_live_latest_more)
    ImageView ivLiveLatestMore;
    @BindView(R.id.sv_video)
    SpringView svVideo;

    /**
     * Null until onTabsLoaded runs; the "more" icons pass whatever it holds at click time to
     * Navigator.
     */
    private List<TabInfo> tabs;
    private HomePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4_live;
    }

    @Override
    protected void initViews() {
        presenter = new HomePresenter(context2, this);
        tvLiveRecommondTitle.setText(getString(R.string.vod_recommond));

        // The three requests are independent. Each callback calls svVideo.onFinishFreshAndLoad() on arrival,
        // whichever finishes first.
        presenter.loadTabs();
        presenter.loadBanners();
        presenter.loadHotVod();

        // With nested scrolling off, these lists do not share their scroll gestures with an
        // enclosing scrolling parent.
        rcvLiveLatest.setNestedScrollingEnabled(false);
        rcvLiveRecommond.setNestedScrollingEnabled(false);
        final GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        rcvLiveRecommond.setLayoutManager(manager1);
        rcvLiveRecommond.setHasFixedSize(true);
        final GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        rcvLiveLatest.setLayoutManager(manager2);
        rcvLiveLatest.setHasFixedSize(true);
        // hotAdapter fills the recommend list and newAdapter the latest list, and onVodHotLoaded
        // writes to both.
        hotAdapter = new VodAdapter(context2);
        rcvLiveRecommond.setAdapter(hotAdapter);
        newAdapter = new VodAdapter(context2);
        rcvLiveLatest.setAdapter(newAdapter);
        svVideo.setHeader(new SpringHeader(context2));
        svVideo.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadTabs();
                presenter.loadBanners();
                presenter.loadHotVod();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    /**
     * Both icons open the full listing with live mode off and the current tabs.
     */
    @OnClick({R.id.iv_live_latest_more, R.id.iv_live_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_live_latest_more:
            case R.id.iv_live_more:
                Navigator.openVideoMore(context2, false, tabs);
                break;
        }
    }

    @Override
    public void onTabsLoaded(List<TabInfo> tabs) {
        // The list is stored before the pages are built, so later "more" clicks and tab taps see
        // the same list.
        this.tabs = tabs;
        initTabPages(tabs);
        svVideo.onFinishFreshAndLoad();
    }

    @Override
    public void onBannersLoaded(List<BannerInfo> list) {
        // BannerHelper fills indexBanner and its label from the loaded list.
        BannerHelper.setupBanner(context2, list, indexBanner, tvBannerLabel);
        svVideo.onFinishFreshAndLoad();
    }

    @Override
    public void onVodHotLoaded(VodHotInfo info) {
        // getHotList() goes to the recommend grid and getNewList() to the latest grid.
        hotAdapter.setVods(info.getHotList());
        newAdapter.setVods(info.getNewList());
        svVideo.onFinishFreshAndLoad();
    }

    private void initTabPages(final List<TabInfo> tabs) {
        List<View> tabViews = new ArrayList<>();
        int itemCount = 8; //默认每页item个数
        if (tabs.size() <= itemCount) {
            itemCount = tabs.size();
        }
        // With 19 tabs this gives ceil(19/8) = 3 pages and with 5 tabs one page of 5. An empty
        // list gives NaN, which casts to 0 pages.
        int pageCount = (int) Math.ceil(tabs.size() * 1.0 / itemCount);
        for (int i = 0; i < pageCount; i++) {
            GridView itemview = new GridView(context2);
            int pad = ScreenUtils.dpToPx(context2, 5);
            itemview.setPadding(pad, pad, pad, pad);
            itemview.setGravity(Gravity.CENTER);
            itemview.setNumColumns(4);
            itemview.setVerticalSpacing(pad);
            itemview.setHorizontalSpacing(pad);
            // Each page's GridAdapter receives the whole list, its page index i and the page size
            // itemCount.
            itemview.setAdapter(new GridAdapter(context2, tabs, i, itemCount));
            tabViews.add(itemview);
            itemview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemview, int position, long id) {
                    // The page is read when the tap happens. For example, position 3 on the third
                    // page (index 2) gives 2*8+3 = 19, the twentieth tab. With eight or fewer tabs
                    // there is only page 0, so the position itself is the tab index.
                    int pageIndex = vpLiveTop.getCurrentItem();
                    int tabIndex = pageIndex * 8 + position;
                    Navigator.openVideoMoreAt(context2, false, tabs, tabIndex);
                }
            });
        }

        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(tabViews);
        vpLiveTop.setAdapter(pagerAdapter);
        pageIndicatorView.setAnimationType(AnimationType.WORM);
        pageIndicatorView.setRadius(3);
        pageIndicatorView.setViewPager(vpLiveTop);
        // The dot count matches the number of pages, and setViewPager makes the indicator follow
        // the swipes.
        pageIndicatorView.setCount(tabViews.size());
    }

    /**
     * Both are assigned in initViews, before any refresh can run.
     */
    private VodAdapter hotAdapter;
    private VodAdapter newAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the view field has already been cleared when the
        // fragment is destroyed.
        if (indexBanner != null) {
            indexBanner.releaseBanner();
        }
    }
}
