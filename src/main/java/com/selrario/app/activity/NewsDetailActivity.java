/*
 * Shows one news article with an optional video player, the article body in a WebView, a comment
 * list and five horizontal rows of related items, and lets the user like, collect, share and
 * comment. initParams sets the layout and reads the screen size, then initViews starts three
 * presenter requests: the detail, the bottom rows and the comments. The presenter answers through
 * the NewsDetailCallback methods, each of which fills its own views. The newsDetail field is null
 * until the detail arrives, and share, collect and the scrolled title read it. The video view's
 * MediaControllerListener drives orientation and layout changes, and the lifecycle methods forward
 * to the video view and tear down the WebView.
 */
package com.selrario.app.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.CommentAdapter3;
import com.selrario.app.adapter.EduAdapter;
import com.selrario.app.adapter.LiveAdapter2;
import com.selrario.app.adapter.NewsAdapter2;
import com.selrario.app.adapter.VodAdapter2;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.BottomNews;
import com.selrario.app.bean.NewsComment;
import com.selrario.app.bean.NewsDetailInfo;
import com.selrario.app.contract.NewsDetailCallback;
import com.selrario.app.contract.ItemOpenedCallback;
import com.selrario.app.presenter.NewsDetailPresenter;
import com.selrario.app.dialog.CommentDialogFragment;
import com.selrario.app.dialog.HintDialog;
import com.selrario.app.dialog.LoadingDialog;
import com.selrario.app.utils.AnimationFactory;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ShareUtils;
import com.selrario.app.utils.StatusBarUtils;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.utils.WebViewHelper;
import com.selrario.app.view.CustomNewsTextureView;
import com.selrario.app.view.CustomScrollView;
import com.selrario.app.view.ImagePreviewPopup;
import com.selrario.app.view.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter results as a NewsDetailCallback, and as an ItemOpenedCallback it is passed to
 * the bottom-row adapters so that opening one of their items closes this screen.
 */
public class NewsDetailActivity extends BaseActivity implements NewsDetailCallback, ItemOpenedCallback {

