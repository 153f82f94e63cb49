/*
 * Shows one channel's list in a two-column grid, chosen by the isLive and columnId arguments that
 * newInstance stores in a Bundle. loadData sends the first load, pull-to-refresh and scroll-to-end
 * paging to VideoListPresenter, asking for either lives or vods. Vod results come back through
 * onVodsLoaded, which stops the spring animation at once but hands the list to the adapter one
 * second later through MoreHandler. onDestroy drops any message still waiting.
 */
package com.selrario.app.fragment.childFragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrario.app.R;
import com.selrario.app.adapter.VodAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.base.WeakReferenceHandler;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.contract.LiveVodCallback;
import com.selrario.app.presenter.VideoListPresenter;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

/**
 * 更多 频道列表页面
 */
public class Tab4MoreFragment extends BaseFragment implements LiveVodCallback {
    @BindView(R.id.rcv_child_tab)
    RecyclerView rcvMoreTab;
    @BindView(R.id.sv_child_tab)
    SpringView svChildTab;
    @BindView(R.id.iv_child_nodata)
    ImageView ivChildNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private VideoListPresenter presenter;
    private VodAdapter adapter;
    /**
     * A VodAdapter is created only when this is false; when it is true, adapter stays null.
     */
    boolean isLive;
    String columnId;

    private boolean hasMore = true;
    private MoreHandler handler = new MoreHandler(this);

    /**
     * Use this factory rather than the bare constructor, since initViews reads both keys back from
     * getArguments().
     */
    public static Tab4MoreFragment newInstance(boolean isLive, String columnId) {
        Tab4MoreFragment fragment = new Tab4MoreFragment();
        Bundle args = new Bundle();
        args.putBoolean("isLive", isLive);
        args.putString("columnId", columnId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_tab;
    }

    @Override
    protected void initViews() {
        presenter = new VideoListPresenter(context2, this);
        isLive = getArguments().getBoolean("isLive");
        columnId = getArguments().getString("columnId");
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        rcvMoreTab.setLayoutManager(manager);
        rcvMoreTab.setHasFixedSize(true);
        // Only vod mode gets an adapter, and onListLoadFailed and MoreHandler both use this field.
        if (!isLive) {
            adapter = new VodAdapter(context2);
            rcvMoreTab.setAdapter(adapter);
        }
        loadData(false);
        svChildTab.setHeader(new SpringHeader(context2));
        svChildTab.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }

            @Override
            public void onLoadmore() {

            }
        });
        new RecyclerLoadMore(context2, rcvMoreTab, hasMore, false).setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    /**
     * The refresh flag reaches only the vod request; loadLives takes the column id alone.
     */
    private void loadData(boolean refresh) {
        if (isLive) {
            presenter.loadLives(columnId);
        } else {
            presenter.loadVods(refresh, columnId);
        }
    }

    @Override
    public void onListLoadFailed() {
        svChildTab.onFinishFreshAndLoad();
        svChildTab.setFooter(new SpringFooter(context2));
        // In live mode adapter is null, so no placeholder image is shown there.
        if (adapter != null) {
            if (adapter.getItemCount() == 0) {
                llNodata.setVisibility(View.VISIBLE);
                int random = (int) (Math.random() * 5 + 1);
                int drawable = getResources().getIdentifier("nodata" + random, "drawable", ContextUtil.getPackageName());
                ivChildNodata.setImageResource(drawable);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token matches every pending message and callback, so a delayed vod list is not
        // delivered after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLivesLoaded(List<LiveInfo> list) {

    }

    @Override
    public void onVodsLoaded(List<VodInfo> vods, boolean refresh, boolean hasMore) {
        llNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        svChildTab.onFinishFreshAndLoad();
        // arg1 tells MoreHandler the mode, 1 for refresh and 2 for append, and obj carries the
        // list.
        Message message = new Message();
        message.obj = vods;
        if (refresh) {
            message.arg1 = 1;
        } else {
            message.arg1 = 2;
        }
        // Delivery waits 1000 ms, although the spring animation above has already stopped.
        handler.sendMessageDelayed(message, 1000);
        if (!hasMore) {
            svChildTab.onFinishFreshAndLoad();
            svChildTab.setFooter(new SpringFooter(context2));
        }
    }

    /**
     * Receives the messages posted by onVodsLoaded and passes their lists to the fragment's
     * adapter.
     */
    private class MoreHandler extends WeakReferenceHandler<Tab4MoreFragment> {

        protected MoreHandler(Tab4MoreFragment reference) {
            super(reference);
        }

        @Override
        public void processMessage(Message msg, Tab4MoreFragment reference) {
            // Any arg1 other than 1, which here means 2, adds the list without refresh.
            boolean refresh = msg.arg1 == 1;
            List<VodInfo> vods = (List<VodInfo>) msg.obj;
            adapter.addVods(refresh, vods);
        }
    }
}
