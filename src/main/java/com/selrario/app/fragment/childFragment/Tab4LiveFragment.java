/*
 * Builds the live-replay home screen: a banner, a paged grid of channel tabs, and two two-column
 * lists for recommended and latest items. initViews reads the isLive argument, sets the recommend
 * title and shows the latest "more" icon. It also gives each list its own grid manager and
 * VideoLiveAdapter. initTabPages turns a tab list into ViewPager pages of four-column grids tied
 * to a page indicator. Clicks on the two "more" icons reach onClick through the binding class.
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
import com.selrario.app.adapter.VideoLiveAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.contract.LiveBannerCallback;
import com.selrario.app.presenter.HomeListPresenter;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播回放-为你推荐、置顶  首页
 */
public class Tab4LiveFragment extends BaseFragment implements LiveBannerCallback {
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
    @BindView(R.id.tv_live_recommond_title)
    TextView tvLiveRecommondTitle;
    @BindView(R.id.iv_live_latest_more)
    ImageView ivLiveLatestMore;

    /**
     * Copied from the "isLive" argument in initViews and handed to both adapters and to Navigator
     * when a tab is opened.
     */
    private boolean isLive = true;
    private int pageIndex = 0;
    private HomeListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4_live;
    }

    @Override
    protected void initViews() {
        presenter = new HomeListPresenter(context2, this);
        // getArguments() is null when the fragment was created without a Bundle, so arguments must
        // be set before the views are built. A missing "isLive" key reads as false.
        isLive = getArguments().getBoolean("isLive");
        tvLiveRecommondTitle.setText(getString(R.string.live_recommond));
        ivLiveLatestMore.setVisibility(View.VISIBLE);
        // Each RecyclerView needs its own layout manager, because one manager cannot be attached
        // to two lists at once.
        final GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        rcvLiveRecommond.setLayoutManager(manager1);
        rcvLiveRecommond.setHasFixedSize(true);
        final GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        rcvLiveLatest.setLayoutManager(manager2);
        rcvLiveLatest.setHasFixedSize(true);
        // latestAdapter feeds the recommend list and livestAdapter the latest list; both receive 4
        // and the isLive flag.
        VideoLiveAdapter latestAdapter = new VideoLiveAdapter(context2, 4, isLive);
        rcvLiveRecommond.setAdapter(latestAdapter);
        VideoLiveAdapter livestAdapter = new VideoLiveAdapter(context2, 4, isLive);
        rcvLiveLatest.setAdapter(livestAdapter);
    }

    /**
     * Both "more" icons share this handler through the ids listed in the annotation.
     */
    @OnClick({R.id.iv_live_latest_more, R.id.iv_live_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_live_latest_more:
            case R.id.iv_live_more:
                break;
        }
    }

    @Override
    public void onListLoadFailed() {

    }

    private void initTabPages(final List<TabInfo> tabs) {
        List<View> tabViews = new ArrayList<>();
        // A page holds at most eight tabs; with fewer tabs the page size shrinks to the tab count.
        int itemCount = 8; //默认每页item个数
        if (tabs.size() <= itemCount) {
            itemCount = tabs.size();
        }
        // With 19 tabs, itemCount stays 8 and ceil(19/8) gives 3 pages; with 5 tabs, itemCount is
        // 5 and there is one page. An empty list gives 0.0/0, which is NaN, and casting NaN to int
        // yields 0 pages.
        int pageCount = (int) Math.ceil(tabs.size() * 1.0 / itemCount);
        for (int i = 0; i < pageCount; i++) {
            GridView itemview = new GridView(context2);
            int pad = ScreenUtils.dpToPx(context2, 5);
            itemview.setPadding(pad, pad, pad, pad);
            itemview.setGravity(Gravity.CENTER);
            itemview.setNumColumns(4);
            itemview.setVerticalSpacing(pad);
            itemview.setHorizontalSpacing(pad);
            // Each GridAdapter receives the whole tab list plus this page's index and the page
            // size.
            itemview.setAdapter(new GridAdapter(context2, tabs, i, itemCount));
            tabViews.add(itemview);
            itemview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemview, int position, long id) {
                    int tabIndex = pageIndex * 2 + position;
                    Navigator.openVideoMoreAt(context2, isLive, tabs, tabIndex);
                }
            });
        }

        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(tabViews);
        vpLiveTop.setAdapter(pagerAdapter);
        pageIndicatorView.setAnimationType(AnimationType.WORM);
        pageIndicatorView.setRadius(3);
        // The indicator follows vpLiveTop's swipes, and its dot count is set to the number of
        // pages built above.
        pageIndicatorView.setViewPager(vpLiveTop);
        pageIndicatorView.setCount(tabViews.size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBannersLoaded(List<BannerInfo> list) {

    }

    @Override
    public void onLivesLoaded(boolean refresh, List<LiveInfo> lives, boolean hasMore) {

    }
}
