/*
 * Shows the signed-in user's class list in a pull-to-refresh list. EduPresenter fetches pages for
 * the id stored under "userId" and reports back through onEduListLoaded or onListLoadFailed. A
 * first load or pull-down passes refresh=true, and a scroll to the end passes false. The
 * empty-state text is shown only after a failed load and hidden on any successful one.
 */
package com.selrario.app.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.EduInfoAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.contract.EduListCallback;
import com.selrario.app.presenter.EduPresenter;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class MineClassActivity extends BaseActivity implements EduListCallback {
    @BindView(R.id.rcv_mine_class)
    RecyclerView rcvMineClass;
    @BindView(R.id.tv_mine_noclass)
    TextView tvMineNoClass;
    @BindView(R.id.sv_mine_class)
    SpringView svMineClass;
    private EduInfoAdapter adapter;
    private EduPresenter presenter;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_mine_class);
        presenter = new EduPresenter(context, this);
        // The first request passes refresh=true. When nothing is stored, the null default is
        // passed on as the user id.
        presenter.loadEduList(appHelper.getString("userId", (String) null), true);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcvMineClass.setLayoutManager(linearLayoutManager);
        rcvMineClass.setBackgroundColor(ContextCompat.getColor(context, R.color.f5f5f5));
        adapter = new EduInfoAdapter(context, true);
        rcvMineClass.setAdapter(adapter);
        svMineClass.setHeader(new SpringHeader(context));
        svMineClass.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadEduList(appHelper.getString("userId", (String) null), true);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @OnClick(R.id.iv_class_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onEduListLoaded(boolean refresh, List<EduInfo> list, boolean hasMore) {
        // Stops the header animation whether this page came from a refresh or a load-more.
        svMineClass.onFinishFreshAndLoad();
        tvMineNoClass.setVisibility(View.GONE);
        adapter.addInfos(refresh, list);
        // With no further pages the SpringView footer is set. When more remain, the footer is left
        // as it was.
        if (!hasMore) {
            svMineClass.setFooter(new SpringFooter(context));
        }

        // A new scroll watcher is built after every page with the latest hasMore flag. Its
        // callback asks for the next page with refresh=false.
        RecyclerLoadMore recyclerLoadMore = new RecyclerLoadMore(context, rcvMineClass, hasMore, true);
        recyclerLoadMore.setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadEduList(appHelper.getString("userId", (String) null), false);
            }
        });

    }

    @Override
    public void onListLoadFailed() {
        // A failure shows the empty-state text even if earlier pages are already listed, and sets
        // the footer just as the last page does.
        tvMineNoClass.setVisibility(View.VISIBLE);
        svMineClass.onFinishFreshAndLoad();
        svMineClass.setFooter(new SpringFooter(context));
    }
}
