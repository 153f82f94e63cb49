/*
 * Shows a two-column grid of live items whose first row spans the full width, filled by a
 * HomeListPresenter that answers through the LiveBannerCallback methods below. initViews sets up
 * the grid and asks for banners and the first list page. It also hooks pull-to-refresh and
 * scroll-to-end paging to the same presenter. Results arrive in onBannersLoaded and onLivesLoaded
 * and failures in onListLoadFailed, which shows a random placeholder image only when the adapter
 * holds nothing.
 */
package com.selrario.app.fragment.childFragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrario.app.R;
import com.selrario.app.adapter.LiveAdapter3;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.contract.LiveBannerCallback;
import com.selrario.app.presenter.HomeListPresenter;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

/**
 * 置顶后的直播
 */
public class Tab4FirstLiveFragment extends BaseFragment implements LiveBannerCallback {
    @BindView(R.id.rcv_live)
    RecyclerView rcvChildTab;
    @BindView(R.id.sv_live)
    SpringView svChildTab;
    @BindView(R.id.iv_child_nodata)
    ImageView ivChildNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private LiveAdapter3 liveAdapter;
    private HomeListPresenter presenter;
    /**
     * Starts true; onLivesLoaded overwrites it with the presenter's answer, and the load-more
     * listener clears it after each trigger.
     */
    private boolean hasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_frist_live;
    }

    @Override
    protected void initViews() {
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        rcvChildTab.setLayoutManager(manager);
        rcvChildTab.setHasFixedSize(true);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes both spans, so the banner row fills the width; every later item
                // takes one span. For example, positions 1 and 2 share the row below it.
                return position == 0 ? manager.getSpanCount() : 1;
            }
        });
        // The presenter must exist before the load calls below, and it reports back to this
        // fragment through the callback methods.
        presenter = new HomeListPresenter(context2, this);
        liveAdapter = new LiveAdapter3(context2);
        rcvChildTab.setAdapter(liveAdapter);

        presenter.loadBanners();
        presenter.loadLiveList(false);

        svChildTab.setHeader(new SpringHeader(context2));
        // Pull-to-refresh reloads the banners and asks for the list with true. The spring view's
        // own load-more hook stays empty because paging comes from RecyclerLoadMore.
        svChildTab.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadBanners();
                presenter.loadLiveList(true);
            }

            @Override
            public void onLoadmore() {

            }
        });
        new RecyclerLoadMore(context2, rcvChildTab, hasMore, false).setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The banner row alone is no page to follow: the first page may still be on its way.
                if (liveAdapter.getItemCount() > 1) presenter.loadLiveList(false);
                // The next onLivesLoaded sets the flag again from the presenter's answer.
                hasMore = false;
            }
        });
    }

    @Override
    public void onBannersLoaded(List<BannerInfo> list) {
        liveAdapter.setBanners(list);
    }

    @Override
    public void onLivesLoaded(boolean refresh, List<LiveInfo> lives, boolean hasMore) {
        // A successful answer hides the empty-state view that an earlier failure may have shown.
        llNodata.setVisibility(View.GONE);
        this.hasMore = hasMore;
        liveAdapter.updateLives(refresh, lives);
        // Ends the refresh or load-more animation whether the list grew or was replaced.
        svChildTab.onFinishFreshAndLoad();
        // The footer is set only once the presenter reports that no further pages exist.
        if (!hasMore) {
            svChildTab.setFooter(new SpringFooter(context2));
        }
        // The listener is set again on every load. A tap passes only liveId on to Navigator.
        liveAdapter.setListener(new LiveAdapter3.OnLiveClickListener() {
            @Override
            public void onLiveClick(String callId, String liveId) {
                Navigator.openLiveRecordDetail(context2, liveId);
            }
        });
    }

    @Override
    public void onListLoadFailed() {
        // A failure also ends the spring animation and sets the footer, so the view does not stay
        // in its loading state.
        svChildTab.onFinishFreshAndLoad();
        svChildTab.setFooter(new SpringFooter(context2));
        if (liveAdapter != null) {
            if (liveAdapter.getItemCount() == 0) {
                llNodata.setVisibility(View.VISIBLE);
                // Math.random() lies in [0,1), so multiplying by 5, adding 1 and casting gives 1
                // to 5. For example, 0.73 becomes 4.65, then 4, which looks up the drawable named
                // nodata4.
                int random = (int) (Math.random() * 5 + 1);
                int drawable = getResources().getIdentifier("nodata" + random, "drawable", ContextUtil.getPackageName());
                ivChildNodata.setImageResource(drawable);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
