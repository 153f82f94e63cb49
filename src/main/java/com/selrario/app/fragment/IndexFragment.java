/*
 * Builds the home screen inside a pull-to-refresh SpringView: an image banner, a paged grid of
 * recommendation tiles, a rotating notice line, and lists of news, live, video and class items.
 * initViews creates the IndexPresenter with this fragment as its IndexCallback and attaches every
 * adapter before data arrives, so each on...Loaded callback only hands its data to a view or
 * adapter. A pull reloads banners, index data and recommendations, and onIndexLoaded closes the
 * refresh indicator. The notice line is driven by a background thread posting a message every two
 * seconds to NoticeHandler, which advances the shared noticeIndex; onDestroy stops that loop.
 */
package com.selrario.app.fragment;

import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.BannerPagerAdapter;
import com.selrario.app.adapter.EduInfoAdapter;
import com.selrario.app.adapter.IndexRecommendGridAdapter;
import com.selrario.app.adapter.LiveAdapter;
import com.selrario.app.adapter.NewsAdapter;
import com.selrario.app.adapter.VideoAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.base.WeakReferenceHandler;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.bean.IndexData;
import com.selrario.app.bean.IndexRecommend;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.NoticeInfo;
import com.selrario.app.bean.TopImg;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.contract.IndexCallback;
import com.selrario.app.presenter.AppInitPresenter2;
import com.selrario.app.presenter.IndexPresenter;
import com.selrario.app.utils.BannerHelper;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.RxBus;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.view.ListDividerDecoration;
import com.selrario.app.view.SpringHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment implements IndexCallback {

    @BindView(R.id.index_banner) Banner indexBanner;
    @BindView(R.id.tv_index_banner_label) TextView tvIndexBannerLabel;
    @BindView(R.id.rl_index_news) RelativeLayout rlIndexNews;
    @BindView(R.id.rcv_index_news) RecyclerView rcvIndexNews;
    @BindView(R.id.rcv_index_live) RecyclerView rcvIndexLive;
    @BindView(R.id.iv_index_vod_pic) ImageView ivIndexVodPic;
    @BindView(R.id.tv_index_vod_title) TextView tvIndexVodTitle;
    @BindView(R.id.tv_index_vod_author) TextView tvIndexVodAuthor;
    @BindView(R.id.tv_index_vod_like) TextView tvIndexVodLike;
    @BindView(R.id.rcv_index_vod) RecyclerView rcvIndexVod;
    @BindView(R.id.rcv_index_class) RecyclerView rcvIndexClass;
    @BindView(R.id.vp_index_top) ViewPager vpIndexTop;
    @BindView(R.id.sv_index) SpringView svIndex;
    @BindView(R.id.pageIndicatorView) PageIndicatorView pageIndicatorView;
    @BindView(R.id.tv_switcher_index) TextSwitcher tvSwitcherIndex;
    /**
     * Created once in onFirstInvisible and reused; each load callback hands its list to these
     * instead of building new adapters.
     */
    private NewsAdapter newsAdapter;
    private LiveAdapter liveAdapter;
    private VideoAdapter vodAdapter;
    private EduInfoAdapter classAdapter;
    private IndexPresenter presenter;

    /**
     * Message code the notice thread posts and NoticeHandler checks; messages with any other code
     * are ignored.
     */
    public static final int NOTICE_WHAT = 100;
    /**
     * NoticeHandler increments this before showing notices[noticeIndex % size] and resets it to 0
     * when it reaches the size. The switcher's click listener reads it to open the notice on
     * screen. It is written by the handler and read by the notice thread's loop condition.
     */
    private int noticeIndex = 0;
    /**
     * The handler is built with this fragment, which it passes to processMessage. onDestroy clears
     * its queue.
     */
    private NoticeHandler handler = new NoticeHandler(this);
    /**
     * Set in onDestroy so the notice loop stops posting ticks.
     */
    private volatile boolean noticeStopped = false;

    @Override protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * The presenter must exist before the refresh listener can fire. onFirstInvisible must attach
     * the adapters before any load callback calls setNews, setLives, setVideos or setInfos on
     * them.
     */
    @Override protected void initViews() {
        presenter = new IndexPresenter(context2, this, appHelper);
        onFirstInvisible();

        svIndex.setListener(new SpringView.OnFreshListener() {
            @Override public void onRefresh() {
                // A pull reloads only these three sections; notices and the top image are not
                // requested here.
                presenter.loadBanners();
                presenter.loadIndexData();
                presenter.loadRecommend();
            }

            @Override public void onLoadmore() {

            }
        });

        svIndex.setHeader(new SpringHeader(context2));

        // Turning off nested scrolling lets the four lists scroll with the outer SpringView
        // content instead of each capturing the gesture.
        rcvIndexNews.setNestedScrollingEnabled(false);
        rcvIndexLive.setNestedScrollingEnabled(false);
        rcvIndexVod.setNestedScrollingEnabled(false);
        rcvIndexClass.setNestedScrollingEnabled(false);

    }

    /**
     * The four "more" buttons don't navigate directly: each posts an IndexedObject on the RxBus
     * channel named after AppInitPresenter2. Live and video share the first value 3 and are told
     * apart by the second, 0 or 1.
     */
    @OnClick({ R.id.tv_index_search, R.id.iv_index_news_more, R.id.iv_index_live_more, R.id.iv_index_vod_more,
            R.id.iv_index_class_more }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_index_search:
                Navigator.openSearch(context2);
                break;
            case R.id.iv_index_news_more:
                RxBus.getInstance()
                    .dispatch(AppInitPresenter2.class.getName(), new IndexedObject(1, null));
                break;
            case R.id.iv_index_live_more:
                RxBus.getInstance().dispatch(AppInitPresenter2.class.getName(),
                    new IndexedObject(3, 0));
                break;
            case R.id.iv_index_vod_more:
                RxBus.getInstance().dispatch(AppInitPresenter2.class.getName(),
                    new IndexedObject(3, 1));
                break;
            case R.id.iv_index_class_more:
                RxBus.getInstance()
                        .dispatch(AppInitPresenter2.class.getName(), new IndexedObject(2, null));
                break;
            default:
        }
    }

    @Override public void onMessage(String msg) {

    }

    @Override public void onTopImgLoaded(TopImg trtcInfo) {
        // An empty or null URL is skipped, so a previously saved URL stays in place.
        if (!TextUtils.isEmpty(trtcInfo.getTopImg())) {
            appHelper.saveTopImgUrl(trtcInfo.getTopImg());
        }
    }

    @Override public void onBannersLoaded(final List<BannerInfo> banners) {
        BannerHelper.setupBanner(context2, banners, indexBanner, tvIndexBannerLabel);
    }

    /**
     * Splits one IndexData result across four sections. The first video becomes the featured item,
     * with its own image, title, author and like count. It is then removed so that the two-column
     * video grid shows only the rest. The refresh indicator is closed last, because this callback
     * marks a pull as done.
     */
    @Override public void onIndexLoaded(IndexData data) {
        List<NewsInfo> newsInfoList = data.getNewsList();
        final List<LiveInfo> liveInfoList = data.getLiveList();
        final List<VodInfo> vodInfoList = data.getVodList();
        List<EduInfo> eduInfoList = data.getEduList();

        newsAdapter.setNews(newsInfoList);

        liveAdapter.setLives(liveInfoList);

        // Captured before the removal below, so the featured image's click still opens this video.
        final VodInfo vod = vodInfoList.get(0);
        loadingHelper.loadTransformedImage(vodInfoList.get(0).getVodImg(), ivIndexVodPic, ScreenUtils
                .dpToPx(context2, 5));
        tvIndexVodAuthor.setText(vodInfoList.get(0).getVodUserName());
        tvIndexVodLike.setText(vodInfoList.get(0).getVodZanNum());
        // Gives a title like "[Art]\t\tName". The grey span runs from 0 to the column name's
        // length plus 2, so for "Art" it covers the five characters of "[Art]". The tabs and the
        // name keep the default color.
        String fullTitle = "[" + vodInfoList.get(0).getVodColumnName() + "]\t\t" + vodInfoList.get(0).getVodName();
        SpannableString span = new SpannableString(fullTitle);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context2, R.color
                .aeaeae));
        // With no column name the brackets would be empty, so only the video name is shown.
        if (!TextUtils.isEmpty(vodInfoList.get(0).getVodColumnName())) {
            span.setSpan(colorSpan, 0, vodInfoList.get(0).getVodColumnName().length() + 2, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            tvIndexVodTitle.setText(span);
        } else {
            tvIndexVodTitle.setText(vodInfoList.get(0).getVodName());
        }
        ivIndexVodPic.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Navigator.openVodDetail(context2, vod.getVodId());
            }
        });
        // This mutates the list held by IndexData, so after this call data.getVodList() no longer
        // contains the featured video.
        vodInfoList.remove(0);
        vodAdapter.setVideos(vodInfoList);

        classAdapter.setInfos(eduInfoList);

        svIndex.onFinishFreshAndLoad();
    }

    @Override public void onRecommendLoaded(List<IndexRecommend> recommends) {
        // 显示推荐列表
        showRecommendGrid(recommends);
    }

    /**
     * The click listener reads noticeIndex % size at tap time, so it opens the notice the switcher
     * is showing. The type string picks the detail screen, and types other than "1" to "6" do
     * nothing.
     */
    @Override public void onNoticesLoaded(final List<NoticeInfo> notices) {
        startNoticeScroll(notices);
        tvSwitcherIndex.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                NoticeInfo notice = notices.get(noticeIndex % notices.size());
                switch (notice.getType()) {
                    case "1":
                        Navigator.openNewsDetail(context2, notice.getValue());
                        break;
                    case "2":
                        Navigator.openVodDetail(context2, notice.getValue());
                        break;
                    case "3":
                        Navigator.openLiveRecordDetail(context2, notice.getValue());
                        break;
                    case "4":
                        Navigator.openClassDetail(context2, notice.getValue(), false);
                        break;
                    case "5":
                        Navigator.openFamous(context2, notice.getValue());
                        break;
                    case "6":
                        Navigator.openWeb(context2, notice.getNoticeName(), "0", notice.getValue(), false);
                    default:
                }
            }
        });
    }

    /**
     * Installs the TextSwitcher's view factory, then starts a thread that posts one NOTICE_WHAT
     * message carrying the notice list every 2000 ms. The text change itself happens in
     * NoticeHandler.
     */
    private void startNoticeScroll(final List<NoticeInfo> notices) {
        tvSwitcherIndex.setFactory(new ViewSwitcher.ViewFactory() {
            @Override public View makeView() {
                TextView textView = new TextView(context2);
                textView.setSingleLine();
                textView.setTextSize(12);
                textView.setTextColor(ContextCompat.getColor(context2, R.color.ababab));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                        .WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(lp);
                return textView;
            }
        });

        // Posts a tick every two seconds so the handler shows the next notice
        new Thread() {
            @Override public void run() {
                super.run();
                // The size test keeps passing because NoticeHandler resets noticeIndex to 0 on
                // reaching the size. In practice the loop ends once noticeStopped is set.
                while (!noticeStopped && noticeIndex < notices.size()) {
                    synchronized (this) {
                        SystemClock.sleep(2000);
                        // Rechecked after the sleep so that no tick is posted in the up to two
                        // seconds between onDestroy and the next loop test.
                        if (noticeStopped) {
                            break;
                        }
                        Message msg = new Message();
                        msg.obj = notices;
                        msg.what = NOTICE_WHAT;
                        handler.sendMessage(msg);
                    }
                }
            }
        }.start();
    }

    /**
     * Static, so it holds no implicit reference to the fragment; the WeakReferenceHandler base
     * hands the fragment to processMessage.
     */
    private static class NoticeHandler extends WeakReferenceHandler<IndexFragment> {

        protected NoticeHandler(IndexFragment fragment) {
            super(fragment);
        }

        /**
         * Advances the index first, then shows notices[index % size]. With three notices the ticks
         * show items 1 and 2, then item 0 (3 % 3), after which the index resets to 0. So the first
         * notice appears on the third tick and the cycle repeats.
         */
        @Override public void processMessage(Message msg, IndexFragment fragment) {
            if (msg.what == NOTICE_WHAT) {
                List<NoticeInfo> data = (List<NoticeInfo>) msg.obj;
                fragment.noticeIndex++;
                // The view check covers ticks that arrive after the bindings have cleared
                // tvSwitcherIndex.
                if (data != null && fragment.tvSwitcherIndex != null) {
                    fragment.tvSwitcherIndex.setText(data.get(fragment.noticeIndex % data.size())
                            .getNoticeName());
                }
                if (fragment.noticeIndex == data.size()) {
                    fragment.noticeIndex = 0;
                }
            }
        }
    }

    /**
     * Splits the recommendations into pages of up to eight tiles in four columns, one GridView per
     * page, and shows them in the top ViewPager with a worm-style dot indicator. With 19 items
     * maxGridNumber stays 8 and gridViewNumber is ceil(19 / 8.0) = 3, giving pages of 8, 8 and 3.
     * With 5 items maxGridNumber becomes 5 and there is one page. An empty list gives 0 / 0.0 =
     * NaN, which casts to 0, so no pages are built.
     */
    private void showRecommendGrid(final List<IndexRecommend> recommends) {
        List<View> views = new ArrayList<>();
        int maxGridNumber = 8;
        if (recommends.size() <= 8) {
            maxGridNumber = recommends.size();
        }
        int gridViewNumber =
                (int) Math.ceil(recommends.size() * 1.0 / maxGridNumber);
        for (int i = 0; i < gridViewNumber; i++) {
            GridView gvRecommend = new GridView(context2);
            int gridPadding = ScreenUtils.dpToPx(context2, 5);
            gvRecommend.setPadding(gridPadding, gridPadding, gridPadding, gridPadding);
            gvRecommend.setGravity(Gravity.CENTER);
            gvRecommend.setNumColumns(4);
            gvRecommend.setVerticalSpacing(gridPadding);
            gvRecommend.setHorizontalSpacing(gridPadding);
            // Each page's adapter gets the full list plus its page index and page size, from which
            // it takes its slice.
            gvRecommend.setAdapter(new IndexRecommendGridAdapter(context2, recommends, i, maxGridNumber));
            views.add(gvRecommend);
            gvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Maps a tile back to the full list using the fixed page size 8: tile 3 on the
                    // second page (item 1) is recommends[11]. With eight or fewer items there is
                    // only page 0, so the index equals the position.
                    int index = vpIndexTop.getCurrentItem() * 8 + position;
                    IndexRecommend recommend = recommends.get(index);
                    // Type "6" opens a web page titled with the tile name; every other type goes
                    // through Navigator.openRecommend.
                    if (TextUtils.equals(recommend.getRecommendType(), "6")) {
                            Navigator.openWeb(context2, recommend.getRecommendName(), "1",
                                recommend.getRecommendValue(), false);
                    } else {
                        Navigator.openRecommend(context2, recommend);
                    }
                }
            });
        }
        BannerPagerAdapter adapter = new BannerPagerAdapter(views);
        vpIndexTop.setAdapter(adapter);
        pageIndicatorView.setAnimationType(AnimationType.WORM);
        pageIndicatorView.setRadius(3);
        pageIndicatorView.setViewPager(vpIndexTop);
        // The dot count comes from the number of pages built above.
        pageIndicatorView.setCount(views.size());
    }

    /**
     * Sets up the four lists. News and classes are vertical lists, news with a divider decoration
     * and classes on the f5f5f5 background; live and video are two-column grids. Called once from
     * initViews, before any data callback.
     */
    private void onFirstInvisible() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager
                .VERTICAL, false);
        rcvIndexNews.setLayoutManager(linearLayoutManager);
        rcvIndexNews.addItemDecoration(new ListDividerDecoration(context2, LinearLayoutManager.VERTICAL, 1, R.color
                .dfdfdf));
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager
                .VERTICAL, false);
        rcvIndexClass.setLayoutManager(linearLayoutManager2);
        rcvIndexClass.setBackgroundColor(ContextCompat.getColor(context2, R.color.f5f5f5));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL,
                false);
        rcvIndexLive.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that content changes won't alter its own size, so it can skip
        // re-measuring itself.
        rcvIndexLive.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager2 =
                new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        rcvIndexVod.setLayoutManager(gridLayoutManager2);
        rcvIndexVod.setHasFixedSize(true);

        newsAdapter = new NewsAdapter(context2, true);
        rcvIndexNews.setAdapter(newsAdapter);

        liveAdapter = new LiveAdapter(context2);
        rcvIndexLive.setAdapter(liveAdapter);

        vodAdapter = new VideoAdapter(context2);
        rcvIndexVod.setAdapter(vodAdapter);

        classAdapter = new EduInfoAdapter(context2, true);
        rcvIndexClass.setAdapter(classAdapter);
    }

    /**
     * Sets the flag that stops the notice thread and removes queued ticks, so none reaches
     * processMessage after the fragment is destroyed.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (indexBanner != null) {
            indexBanner.releaseBanner();
        }
        noticeStopped = true;
        handler.removeCallbacksAndMessages(null);
    }
}
