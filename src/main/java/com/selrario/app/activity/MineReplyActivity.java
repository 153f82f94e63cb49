/*
 * Lists replies for the user id stored under "userId", with pull-to-refresh and load-more.
 * MineReplyPresenter is created in initParams. initViews sends the first request and wires the
 * list, and results come back through onReplyListLoaded. There, refresh=true means the request
 * came from the first load or a pull-down, and false means it came from scrolling to the end.
 */
package com.selrario.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.MineReplyAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.MineReply;
import com.selrario.app.contract.MineReplyCallback;
import com.selrario.app.presenter.MineReplyPresenter;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class MineReplyActivity extends BaseActivity implements MineReplyCallback{
    @BindView(R.id.rcv_reply)
    RecyclerView rcvReply;
    @BindView(R.id.sv_reply)
    SpringView svReply;
    @BindView(R.id.tv_no_reply)
    TextView tvNoReply;
    private MineReplyAdapter adapter;
    private MineReplyPresenter presenter;
    /**
     * Starts true and is overwritten with the presenter's flag after each page.
     */
    private boolean hasMore = true;
    @Override
    protected void initParams() {
        setContentView(R.layout.activity_mine_reply);
        presenter = new MineReplyPresenter(context,this);
    }

    @Override
    protected void initViews() {
        presenter.loadReplies(true,appHelper.getString("userId",(String) null));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcvReply.addItemDecoration(new ListDividerDecoration(context, 1, 1, R.color.dfdfdf));
        rcvReply.setLayoutManager(linearLayoutManager);
        adapter = new MineReplyAdapter(context);
        rcvReply.setAdapter(adapter);
        svReply.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadReplies(true,appHelper.getString("userId",(String) null));
            }

            @Override
            public void onLoadmore() {

            }
        });
        svReply.setHeader(new SpringHeader(context));
        // Created once, with hasMore as it stands at this point, which is true. Its callback
        // requests the next page with refresh=false.
        RecyclerLoadMore recyclerLoadMore = new RecyclerLoadMore(context, rcvReply, hasMore, true);
        recyclerLoadMore.setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadReplies(false,appHelper.getString("userId",(String) null));
            }
        });
    }

    @OnClick(R.id.iv_reply_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onReplyListLoaded(boolean refresh, List<MineReply> list, boolean hasMore) {
        this.hasMore=hasMore;
        // Any successful load hides the empty-state text, even when the returned list is empty.
        tvNoReply.setVisibility(View.GONE);
        adapter.appendReplies(refresh,list);
        svReply.onFinishFreshAndLoad();
        // Only the last page sets the footer; earlier pages leave it unchanged.
        if (!hasMore) {
            svReply.setFooter(new SpringFooter(context));
        }
    }
}
