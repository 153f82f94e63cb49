/*
 * Shows a pull-to-refresh page with an ad banner above two news lists, one for hot items and one
 * for the latest. initViews reads the column ID from the arguments that newInstance stores and
 * creates a HomeBannerPresenter with this fragment as its callback. It then requests banners and
 * news, and sets up both RecyclerViews and the pull header. The presenter answers through
 * onBannersLoaded and onNewsHotLoaded, which fill the banner and the two NewsAdapter instances and
 * stop the refresh animation. The two "more" icons post a tab-switch event on RxBus, and onDestroy
 * releases the banner.
 */
package com.selrario.app.fragment.childFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.NewsAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.NewsHotInfo;
import com.selrario.app.contract.NewsHotCallback;
import com.selrario.app.presenter.HomeBannerPresenter;
import com.selrario.app.presenter.TabPresenter;
import com.selrario.app.utils.BannerHelper;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.RxBus;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 热门资讯（含最新资讯和广告Banner）
 */
public class Tab2HotFragment extends BaseFragment implements NewsHotCallback{


    @BindView(R.id.index_banner)
    Banner indexBanner;//广告轮播器
    @BindView(R.id.rcv_live_recommond)
    RecyclerView rcvNewsHot;//热门资讯列表
    @BindView(R.id.rcv_live_latest)
    RecyclerView rcvNewsLatest;//最新资讯列表
    @BindView(R.id.sv_tab2_hot)
    SpringView svTab2Hot;//下拉刷新布局
    @BindView(R.id.tv_index_banner_label)
    TextView tvIndexBannerLabel;//广告文字
    @BindView(R.id.tv_live_recommond_title)
    TextView tvHotTitle;//热门资讯title
    @BindView(R.id.view_line)
    View viewLine;//分割线


    /**
     * Filled in initViews from the "columnId" key that newInstance writes into the arguments
     * Bundle.
     */
    private String columnId;

    /**
     * Created in initViews with this fragment as its NewsHotCallback, so every result returns
     * through onBannersLoaded or onNewsHotLoaded.
     */
    private HomeBannerPresenter presenter;

    /**
     * One NewsHotInfo response feeds both adapters: its hot list goes to hotAdapter and its new
     * list to latestAdapter.
     */
    private NewsAdapter hotAdapter;
    private NewsAdapter latestAdapter;

    /**
     * 创建对象
     */
    public static Tab2HotFragment newInstance(String columnId){
        // The column ID goes into the arguments Bundle rather than a field, because Android
        // restores fragment arguments when it recreates a fragment.
        Tab2HotFragment fragment = new Tab2HotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("columnId",columnId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Tab3HotFragment uses the same layout, so both pages bind the same view IDs.
        return R.layout.fragment_tab2_hot;
    }

    /**
     * 点击更多：通过RxBus发送切换tab事件
     */
    @OnClick({R.id.iv_live_more, R.id.iv_live_latest_more})
    public void onClick() {
       // Both "more" icons route here, and both post the same event: an IndexedObject with index 1
       // and no payload, sent under TabPresenter's class name so only listeners registered under
       // that key receive it.
       RxBus.getInstance().dispatch(TabPresenter.class.getName(),new IndexedObject(1,null));
    }

    /**
     * Runs once the views are bound, so it can use the view fields. It reads the column ID, starts
     * both requests, then configures the two lists and the pull-to-refresh header and listener.
     */
    @Override
    protected void initViews() {
        //获取栏目ID
        columnId = getArguments().getString("columnId");
        //热门资讯标题
        tvHotTitle.setText(getString(R.string.news_hot));
        //分割线隐藏
        viewLine.setVisibility(View.GONE);
        //数据请求
        presenter = new HomeBannerPresenter(context2, this);
        // Banner and news are requested separately. Each callback below calls svTab2Hot.onFinishFreshAndLoad() on its
        // own, so it runs once per response, twice per load.
        presenter.loadBanners();//广告Banner
        presenter.loadNewsHot();//热门和最新资讯
        //不需要嵌套滚动
        rcvNewsHot.setNestedScrollingEnabled(false);
        // With nested scrolling off, the two lists move with the enclosing scrolling layout
        // instead of scrolling on their own.
        rcvNewsLatest.setNestedScrollingEnabled(false);
        //设置纵向布局
        LinearLayoutManager manager =new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvNewsHot.setLayoutManager(manager);
        //设置分割线
        rcvNewsHot.addItemDecoration(new ListDividerDecoration(context2, 1, 1, R.color.dfdfdf));
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager manager1 =new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvNewsLatest.setLayoutManager(manager1);
        rcvNewsLatest.addItemDecoration(new ListDividerDecoration(context2, 1, 1, R.color.dfdfdf));
        //设置适配器
        hotAdapter = new NewsAdapter(context2,true);
        rcvNewsHot.setAdapter(hotAdapter);
        latestAdapter = new NewsAdapter(context2,true);
        rcvNewsLatest.setAdapter(latestAdapter);
        //设置下拉头和刷新监听
        svTab2Hot.setHeader(new SpringHeader(context2));
        // A pull-down repeats the same two requests as the first load. onLoadmore stays empty
        // because this page does no paging.
        svTab2Hot.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadBanners();
                presenter.loadNewsHot();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void onBannersLoaded(List<BannerInfo> banners) {
        // BannerHelper fills the banner and its text label from the loaded list.
        BannerHelper.setupBanner(context2,banners,indexBanner,tvIndexBannerLabel);
        svTab2Hot.onFinishFreshAndLoad();
    }

    @Override
    public void onNewsHotLoaded(NewsHotInfo news) {
        hotAdapter.setNews(news.getHotList());
        latestAdapter.setNews(news.getNewList());
        svTab2Hot.onFinishFreshAndLoad();
    }

    //当前Fragment被销毁时：释放Banner资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets indexBanner to null, so this check avoids calling releaseBanner on a field
        // that has already been cleared.
        if (indexBanner!=null){
            indexBanner.releaseBanner();
        }

    }
}
