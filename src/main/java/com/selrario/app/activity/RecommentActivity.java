/*
 * Shows one recommended content list, chosen by the IndexRecommend passed in the launching Intent,
 * with pull-to-refresh and paging at the end of the list. initParams reads the recommendation and
 * creates a ContentListPresenter. initViews uses the recommend type, and for type 5 also the
 * value, to pick a single adapter and layout manager, then loads the first page and installs
 * refresh and load-more. loadData maps the same type to a presenter request, and the presenter
 * answers through one SearchResultCallback method per content kind. Failures arrive in
 * onListLoadFailed, which shows a placeholder image when the active list is still empty.
 */
package com.selrario.app.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.EduInfoAdapter;
import com.selrario.app.adapter.FamousAdapter;
import com.selrario.app.adapter.FamousWorksAdapter;
import com.selrario.app.adapter.LiveAdapter;
import com.selrario.app.adapter.NewsAdapter;
import com.selrario.app.adapter.VideoAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.bean.FamousInfo;
import com.selrario.app.bean.FamousWorks;
import com.selrario.app.bean.IndexRecommend;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.contract.SearchResultCallback;
import com.selrario.app.dialog.LoadingDialog;
import com.selrario.app.presenter.ContentListPresenter;
import com.selrario.app.utils.RecyclerLoadMore;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringFooter;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * 推荐详情页面
 */
public class RecommentActivity extends BaseActivity implements SearchResultCallback{