    @BindView(R.id.iv_news_detail_back)
    ImageView ivNewsDetailBack;
    @BindView(R.id.tv_news_detail_title)
    TextView tvNewsDetailTitle;
    @BindView(R.id.iv_news_detail_share)
    ImageView ivNewsDetailShare;
    @BindView(R.id.rl_news_detail_titlebar)
    RelativeLayout rlNewsDetailTitlebar;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.custom_texture_view)
    CustomNewsTextureView customTextureView;
    @BindView(R.id.tv_news_detail_author)
    TextView tvNewsDetailAuthor;
    @BindView(R.id.tv_news_detail_notext)
    TextView tvNewsDetailNotext;
    @BindView(R.id.tv_news_detail_browse)
    TextView tvNewsDetailBrowse;
    @BindView(R.id.tv_news_detail_comment_num)
    TextView tvNewsDetailCommentNum;
    @BindView(R.id.tv_news_detail_collect)
    TextView tvNewsDetailCollect;
    @BindView(R.id.tv_news_detail_time)
    TextView tvNewsDetailTime;
    @BindView(R.id.tv_news_detail_zan_num)
    TextView tvNewsDetailZanNum;
    @BindView(R.id.ll_detail_below_video)
    LinearLayout llDetailBelowVideo;
    @BindView(R.id.wv_news_detail)
    WebView wvNewsDetail;
    @BindView(R.id.rcv_news_detail_comments)
    RecyclerView rcvNewsDetailComments;
    @BindView(R.id.scroll_news)
    CustomScrollView scrollNews;
    @BindView(R.id.ll_news_detail_bottom)
    RelativeLayout llNewsDetailBottom;
    @BindView(R.id.tv_news_comment)
    TextView tvNewsComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_news_detail_like)
    TextView tvNewsDetailLike;
    @BindView(R.id.rcv_news)
    RecyclerView rcvNews;
    @BindView(R.id.tv_news_detail_comment)
    TextView tvNewsDetailComment;
    @BindView(R.id.tv_news_name)
    TextView tvNewsName;
    @BindView(R.id.ll_bottom_news)
    LinearLayout llBottomNews;
    @BindView(R.id.rcv_recommond)
    RecyclerView rcvRecommond;
    @BindView(R.id.ll_bottom_recommond)
    LinearLayout llBottomRecommond;
    @BindView(R.id.rcv_like)
    RecyclerView rcvLike;
    @BindView(R.id.ll_bottom_like)
    LinearLayout llBottomLike;
    @BindView(R.id.rcv_edu)
    RecyclerView rcvEdu;
    @BindView(R.id.ll_bottom_edu)
    LinearLayout llBottomEdu;
    @BindView(R.id.rcv_live)
    RecyclerView rcvLive;
    @BindView(R.id.ll_bottom_live)
    LinearLayout llBottomLive;
    @BindView(R.id.rcv_vod)
    RecyclerView rcvVod;
    @BindView(R.id.ll_bottom_vod)
    LinearLayout llBottomVod;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.iv_child_nodata)
    ImageView ivChildNodata;
    @BindView(R.id.ll_detail_above_video)
    LinearLayout llDetailAboveVideo;
    @BindView(R.id.iv_news_ads)
    ImageView ivNewsAds;

    /**
     * Created in initViews. Every network action (load, like, collect, comment, report) goes
     * through it, and its results come back to the callback methods below.
     */
    private NewsDetailPresenter presenter;
    /**
     * Null until onDetailLoaded runs. onCollected then flips its collection flag in place, so the
     * collect icon follows this object rather than a fresh server read.
     */
    private NewsDetailInfo newsDetail;
    private LoadingDialog loadingDialog;
    private CommentDialogFragment commentDialog;
    private CommentAdapter3 commentAdapter;
    private NewsAdapter2 recommondAdapter;
    private NewsAdapter2 likeAdapter;
    private EduAdapter eduAdapter;
    private LiveAdapter2 liveAdapter;
    private VodAdapter2 vodAdapter;
    /**
     * Set only by the JS bridge when the page opens an image preview. onBackPressed dismisses it
     * before leaving the screen.
     */
    private ImagePreviewPopup popupWindow;
    String newsId;
    /**
     * The video view's own LayoutParams object, mutated in place by onFullScreenChanged and then
     * reapplied with setLayoutParams.
     */
    private LinearLayout.LayoutParams videoLayoutParams;
    private int videoWidth;
    private int videoHeight;
    /**
     * Captured once in initParams and never updated, so the full-screen branch swaps them to fill
     * the rotated screen.
     */
    int screenWidth;
    int screenHeight;

    /**
     * Runs the layout setup before initViews, so the views and the screen size are ready when the
     * listeners and requests are wired.
     */
    @Override
    protected void initParams() {
        setContentView(R.layout.activity_video_detail);
        commentDialog = new CommentDialogFragment().newInstance("comment");
        // The cast requires the video view's parent to be a LinearLayout; the gravity set in
        // onFullScreenChanged depends on this params type.
        videoLayoutParams = (LinearLayout.LayoutParams) customTextureView.getLayoutParams();
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        StatusBarUtils.setStatusBarDarkIcons(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        // getStringExtra returns null when the extra is absent, and the value is passed unchanged
        // to every presenter call and to share.
        newsId = getIntent().getStringExtra("newsId");
        presenter = new NewsDetailPresenter(context, this);
        loadingDialog = new LoadingDialog(context);
        // Stays up until onDetailLoaded or onDetailLoadFailed fades it out; the comment and
        // bottom-row callbacks leave it alone.
        loadingDialog.show();
        //加载新闻评论列表
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcvNewsDetailComments.setLayoutManager(manager);
        rcvNewsDetailComments.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 1, R.color.dfdfdf));
        commentAdapter = new CommentAdapter3(context, true, null);
        rcvNewsDetailComments.setAdapter(commentAdapter);
        //加载新闻详情
        presenter.loadNewsDetail(newsId, appHelper.getString("userId", "0"));
        presenter.loadBottomNews(newsId);
        presenter.loadNewsComments(newsId);
        //设置视频
        customTextureView.initGestureHelper(this);
        customTextureView.setMediaControllerListener(mediaListener);
        // On every event, including ACTION_UP, the last call tells the parent scroll view not to
        // intercept, so drags on the video are not taken over as page scrolls. Returning false
        // leaves the event to the video view's own handling.
        customTextureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    customTextureView.getParent().requestDisallowInterceptTouchEvent(false);
                }
                customTextureView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        scrollNews.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // After scrolling at least 80 dp (converted to pixels by ScreenUtils) with the
                // detail loaded, the title bar shows the article name. Above that point, or before
                // the detail arrives, it shows the default title string.
                if (t >= ScreenUtils.dpToPx(context, 80.0F) && newsDetail != null) {
                    tvNewsDetailTitle.setText(newsDetail.getNewsName());
                } else {
                    tvNewsDetailTitle.setText(getString(R.string.news_detail_title));
                }
            }
        });
        //webview
        initWebView();
        //推荐列表
        LinearLayoutManager manager1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The five related rows below share one pattern: a horizontal LinearLayoutManager and an
        // empty adapter that bindBottomNews fills later.
        rcvRecommond.setLayoutManager(manager1);
        recommondAdapter = new NewsAdapter2(context);
        rcvRecommond.setAdapter(recommondAdapter);
        //猜你喜欢列表
        LinearLayoutManager manager2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvLike.setLayoutManager(manager2);
        likeAdapter = new NewsAdapter2(context);
        rcvLike.setAdapter(likeAdapter);
        //教育列表
        LinearLayoutManager manager3 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvEdu.setLayoutManager(manager3);
        eduAdapter = new EduAdapter(context);
        rcvEdu.setAdapter(eduAdapter);
        //直播列表
        LinearLayoutManager manager4 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvLive.setLayoutManager(manager4);
        liveAdapter = new LiveAdapter2(context);
        rcvLive.setAdapter(liveAdapter);
        //点播列表
        LinearLayoutManager manager5 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvVod.setLayoutManager(manager5);
        vodAdapter = new VodAdapter2(context);
        rcvVod.setAdapter(vodAdapter);

    }

    /**
     * Configures the article WebView before any content is loaded into it in onDetailLoaded.
     */
    private void initWebView() {
        // Content is fetched fresh each time, and DOM storage is off, so pages cannot keep
        // localStorage data between visits.
        wvNewsDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvNewsDetail.getSettings().setDomStorageEnabled(false); //关闭本地缓存
        wvNewsDetail.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebViewHelper.handlePageFinished(view);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding, so content behind
                // an invalid certificate is not shown.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // JavaScript is turned on when the first page starts, which is before the bridge
                // added below can be called from page scripts.
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageStarted(view, url, favicon);
            }
        });
        // Exposes a WebViewHelper.JsBridge to page scripts under the name "android". Its popup
        // callback hands back the image preview window so that Back can close it.
        wvNewsDetail.addJavascriptInterface(new WebViewHelper.JsBridge(this, findViewById(R.id.activity_video_detail), new WebViewHelper.JsBridge.PopupCallback() {
            @Override
            public void onPopupCreated(PopupWindow popup) {
                popupWindow = (ImagePreviewPopup) popup;
            }
        }), "android");
    }

    /**
     * Fills the header, video, collect state, counts and body from one detail object. The
     * getNewsUrl value is handed to the WebView as HTML markup with a null base URL, not as an
     * address to navigate to. The count getters are set directly as label text, so they must
     * already be strings.
     */
    @Override
    public void onDetailLoaded(NewsDetailInfo detail) {
        // Stored before anything else because share, the scroll title and onCollected all read this
        // field.
        this.newsDetail = detail;
        // The comment list's "more" row opens this article, whichever of the two loads came first.
        commentAdapter.updateComments(false, new ArrayList<NewsComment>(), detail);
        // Both the success and failure paths dismiss the dialog only if it is still showing, so it
        // is never dismissed twice.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        scrollNews.setVisibility(View.VISIBLE);
        //明确展示
        llNewsDetailBottom.setVisibility(View.VISIBLE);
        viewBottomLine.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.GONE);
        //基本信息
        tvNewsDetailAuthor.setText(newsDetail.getNewsAuthor());
        //视频
        if (TextUtils.equals(detail.getVideoId(), "0")) {  //该新闻没有视频，只有文字
            // A videoId of exactly "0" marks a text-only article, and the player is hidden. Any
            // other value, including null, shows the player with this article's title, cover, URL
            // and like count.
            customTextureView.setVisibility(View.GONE);
        } else {   //新闻有视频
            customTextureView.setVisibility(View.VISIBLE);
            customTextureView.setTitle(detail.getNewsName());
            customTextureView.setVideoPic(detail.getVideoImg());
            customTextureView.onPlayUrlSet(detail.getVideoUrl());
            customTextureView.setZanNum(detail.getZanNum());
            customTextureView.setFullScreenOrientation(true);
            // Only the string "0" means not collected; "1" or any other value counts as collected,
            // and the same rule is used in onCollected.
            if (TextUtils.equals(detail.getIsCollection(), "0")) {
                customTextureView.setCollected(false);
            } else {
                customTextureView.setCollected(true);
            }

        }
        //收藏
        Drawable drawable;
        if (TextUtils.equals(detail.getIsCollection(), "0")) {
            customTextureView.setCollected(false);
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_detail_uncollect);
            tvNewsDetailCollect.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
        } else {
            customTextureView.setCollected(true);
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_detail_collect);
            tvNewsDetailCollect.setTextColor(ContextCompat.getColor(context, R.color.c347776));
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon does not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvNewsDetailCollect.setCompoundDrawables(null, drawable, null, null);
        //webview
        wvNewsDetail.loadDataWithBaseURL(null, detail.getNewsUrl(), "text/html", "UTF-8", null);
        //新闻名字
        tvNewsName.setText(detail.getNewsName());
        //浏览量
        tvNewsDetailBrowse.setText(detail.getClickNum());
        //评论
        tvNewsDetailComment.setText(detail.getReplyNum());
        // The reply count appears in two places, the body label and the bottom-bar label, and both
        // get the same text.
        tvNewsDetailCommentNum.setText(detail.getReplyNum());
        //发布时间
        tvNewsDetailTime.setText(DateUtils.formatTime(detail.getNewsTime()));
        //点赞
        tvNewsDetailZanNum.setText(detail.getZanNum());
        // The like count is shown in two labels. addZan later parses the value back from
        // tvNewsDetailZanNum and writes both, keeping them equal.
        tvNewsDetailLike.setText(detail.getZanNum());
    }

    /**
     * The fixed news header and list are always hidden here, whatever comes back; only the five
     * category rows can appear.
     */
    @Override
    public void onBottomNewsLoaded(BottomNews bottomNews) {
        llBottomNews.setVisibility(View.GONE);
        rcvNews.setVisibility(View.GONE);
        bindBottomNews(bottomNews);
    }

    /**
     * Swaps the article for a no-data view and hides the bottom bar and its divider line.
     */
    @Override
    public void onDetailLoadFailed() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        llNodata.setVisibility(View.VISIBLE);
        // Math.random() is in [0,1), so the result is 1 to 5; for example 0.73 * 5 + 1 = 4.65
        // becomes 4, loading the drawable named "nodata4".
        int ranNum = (int) (Math.random() * 5 + 1);
        int drawableRes = getResources().getIdentifier("nodata" + ranNum, "drawable", getPackageName());
        ivChildNodata.setImageResource(drawableRes);
        scrollNews.setVisibility(View.GONE);
        llNewsDetailBottom.setVisibility(View.GONE);
        viewBottomLine.setVisibility(View.GONE);
    }

    /**
     * A null or empty list shows the "no comments" label instead of the list.
     */
    @Override
    public void onCommentsLoaded(List<NewsComment> comments) {
        if (comments != null && comments.size() > 0) {
            bindCommentList(comments);
        } else {
            tvNewsDetailNotext.setVisibility(View.VISIBLE);
            rcvNewsDetailComments.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommentPosted(String content) {
        // Any posted comment triggers a reload of the comment list, whatever its content.
        presenter.loadNewsComments(newsId);
    }

    /**
     * Toggles the local flag without re-reading the server. "0" becomes "1" with the filled icon
     * and a toast, anything else becomes "0" with the outline icon. It reads newsDetail, so the
     * detail must have loaded first.
     */
    @Override
    public void onCollected() {
        Drawable drawable;
        if (TextUtils.equals(newsDetail.getIsCollection(), "0")) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_detail_collect);
            tvNewsDetailCollect.setTextColor(ContextCompat.getColor(context, R.color.c347776));
            ToastUtils.show(context, getString(R.string.already_collect));
            newsDetail.setIsCollection("1");
        } else {
            newsDetail.setIsCollection("0");
            tvNewsDetailCollect.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_detail_uncollect);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvNewsDetailCollect.setCompoundDrawables(null, drawable, null, null);
    }


    //绑定评论列表
    private void bindCommentList(List<NewsComment> comments) {
        // Undoes the empty state that onCommentsLoaded may have set on an earlier, empty load.
        tvNewsDetailNotext.setVisibility(View.GONE);
        rcvNewsDetailComments.setVisibility(View.VISIBLE);
        commentAdapter.setComments(comments);
        // A new listener is installed on each bind. Likes go to the presenter by comment id, and a
        // long press opens the action menu for that comment.
        commentAdapter.setListener(new CommentAdapter3.CommentActionListener() {
            @Override
            public void onLikeClick(String newsCommentId) {
                presenter.likeComment(newsCommentId);
            }

            @Override
            public void onCommentLongPress(String content, String userId, String commentId) {
                showCommentMenu(content, userId, commentId);
            }

            @Override
            public void onNewsClick(String newsId) {

            }
        });
    }

    /**
     * Each of the five categories is handled alike: a non-empty list fills its adapter and
     * registers this activity as the open listener, while a null or empty list hides both the
     * section header and its RecyclerView.
     */
    private void bindBottomNews(BottomNews bottomNews) {
        if (bottomNews.getRecommondList() != null && bottomNews.getRecommondList().size() > 0) {
            recommondAdapter.setItems(bottomNews.getRecommondList());
            recommondAdapter.setListener(this);
        } else {
            llBottomRecommond.setVisibility(View.GONE);
            rcvRecommond.setVisibility(View.GONE);
        }
        if (bottomNews.getLikeList() != null && bottomNews.getLikeList().size() > 0) {
            likeAdapter.setItems(bottomNews.getLikeList());
            likeAdapter.setListener(this);
        } else {
            llBottomLike.setVisibility(View.GONE);
            rcvLike.setVisibility(View.GONE);
        }
        if (bottomNews.getEduList() != null && bottomNews.getEduList().size() > 0) {
            eduAdapter.setItems(bottomNews.getEduList());
            eduAdapter.setListener(this);
        } else {
            llBottomEdu.setVisibility(View.GONE);
            rcvEdu.setVisibility(View.GONE);
        }
        if (bottomNews.getLiveList() != null && bottomNews.getLiveList().size() > 0) {
            liveAdapter.setItems(bottomNews.getLiveList());
            liveAdapter.setListener(this);
        } else {
            llBottomLive.setVisibility(View.GONE);
            rcvLive.setVisibility(View.GONE);
        }
        if (bottomNews.getVodList() != null && bottomNews.getVodList().size() > 0) {
            vodAdapter.setItems(bottomNews.getVodList());
            vodAdapter.setListener(this);
        } else {
            llBottomVod.setVisibility(View.GONE);
            rcvVod.setVisibility(View.GONE);
        }
    }

    /**
     * Reached when an item in one of the bottom rows is opened; this detail screen closes itself.
     */
    @Override
    public void onItemOpened() {
        NewsDetailActivity.this.finish();
        return;
    }

    /**
     * One handler serves the title bar, the bottom bar and the count labels; the switch dispatches
     * on the clicked view id.
     */
    @OnClick({R.id.iv_news_detail_back, R.id.iv_news_detail_share, R.id.tv_news_detail_like, R.id.tv_news_comment, R.id.tv_news_detail_collect,
            R.id.tv_news_detail_comment_num, R.id.tv_news_detail_zan_num})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_news_detail_back:
                finish();
                break;
            case R.id.iv_news_detail_share:
                // Share needs the loaded detail for image, title and description, so before the
                // detail arrives the tap does nothing.
                if (newsDetail != null) {
                    ShareUtils.share(context, "news", newsId, newsDetail.getNewsImg(), newsDetail.getNewsName(), newsDetail.getDescription(), findViewById(R.id.activity_video_detail));
                }
                break;
            // Both the bottom like label and the like count label play the scale animation on
            // themselves and then run the same addZan.
            case R.id.tv_news_detail_like:
                tvNewsDetailLike.startAnimation(AnimationFactory.createScaleAnimation());
                addZan();
                break;
            case R.id.tv_news_comment:
                // The dialog is shown only when it is not already on screen, so the same fragment
                // instance is not shown twice. The submit and cancel listeners are set again on
                // each opening.
                if (commentDialog.getDialog() == null || !commentDialog.getDialog().isShowing()) {
                    commentDialog.show(getSupportFragmentManager(), "comment");
                    commentDialog.setOnSubmitListener(new CommentDialogFragment.SubmitListener() {
                        @Override
                        public void onSubmit(String content) {
                            presenter.submitComment(newsId, content, appHelper.getUserInfo().getUserId());
                        }
                    });
                    // Cancelling the dialog reapplies the dark status-bar icons that initParams
                    // set.
                    commentDialog.setCancelCallback(new CommentDialogFragment.CancelListener() {
                        @Override
                        public void onCancel() {
                            StatusBarUtils.setStatusBarDarkIcons(NewsDetailActivity.this);
                        }
                    });
                }
                break;
            case R.id.tv_news_detail_collect:
                // Collecting requires login; a guest is sent to the index screen for a result
                // instead, and no request is made.
                if (LoginChecker.isLoggedIn()) {
                    presenter.collectNews(appHelper.getString("userId", (String) null), newsId);
                } else {
                    Navigator.openIndexForResult(context);
                }
                break;
            // Opens the full comment screen for this article, but only once the detail has loaded.
            case R.id.tv_news_detail_comment_num:
                if (newsDetail != null) {
                    Navigator.openNewsComments(context, newsDetail);
                }
                break;
            case R.id.tv_news_detail_zan_num:
                tvNewsDetailZanNum.startAnimation(AnimationFactory.createScaleAnimation());
                addZan();
                break;
        }
    }


    /**
     * Sends the like request and updates the UI at once without waiting for the result. The count
     * is read from the label, increased by one and written to both labels, for example "12"
     * becomes "13".
     */
    private void addZan() {
        presenter.likeNews(newsId);
        // The label must hold a plain integer; parseInt throws on empty or non-numeric text.
        int zan = Integer.parseInt(tvNewsDetailZanNum.getText().toString());
        zan++;
        tvNewsDetailZanNum.setText(String.valueOf(zan));
        tvNewsDetailLike.setText(String.valueOf(zan));
        Drawable drawable;
        drawable = ContextCompat.getDrawable(context, R.drawable.ic_detail_zan_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvNewsDetailZanNum.setCompoundDrawables(null, drawable, null, null);
        tvNewsDetailZanNum.setTextColor(ContextCompat.getColor(context, R.color.c347776));
        // Both like labels are disabled afterwards, so neither accepts a second tap.
        tvNewsDetailZanNum.setEnabled(false);
        tvNewsDetailLike.setEnabled(false);
    }

    //显示评论的操作菜单
    private void showCommentMenu(final String content, final String userId, final String commentId) {
        // Offers share, reply, copy and report for one long-pressed comment; the content, author
        // and id are kept final for use in the listener.
        HintDialog hintDialog = new HintDialog(context);
        hintDialog.show();
        hintDialog.setListener(new HintDialog.HintActionListener() {
            @Override
            public void onShare() {
                ShareUtils.share(context, "news", newsId, newsDetail.getNewsImg(), newsDetail.getNewsName(), newsDetail.getDescription(), findViewById(R.id.activity_video_detail));
            }

            @Override
            public void onReply() {
                // Reuses the single comment dialog, but its submit listener sends a reply
                // addressed to the comment's author instead of a new top-level comment.
                commentDialog.show(getSupportFragmentManager(), "comment");
                commentDialog.setOnSubmitListener(new CommentDialogFragment.SubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        // This content is the newly typed reply text, since the lambda parameter
                        // hides the copied comment's content of the outer method.
                        presenter.submitReply(newsId, content, appHelper.getUserInfo().getUserId(), userId);
                    }
                });
            }

            @Override
            public void onCopy() {
                // Puts the comment text on the system clipboard and confirms with a toast.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setText(content);
                ToastUtils.show(context, getString(R.string.copy_success));
            }

            @Override
            public void onReport() {
                // Reports by comment id with the stored userId, which is null when the key is
                // missing.
                presenter.submitReport(appHelper.getString("userId", (String) null), commentId);
            }
        });
    }

    /**
     * Registered on the video view in initViews; its callbacks map player actions onto the same
     * layout, share, collect and like paths as the page buttons.
     */
    public CustomNewsTextureView.MediaControllerListener mediaListener = new CustomNewsTextureView.MediaControllerListener() {
        @Override
        public void onFullScreenChanged(boolean isPortrait, boolean isFullScreen) {
            // The video size is read fresh on every switch.
            videoWidth = customTextureView.getVideoWidth();
            videoHeight = customTextureView.getVideoHeight();
            // Float division, so a videoWidth of 0 gives infinity instead of throwing; the zero
            // check below keeps that value from being used. Example: screen 1080 and video
            // 1920x1080 give 0.5625, so the height is 607.
            float ratio = (float) (screenWidth) / videoWidth;
            if (isFullScreen) {   //全屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // The screen size was measured in portrait, so width and height are swapped to
                // fill the landscape screen, and all surrounding chrome is hidden.
                videoLayoutParams.width = screenHeight;
                videoLayoutParams.height = screenWidth;
                llNewsDetailBottom.setVisibility(View.GONE);
                viewBottomLine.setVisibility(View.GONE);
                llDetailAboveVideo.setVisibility(View.GONE);
                llDetailBelowVideo.setVisibility(View.GONE);
                tvNewsName.setVisibility(View.GONE);
                rlNewsDetailTitlebar.setVisibility(View.GONE);
                statusBar.setVisibility(View.GONE);
            } else {  //正常
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                llNewsDetailBottom.setVisibility(View.VISIBLE);
                // Back in portrait, the video spans the screen width with its height scaled by
                // aspect ratio. If the player has not reported a size yet, the previous params are
                // kept.
                if (videoWidth != 0 && videoHeight != 0) {
                    videoLayoutParams.width = screenWidth;
                    videoLayoutParams.height = (int) (videoHeight * ratio);
                }
                viewBottomLine.setVisibility(View.VISIBLE);
                llDetailAboveVideo.setVisibility(View.VISIBLE);
                llDetailBelowVideo.setVisibility(View.VISIBLE);
                tvNewsName.setVisibility(View.VISIBLE);
                rlNewsDetailTitlebar.setVisibility(View.VISIBLE);
                statusBar.setVisibility(View.VISIBLE);
            }
            // Centred in both modes, and reapplying the params is what makes the new size take
            // effect.
            videoLayoutParams.gravity = Gravity.CENTER;
            customTextureView.setLayoutParams(videoLayoutParams);
        }

        @SuppressLint("NewApi")
        @Override
        public void onControlsVisibilityChanged(boolean isVisible) {
            // Visible controls restore the normal system bars. Hidden controls switch to sticky
            // immersive full screen, which only exists from KitKat on, hence the version checks.
            if (isVisible) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }

        }

        @Override
        public void onBack(boolean isFullScreen) {
            // Routed through onBackPressed, so the player's back button first leaves full screen
            // before closing the screen.
            onBackPressed();
        }

        @Override
        public void onShare(boolean isPortrait) {
            ShareUtils.share(context, "news", newsId, newsDetail.getNewsImg(), newsDetail.getNewsName(), newsDetail.getDescription(), findViewById(R.id.activity_video_detail));
        }

        @Override
        public void onCollect() {
            // Same login rule as the collect label on the page.
            if (LoginChecker.isLoggedIn()) {
                presenter.collectNews(appHelper.getString("userId", (String) null), newsId);
            } else {
                Navigator.openIndexForResult(context);
            }
        }

        @Override
        public void onZan() {
            addZan();
        }
    };

    @Override
    public void onResume() {
        // Player state is forwarded before the framework call, so playback resumes or pauses
        // together with the activity.
        customTextureView.moveToForeground();
        super.onResume();
    }

    @Override
    public void onPause() {
        customTextureView.moveToBackground();
        super.onPause();
    }

    /**
     * Back is consumed in order: full screen first, then an open image preview, and only then the
     * normal finish.
     */
    @Override
    public void onBackPressed() {
        if (customTextureView.isFullScreen())
            customTextureView.setFullScreen(false);
        else {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
            super.onBackPressed();
        }
    }

    /**
     * Releases the player and destroys the WebView; the field is set to null so that later code
     * cannot reach a destroyed view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        customTextureView.release();
        if (wvNewsDetail != null) {
            wvNewsDetail.removeAllViews();
            wvNewsDetail.destroy();
            wvNewsDetail = null;
        }
        // Only asks the runtime to run a collection; it does not force one.
        System.gc();
    }
}
