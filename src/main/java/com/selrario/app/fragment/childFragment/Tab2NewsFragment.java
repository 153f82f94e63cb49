/*
 * Shows one news column as a paged list with pull-to-refresh and scroll-to-load-more. initViews
 * reads the column ID, asks NewsListPresenter for the first page, and sets up the list, the pull
 * header and a RecyclerLoadMore helper. A refresh calls loadNews(true, columnId) and scrolling to
 * the end calls loadNews(false, columnId). Results return through onNewsLoaded, which stops the
 * animation and hands the page to the adapter. Failures return through onListLoadFailed, which
 * shows a random empty-state picture when the list holds no items.
 */
package com.selrario.app.fragment.childFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrario.app.R;
import com.selrario.app.adapter.NewsAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.contract.NewsListCallback;
import com.selrario.app.presenter.NewsListPresenter;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

/**
 * 资讯栏目列表(按栏目ID加载)
 */
public class Tab2NewsFragment extends BaseFragment implements NewsListCallback {

    @BindView(R.id.rcv_child_tab)
    RecyclerView rcvNewsTab;
    @BindView(R.id.sv_child_tab)
    SpringView svNewsTab;
    @BindView(R.id.iv_child_nodata)
    ImageView ivChildNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private NewsAdapter adapter;

    private NewsListPresenter presenter;

    private String columnId;
    /**
     * Set from the more flag of each loaded page, and set to false right after a load-more request
     * is sent.
     */
    private boolean hasMore = true;//默认有数据:加载更多动画


    /**
     * 创建对象
     */
    public static Tab2NewsFragment newInstance(String columnId) {
        Tab2NewsFragment fragment = new Tab2NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("columnId", columnId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_tab;
    }

    @Override
    protected void initViews() {
        //请求数据Pre
        presenter = new NewsListPresenter(context2, this);
        //获取栏目ID
        columnId = getArguments().getString("columnId");
        //首次加载界面
        presenter.loadNews(true, columnId);
        //设置适配器
        adapter = new NewsAdapter(context2, false);
        rcvNewsTab.setAdapter(adapter);
        //设置默认样式
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvNewsTab.setLayoutManager(manager);
        //设置分割线
        rcvNewsTab.addItemDecoration(new ListDividerDecoration(context2, 1, 1, R.color.dfdfdf));
        //设置上拉下拉动画
        svNewsTab.setHeader(new SpringHeader(context2));
        svNewsTab.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadNews(true, columnId);
            }

            @Override
            public void onLoadmore() {
            }
        });
        //设置滚动加载更多
        RecyclerLoadMore recyclerLoadMore = new RecyclerLoadMore(context2, rcvNewsTab, hasMore, true);
        recyclerLoadMore.setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false asks the presenter for a following page of the same column, as opposed to
                // the first page.
                presenter.loadNews(false, columnId);
                hasMore = false;
            }
        });
    }

    @Override
    public void onNewsLoaded(boolean refresh, List<NewsInfo> news, boolean more) {
        //隐藏无数据型组件
        llNodata.setVisibility(View.GONE);
        // The empty-state layout is hidden first, so a success after an earlier failure replaces
        // the placeholder with the list.
        this.hasMore = more;
        svNewsTab.onFinishFreshAndLoad();
        // The adapter receives the refresh flag the request was made with, along with the page's
        // items.
        adapter.appendNews(refresh, news);
        // When the server reports no further pages, the footer is swapped for a SpringFooter.
        if (!more) {
            svNewsTab.onFinishFreshAndLoad();
            svNewsTab.setFooter(new SpringFooter(context2));
        }
    }


    @Override
    public void onListLoadFailed() {
        // A failed load also ends any running refresh animation and installs the footer, just as a
        // final page does.
        svNewsTab.onFinishFreshAndLoad();
        svNewsTab.setFooter(new SpringFooter(context2));
        // The placeholder appears only when nothing is listed. A failure that follows loaded pages
        // keeps the existing items on screen.
        if (adapter != null && adapter.getItemCount() == 0) {
            //列表为空时，随机加载无内容图片(1~5)
            llNodata.setVisibility(View.VISIBLE);
            // Math.random() is in [0, 1), so the expression lies in [1, 6) and the cast truncates
            // it to 1 to 5. For example, 0.73 gives 4.65, then 4, which selects "nodata4".
            int index = (int) (Math.random() * 5 + 1);
            // getIdentifier returns 0 when no drawable with that name exists in the package.
            int bgL = getResources().getIdentifier("nodata" + index, "drawable", ContextUtil.getPackageName());
            ivChildNodata.setImageResource(bgL);
        }
    }
}
