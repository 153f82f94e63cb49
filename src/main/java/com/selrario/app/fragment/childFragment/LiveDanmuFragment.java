/*
 * Displays a vertical list of danmu entries that an EventListPresenter delivers through
 * DanmuCallback. initViews creates the presenter with this fragment as callback, attaches a
 * DanmuAdapter with a linear layout manager, and sets a SpringHeader with no refresh listener.
 * Each batch is added and the list scrolls toward its end. onDestroy unsubscribes the presenter.
 */
package com.selrario.app.fragment.childFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selrario.app.R;
import com.selrario.app.adapter.DanmuAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.DanmuInfo;
import com.selrario.app.contract.DanmuCallback;
import com.selrario.app.presenter.EventListPresenter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * 视频详情-弹幕列表的fragment
 */

public class LiveDanmuFragment extends BaseFragment implements DanmuCallback {
    @BindView(R.id.rcv_vod_comment) RecyclerView rcvChildTab;
    @BindView(R.id.sv_vod_comment) SpringView svChildTab;

    private EventListPresenter presenter;
    private DanmuAdapter danmuAdapter;

    @Override protected int getLayoutId() {
        return R.layout.fragment_vod_comment;
    }

    @Override protected void initViews() {
        presenter = new EventListPresenter(context2, this);
        danmuAdapter = new DanmuAdapter(context2);
        rcvChildTab.setAdapter(danmuAdapter);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvChildTab.setLayoutManager(layoutManager);
        svChildTab.setHeader(new SpringHeader(context2));
    }

    @Override
    public void onDanmuLoaded(List<DanmuInfo> data) {
        // Every batch is passed with false and then followed by a scroll.
        danmuAdapter.appendDanmus(false, data);
        // The target equals the item count, one past the last index; with 10 items it asks for
        // position 10 while the last row is 9.
        rcvChildTab.smoothScrollToPosition(danmuAdapter.getItemCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribeEvents();
    }
}
