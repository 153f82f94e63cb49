/*
 * Shows one education column as a paged list with pull-to-refresh and scroll-to-load-more.
 * initViews reads the column ID, asks EduListPresenter for the first page, and sets up the list,
 * the pull header and a RecyclerLoadMore helper. A refresh calls loadEdu(true, columnId) and
 * reaching the end calls loadEdu(false, columnId). Results return through onEdusLoaded, which
 * stops the animation and passes the page to the adapter. Failures return through
 * onListLoadFailed, which shows a random empty-state picture when the list holds no items.
 */
package com.selrario.app.fragment.childFragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrario.app.R;
import com.selrario.app.adapter.EduInfoAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.contract.EduPageCallback;
import com.selrario.app.presenter.EduListPresenter;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

/**
 * 教育栏目列表(按栏目ID加载)
 */

public class Tab3OtherFragment extends BaseFragment implements EduPageCallback {

    @BindView(R.id.rcv_child_tab)
    RecyclerView rcvOtherTab;
    @BindView(R.id.sv_child_tab)
    SpringView svChildTab;
    @BindView(R.id.iv_child_nodata)
    ImageView ivChildNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private EduInfoAdapter adapter;

    private EduListPresenter presenter;

    private String columnId;
    /**
     * Updated from each page's more flag and set to false once a load-more request has been sent.
     */
    private boolean hasMore = true;

    /**
     * 创建对象
     */
    public static Tab3OtherFragment newInstance(String columnId) {
        Tab3OtherFragment fragment = new Tab3OtherFragment();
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
        // The column ID is read before the first request, because loadEdu takes it as an argument.
        columnId = getArguments().getString("columnId");
        presenter = new EduListPresenter(context2, this);
        presenter.loadEdu(true, columnId);
        //设置默认样式
        LinearLayoutManager manager = new LinearLayoutManager(context2, LinearLayoutManager.VERTICAL, false);
        rcvOtherTab.setLayoutManager(manager);
        // The list gets a background colour and, unlike Tab2NewsFragment, no divider decoration.
        rcvOtherTab.setBackgroundColor(ContextCompat.getColor(context2, R.color.f5f5f5));
        //设置适配器
        adapter = new EduInfoAdapter(context2, false);
        rcvOtherTab.setAdapter(adapter);
        //设置上拉下拉动画
        svChildTab.setHeader(new SpringHeader(context2));
        svChildTab.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadEdu(true, columnId);
            }

            @Override
            public void onLoadmore() {
            }
        });
        //设置滚动加载更多
        RecyclerLoadMore recyclerLoadMore = new RecyclerLoadMore(context2, rcvOtherTab, hasMore, true);
        recyclerLoadMore.setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false requests a following page of the same column, while a refresh passes true.
                presenter.loadEdu(false, columnId);
                hasMore = false;
            }
        });
    }

    @Override
    public void onEdusLoaded(boolean refresh, List<EduInfo> edus, boolean more) {
        // Hiding the placeholder first lets a success after a failure show the list again.
        llNodata.setVisibility(View.GONE);
        this.hasMore = more;
        svChildTab.onFinishFreshAndLoad();
        // The adapter receives the request's refresh flag together with the page.
        adapter.addInfos(refresh, edus);
        // When no more pages exist, the footer becomes a SpringFooter.
        if (!more) {
            svChildTab.onFinishFreshAndLoad();
            svChildTab.setFooter(new SpringFooter(context2));
        }
    }

    @Override
    public void onListLoadFailed() {
        // Failure also ends the refresh animation and installs the footer.
        svChildTab.onFinishFreshAndLoad();
        svChildTab.setFooter(new SpringFooter(context2));
        // The placeholder shows only when the list is empty. Items that are already loaded stay
        // visible on failure.
        if (adapter != null && adapter.getItemCount() == 0) {
            //列表为空时，随机加载无内容图片(1~5)
            llNodata.setVisibility(View.VISIBLE);
            // Math.random() * 5 + 1 lies in [1, 6) and truncates to 1 to 5. For example, 0.2 gives
            // 2.0, then 2, which selects "nodata2".
            int index = (int) (Math.random() * 5 + 1);
            // getIdentifier yields 0 if no drawable has the built name.
            int bgL = getResources().getIdentifier("nodata" + index, "drawable", ContextUtil.getPackageName());
            ivChildNodata.setImageResource(bgL);
        }
    }

}
