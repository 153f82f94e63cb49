/*
 * Shows the detail page for one famous entry. initParams reads famousId and starts the load
 * through FamousInfoPresenter, initViews prepares a news list and three two-column grids, and
 * onDetailLoaded fills the header and all four adapters from the result. The collect button asks
 * the presenter to toggle collection when the user is logged in, and otherwise calls
 * Navigator.openIndexForResult. onCollected flips the icon and the collection flag on the
 * famousDetail that onDetailLoaded stored, so it depends on the detail having loaded first.
 */
package com.selrario.app.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.FamousWorksAdapter;
import com.selrario.app.adapter.LiveAdapter;
import com.selrario.app.adapter.NewsAdapter;
import com.selrario.app.adapter.VideoAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.FamousDetailInfo;
import com.selrario.app.contract.FamousDetailCallback;
import com.selrario.app.presenter.FamousInfoPresenter;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.Navigator;
import com.selrario.app.view.ListDividerDecoration;

public class FamousActivity extends BaseActivity implements FamousDetailCallback {

    @BindView(R.id.iv_famous_head)
    ImageView ivFamousHead;
    @BindView(R.id.tv_famous_name)
    TextView tvFamousName;
    @BindView(R.id.tv_famous_desc)
    TextView tvFamousDesc;
    @BindView(R.id.iv_famous_collect)
    ImageView ivFamousCollect;
    @BindView(R.id.rcv_famous_news)
    RecyclerView rcvFamousNews;
    @BindView(R.id.rcv_famous_vod)
    RecyclerView rcvFamousVod;
    @BindView(R.id.rcv_famous_live)
    RecyclerView rcvFamousLive;

    private NewsAdapter newsAdapter;
    private VideoAdapter vodAdapter;
    private LiveAdapter liveAdapter;
    private FamousInfoPresenter presenter;
    private String famousId;
    private FamousDetailInfo famousDetail;
    @BindView(R.id.rcv_famous_works)
    RecyclerView rcvFamousWorks;
    private FamousWorksAdapter worksAdapter;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_famous);

        famousId = getIntent().getStringExtra("famousId");

        presenter = new FamousInfoPresenter(context, this);
        // The userId falls back to "0" here, unlike the null fallback in onClick, so the load
        // request always carries a value.
        presenter.loadFamousInfo(famousId, appHelper.getString("userId", "0"));
    }

    @Override
    protected void initViews() {
        LinearLayoutManager newsLlm = new LinearLayoutManager(context);
        newsLlm.setOrientation(LinearLayoutManager.VERTICAL);
        rcvFamousNews.setLayoutManager(newsLlm);
        // Only the news list gets divider lines; the works, video and live grids have none.
        rcvFamousNews.addItemDecoration(new ListDividerDecoration(context, GridLayoutManager.VERTICAL, 1, R.color.dfdfdf));
        // Each grid uses its own GridLayoutManager with two columns, because a layout manager can
        // serve only one RecyclerView.
        GridLayoutManager glm1 = new GridLayoutManager(context, 2);
        glm1.setOrientation(GridLayoutManager.VERTICAL);
        rcvFamousWorks.setLayoutManager(glm1);
        rcvFamousWorks.setHasFixedSize(true);
        GridLayoutManager glm2 = new GridLayoutManager(context, 2);
        glm2.setOrientation(GridLayoutManager.VERTICAL);
        rcvFamousVod.setLayoutManager(glm2);
        rcvFamousVod.setHasFixedSize(true);
        GridLayoutManager glm3 = new GridLayoutManager(context, 2);
        glm3.setOrientation(GridLayoutManager.VERTICAL);
        rcvFamousLive.setLayoutManager(glm3);
        rcvFamousLive.setHasFixedSize(true);

        newsAdapter = new NewsAdapter(context, true);
        rcvFamousNews.setAdapter(newsAdapter);
        liveAdapter = new LiveAdapter(context);
        rcvFamousLive.setAdapter(liveAdapter);
        vodAdapter = new VideoAdapter(context);
        rcvFamousVod.setAdapter(vodAdapter);
        worksAdapter = new FamousWorksAdapter(context);
        rcvFamousWorks.setAdapter(worksAdapter);

        // Nested scrolling is turned off for all four lists, so none of them runs its own nested
        // scroll.
        rcvFamousNews.setNestedScrollingEnabled(false);
        rcvFamousVod.setNestedScrollingEnabled(false);
        rcvFamousLive.setNestedScrollingEnabled(false);
        rcvFamousWorks.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.iv_famous_back, R.id.iv_famous_introduce, R.id.iv_famous_collect, R.id.iv_famous_works_more,
            R.id.iv_famous_news_more, R.id.iv_famous_vod_more, R.id.iv_famous_live_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_famous_back:
                finish();
                break;
            case R.id.iv_famous_collect:
                if (LoginChecker.isLoggedIn()) {
                    // A logged-in user with no stored userId sends null as the user.
                    presenter.collectFamous(appHelper.getString("userId", (String) null), famousId);
                } else {
                    Navigator.openIndexForResult(context);
                }
                break;
            case R.id.iv_famous_introduce:
                // These calls pass famousId together with a type string that decides which page or
                // list the target screen opens.
                Navigator.openIntroduceDetail(context, "famous", famousId);
                break;
            case R.id.iv_famous_works_more:
                Navigator.openFamousMore(context, famousId, "famous_works");
                break;
            case R.id.iv_famous_news_more:
                Navigator.openFamousMore(context, famousId, "famous_news");
                break;
            case R.id.iv_famous_vod_more:
                Navigator.openFamousMore(context, famousId, "famous_vod");
                break;
            case R.id.iv_famous_live_more:
                Navigator.openFamousMore(context, famousId, "famous_live");
                break;
        }
    }

    @Override
    public void onDetailLoaded(FamousDetailInfo detail) {
        famousDetail = detail;
        loadingHelper.loadImageWithDefault(detail.getFamousInfo().getFamousImg(), ivFamousHead);
        tvFamousName.setText(detail.getFamousInfo().getFamousName());
        tvFamousDesc.setText(detail.getFamousInfo().getFamousDesc());
        // Only the value "1" shows the collected icon; any other value, including null, shows the
        // uncollected one.
        if (TextUtils.equals(detail.getFamousInfo().getCollection(), "1")) {
            ivFamousCollect.setImageResource(R.drawable.ic_famous_collect);
        } else {
            ivFamousCollect.setImageResource(R.drawable.ic_famous_uncollect);
        }

        newsAdapter.setNews(detail.getNewsList());
        liveAdapter.setLives(detail.getLiveList());
        vodAdapter.setVideos(detail.getVodList());
        worksAdapter.setWorks(detail.getWorksList());
    }

    @Override
    public void onCollected() {
        // The toggle follows the stored flag: "0" turns into collected and "1", and any other
        // value turns into uncollected and "0". This keeps the icon and flag in step for the next
        // tap.
        if (TextUtils.equals(famousDetail.getFamousInfo().getCollection(), "0")) {
            ivFamousCollect.setImageResource(R.drawable.ic_famous_collect);
            famousDetail.getFamousInfo().setCollection("1");
        } else {
            ivFamousCollect.setImageResource(R.drawable.ic_famous_uncollect);
            famousDetail.getFamousInfo().setCollection("0");
        }
    }
}
