/*
 * Shows a pull-to-refresh education page with an ad banner above a hot list and a latest list. It
 * reuses Tab2HotFragment's layout with a different title. initViews creates an EduHomePresenter
 * with this fragment as its EduHotCallback, starts the banner and list requests, then sets up the
 * lists and the pull header. Results return through onBannersLoaded and onEduHotLoaded, which fill
 * the banner and the two EduInfoAdapter instances and stop the refresh animation. The "more" icons
 * post a tab-switch event on RxBus, and onDestroy releases the banner. Unlike Tab2HotFragment, it
 * takes no arguments.
 */
package com.selrario.app.fragment.childFragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.EduInfoAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.EduHotInfo;
import com.selrario.app.contract.EduHotCallback;
import com.selrario.app.presenter.EduHomePresenter;
import com.selrario.app.presenter.TabListPresenter;
import com.selrario.app.utils.BannerHelper;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.RxBus;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 教育热门与最新资讯（含广告Banner）
 */

public class Tab3HotFragment extends BaseFragment implements EduHotCallback {
    @BindView(R.id.index_banner)
    Banner indexBanner;
    @BindView(R.id.tv_live_recommond_title)
    TextView tvHotTitle;
    @BindView(R.id.rcv_live_recommond)
    RecyclerView rcvHot;//热门资讯
    @BindView(R.id.rcv_live_latest)
    RecyclerView rcvLatest;//最新资讯
    @BindView(R.id.sv_tab2_hot)
    SpringView svTab2Hot;//下拉刷新布局
    @BindView(R.id.tv_index_banner_label)
    TextView tvBannerLabel;//Banner标签文字
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Package-private adapters. One EduHotInfo response fills both, the hot list into hotAdapter
     * and the new list into latestAdapter.
     */
    EduInfoAdapter hotAdapter;
    EduInfoAdapter latestAdapter;

    private EduHomePresenter presenter;

    //点击更多，通过RxBus发送切换tab事件
    @OnClick({R.id.iv_live_more, R.id.iv_live_latest_more})
    public void onClick() {
        // The event is keyed on TabListPresenter's class name. Tab2HotFragment posts under
        // TabPresenter's name instead, so the same index 1 reaches a different set of listeners.
        RxBus.getInstance().dispatch(TabListPresenter.class.getName(), new IndexedObject(1, null));
    }

    @Override
    protected int getLayoutId() {
        // Shares fragment_tab2_hot with Tab2HotFragment, which is why the view IDs and the
        // svTab2Hot name match that page.
        return R.layout.fragment_tab2_hot;
    }

    @Override
    protected void initViews() {
        //设置热门标题
        tvHotTitle.setText(getContext().getString(R.string.technology_hot));
        //分割线隐藏
        viewLine.setVisibility(View.GONE);
        //请求数据
        presenter = new EduHomePresenter(context2, this);
        //Banner加载
        presenter.loadBanners();
        //加载热门和最新资讯
        presenter.loadEduHot();
        //不需要嵌套滚动
        rcvHot.setNestedScrollingEnabled(false);
        rcvLatest.setNestedScrollingEnabled(false);
        //设置纵向布局
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvHot.setLayoutManager(manager);
        // A second LinearLayoutManager is needed because one manager cannot serve two
        // RecyclerViews.
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvLatest.setLayoutManager(manager1);
        // These lists get a background colour and no divider decoration, unlike the news lists in
        // Tab2HotFragment.
        rcvHot.setBackgroundColor(ContextCompat.getColor(context2, R.color.f5f5f5));
        rcvLatest.setBackgroundColor(ContextCompat.getColor(context2, R.color.f5f5f5));
        //设置适配器
        hotAdapter = new EduInfoAdapter(context2, true);
        rcvHot.setAdapter(hotAdapter);
        latestAdapter = new EduInfoAdapter(context2, true);
        rcvLatest.setAdapter(latestAdapter);
        //设置下拉提示动画
        svTab2Hot.setHeader(new SpringHeader(context2));
        //设置下拉监听
        svTab2Hot.setListener(new SpringView.OnFreshListener() {
            // onLoadmore is left empty because this page shows fixed lists with no paging.
            @Override
            public void onRefresh() {
                presenter.loadBanners();//Banner轮播图更新
                presenter.loadEduHot();//最新和热门资讯更新
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void onBannersLoaded(List<BannerInfo> banners) {
        //加载Banner
        BannerHelper.setupBanner(context2, banners, indexBanner, tvBannerLabel);//添加到banner显示区
        svTab2Hot.onFinishFreshAndLoad();//停止刷新
    }

    /**
     * 热门和最新教育资讯显示更新
     */
    @Override
    public void onEduHotLoaded(EduHotInfo educationInfo) {
        // Each list from the response goes to its own adapter.
        hotAdapter.setInfos(educationInfo.getHotList());
        latestAdapter.setInfos(educationInfo.getNewList());
        // onFinishFreshAndLoad() runs after each of the two responses, as in onBannersLoaded.
        svTab2Hot.onFinishFreshAndLoad();
    }

    //当前Fragment被销毁时：释放Banner资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind can leave indexBanner null, so the check guards releaseBanner.
        if (indexBanner != null) {
            indexBanner.releaseBanner();
        }

    }
}