    @BindView(R.id.iv_child_nodata)
    ImageView ivChildNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rcv_recomment)
    RecyclerView rcvRecomment;
    @BindView(R.id.sv_recommend)
    SpringView svRecommend;
    @BindView(R.id.tv_recomment_title)
    TextView tvRecommentTitle;

    /**
     * Starts true and is overwritten by each loaded page. setupRefresh hands its value at that
     * moment to RecyclerLoadMore, and as a primitive copy, later changes here do not reach that
     * object.
     */
    private boolean hasMore = true;
    private ContentListPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Must be present in the launching Intent, because initViews and every loadData call read it.
     */
    private IndexRecommend recommend;
    private NewsAdapter newsAdapter;
    private VideoAdapter vodAdapter;
    private LiveAdapter liveAdapter;
    private EduInfoAdapter eduAdapter;
    private FamousAdapter famousAdapter;
    private FamousWorksAdapter famousWorksAdapter;

    /**
     * Tells RecyclerLoadMore whether the list uses a linear or a grid layout manager. It is set in
     * initViews before setupRefresh reads it.
     */
    private boolean linearLayout = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_recomment);
        recommend = getIntent().getParcelableExtra("indexRecommend");
        presenter = new ContentListPresenter(context, this);
    }

    @Override
    protected void initViews() {
        loadingDialog = new LoadingDialog(context);
        // Stays up until the first callback, whether success or failure, fades it out.
        loadingDialog.show();
        tvRecommentTitle.setText(recommend.getRecommendName());
        GridLayoutManager gridLayoutManager;
        LinearLayoutManager linearLayoutManager;
        // The type selects adapter and layout: 1 news list, 2 video grid, 3 live grid, 4 education
        // list, 5 grid. Only the matching adapter is created and the rest stay null, which
        // onListLoadFailed relies on.
        switch (recommend.getRecommendType()) {
            case "1":
                linearLayout = true;
                newsAdapter = new NewsAdapter(context, false);
                rcvRecomment.setAdapter(newsAdapter);
                linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rcvRecomment.setLayoutManager(linearLayoutManager);
                rcvRecomment.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 1, R.color.dfdfdf));
                break;
            case "2":
                linearLayout = false;
                vodAdapter = new VideoAdapter(context);
                rcvRecomment.setAdapter(vodAdapter);
                // Two columns. setHasFixedSize is allowed because changes to the adapter's
                // contents do not alter the RecyclerView's own size.
                gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                rcvRecomment.setLayoutManager(gridLayoutManager);
                rcvRecomment.setHasFixedSize(true);
                break;
            case "3":
                linearLayout = false;
                liveAdapter = new LiveAdapter(context);
                rcvRecomment.setAdapter(liveAdapter);
                gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                rcvRecomment.setLayoutManager(gridLayoutManager);
                rcvRecomment.setHasFixedSize(true);
                break;
            case "4":
                linearLayout = true;
                eduAdapter = new EduInfoAdapter(context, false);
                rcvRecomment.setAdapter(eduAdapter);
                linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rcvRecomment.setLayoutManager(linearLayoutManager);
                rcvRecomment.setBackgroundColor(ContextCompat.getColor(context, R.color.f5f5f5));
                break;
            case "5":
                linearLayout = false;
                gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                rcvRecomment.setLayoutManager(gridLayoutManager);
                rcvRecomment.setHasFixedSize(true);
                // Value "1" selects famous people and "2" their works. Any other value leaves the
                // list without an adapter, and loadData then sends no request either.
                if(TextUtils.equals(recommend.getRecommendValue(), "1")) {
                    famousAdapter = new FamousAdapter(context);
                    rcvRecomment.setAdapter(famousAdapter);
                    rcvRecomment.setBackgroundColor(ContextCompat.getColor(context, R.color.f5f5f5));
                } else if(TextUtils.equals(recommend.getRecommendValue(), "2")) {
                    famousWorksAdapter = new FamousWorksAdapter(context);
                    rcvRecomment.setAdapter(famousWorksAdapter);
                }
                break;
        }
        // The first page is requested with refresh=true before the refresh and load-more listeners
        // are installed.
        loadData(true);
        setupRefresh();
    }

    private void setupRefresh() {
        svRecommend.setHeader(new SpringHeader(context));
        // Only the pull-down header triggers a refresh. onLoadmore is empty because paging comes
        // from RecyclerLoadMore below, which calls loadData with refresh=false.
        svRecommend.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }

            @Override
            public void onLoadmore() {

            }
        });
        new RecyclerLoadMore(context, rcvRecomment, hasMore, linearLayout).setOnLoadMoreListener(new RecyclerLoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    private void loadData(boolean refresh) {
        // Types "3" and "5" send no recommend value to the presenter. A type outside "1" to "5"
        // sends no request.
        switch (recommend.getRecommendType()) {
            case "1":
                presenter.loadNews(refresh, recommend.getRecommendValue());
                break;
            case "2":
                presenter.loadVods(refresh, recommend.getRecommendValue());
                break;
            case "3":
                presenter.loadLives(refresh);
                break;
            case "4":
                presenter.loadEduList(refresh, recommend.getRecommendValue());
                break;
            case "5":
                if(TextUtils.equals(recommend.getRecommendValue(), "1")) {
                    presenter.loadFamousList(refresh);
                } else if(TextUtils.equals(recommend.getRecommendValue(), "2")) {
                    presenter.loadFamousWorks(refresh);
                }
                break;
        }
    }

    @OnClick(R.id.iv_recommend_back)
    public void onClick() {
        finish();
    }

    /**
     * Each success callback follows the same steps: it hides the loading dialog, stores hasMore,
     * hides the no-data view, and hands refresh to the adapter so it can decide between replacing
     * and appending. It then ends the spring animation and adds a footer when there are no more
     * pages.
     */
    @Override
    public void onNewsLoaded(boolean refresh, List<NewsInfo> newsInfoList, boolean hasMore) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        this.hasMore = hasMore;
        // Hidden on every success, even for an empty page, so the placeholder appears only through
        // onListLoadFailed.
        llNodata.setVisibility(View.GONE);
        newsAdapter.appendNews(refresh, newsInfoList);
        svRecommend.onFinishFreshAndLoad();
        updateFooter(hasMore);
    }

    /**
     * Same sequence as onNewsLoaded, but for the video grid.
     */
    @Override
    public void onVodsLoaded(List<VodInfo> vodInfoList, boolean refresh, boolean hasMore) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        this.hasMore = hasMore;
        llNodata.setVisibility(View.GONE);
        vodAdapter.appendVideos(refresh, vodInfoList);
        svRecommend.onFinishFreshAndLoad();
        updateFooter(hasMore);
    }

    @Override
    public void onLivesLoaded(boolean refresh, List<LiveInfo> liveInfoList, boolean hasMore) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        this.hasMore = hasMore;
        llNodata.setVisibility(View.GONE);
        liveAdapter.addLives(refresh, liveInfoList);
        svRecommend.onFinishFreshAndLoad();
        updateFooter(hasMore);
    }

    @Override
    public void onEdusLoaded(boolean refresh, List<EduInfo> eduInfos, boolean hasMore) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        this.hasMore = hasMore;
        llNodata.setVisibility(View.GONE);
        eduAdapter.addInfos(refresh, eduInfos);
        svRecommend.onFinishFreshAndLoad();
        updateFooter(this.hasMore);
    }

    @Override
    public void onFamousLoaded(boolean refresh, List<FamousInfo> famousInfoList, boolean hasMore) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        this.hasMore = hasMore;
        llNodata.setVisibility(View.GONE);
        // Only the adapter created for the current type is non-null, so each callback relies on
        // the presenter answering with the matching kind.
        famousAdapter.updateItems(refresh, famousInfoList);
        svRecommend.onFinishFreshAndLoad();
        updateFooter(this.hasMore);
    }

    @Override
    public void onFamousWorksLoaded(boolean refresh, List<FamousWorks> famousWorksList, boolean hasMore) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        this.hasMore = hasMore;
        llNodata.setVisibility(View.GONE);
        famousWorksAdapter.addWorks(refresh, famousWorksList);
        svRecommend.onFinishFreshAndLoad();
        updateFooter(this.hasMore);
    }

    @Override
    public void onListLoadFailed() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        svRecommend.onFinishFreshAndLoad();
        // A footer is added on every failure, whether it was the first page or a later one.
        svRecommend.setFooter(new SpringFooter(context));
        // Only one adapter is non-null per screen, so this condition checks whether the active
        // list is empty. A failure on a later page keeps the loaded rows and shows no placeholder.
        if (newsAdapter != null && newsAdapter.getItemCount() == 0
                || liveAdapter != null && liveAdapter.getItemCount() == 0
                || vodAdapter != null && vodAdapter.getItemCount() == 0
                || eduAdapter != null && eduAdapter.getItemCount() == 0
                || famousAdapter != null && famousAdapter.getItemCount() == 0
                || famousWorksAdapter != null && famousWorksAdapter.getItemCount() == 0) {
            llNodata.setVisibility(View.VISIBLE);
            // pick one of the nodata1..nodata5 drawables at random
            int i = (int) (Math.random() * 5 + 1);
            // The drawable is looked up by name at runtime in this app's package.
            int id = getResources().getIdentifier("nodata" + i, "drawable", this.getPackageName());
            ivChildNodata.setImageResource(id);
        }
    }

    private void updateFooter(boolean hasMore) {
        // The footer is only added, here and in onListLoadFailed, and never removed by a later page.
        if (!hasMore) {
            // Adds a new footer each time a page reports no further data.
            svRecommend.setFooter(new SpringFooter(context));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
