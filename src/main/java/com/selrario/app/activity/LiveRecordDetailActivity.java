/*
 * Shows a recorded live session: a video player above an intro page and a comment page, with like,
 * collect, play or buy, comment and share controls. initViews asks LiveDetailPresenter for the
 * detail and shows a loading dialog, and onDetailLoaded later builds the pages, the app bar
 * listener, the player setup and the pay and collect state from the result. Later presenter
 * callbacks change the cached liveDetail fields in place, refresh the views and post updates on
 * RxBus. The player's listener handles full-screen changes by rotating the screen and resizing the
 * texture and collapsing-toolbar layout params.
 */
package com.selrario.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.TabPagerAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.LiveDetailInfo;
import com.selrario.app.contract.LiveDetailViewCallback;
import com.selrario.app.presenter.LiveCommentPresenter;
import com.selrario.app.presenter.LiveDetailPresenter;
import com.selrario.app.presenter.BottomLivePresenter;
import com.selrario.app.dialog.CommentDialogFragment;
import com.selrario.app.dialog.LoadingDialog;
import com.selrario.app.fragment.childFragment.LiveCommentFragment;
import com.selrario.app.fragment.childFragment.LiveIntroducFragment;
import com.selrario.app.utils.AnimationFactory;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.RxBus;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.StatusBarUtils;
import com.selrario.app.utils.ShareUtils;
import com.selrario.app.view.CustomVodTextureView;
import com.selrario.app.view.VideoTabView;
import com.selrario.app.view.AppBarStateListener;
import com.selrario.app.view.BindPhonePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter callbacks other than onDetailLoaded read liveDetail, so they depend on a detail having
 * loaded first.
 */
public class LiveRecordDetailActivity extends BaseActivity implements LiveDetailViewCallback {


    @BindView(R.id.toobar_vod)
    Toolbar toobarLive;
    @BindView(R.id.tv_vod_detail_title)
    TextView tvLiveDetailTitle;
    @BindView(R.id.rl_vod_detail_bar)
    RelativeLayout rlLiveDetailBar;
    @BindView(R.id.ll_vod_comment)
    LinearLayout llLiveComment;
    @BindView(R.id.tv_vod_collect)
    TextView tvVodCollect;
    @BindView(R.id.tv_vod_money)
    TextView tvVodMoney;
    @BindView(R.id.ll_vod_bottom)
    LinearLayout llVodBottom;
    @BindView(R.id.ll_vod_tab1)
    LinearLayout llVodTab1;
    @BindView(R.id.tv_vod_play)
    TextView tvVodPlay;
    @BindView(R.id.collaspe_vod)
    CollapsingToolbarLayout collaspeLive;
    @BindView(R.id.texture_vod_detail)
    CustomVodTextureView textureLiveDetail;
    @BindView(R.id.vp_vod_detail)
    ViewPager vpLiveDetail;
    @BindView(R.id.tab_vod_detail)
    VideoTabView tabLiveDetail;
    @BindView(R.id.appbar_vod)
    AppBarLayout appBarLive;
    @BindView(R.id.tv_vod_zan)
    TextView tvVodZan;

    /**
     * Created and shown in initViews. It is faded out on the first detail load, or dismissed in
     * onBackPressed.
     */
    private LoadingDialog loadingDialog;

    /**
     * Stays null until onDetailLoaded runs. Its string counters and collect status are changed in
     * place after each successful action, so the views stay in step without a reload.
     */
    private LiveDetailInfo liveDetail;
    private LiveDetailPresenter presenter;
    /**
     * Read from the "liveId" intent extra. It is reused for reloads, comments, sharing, liking
     * from the player and the order screen.
     */
    private String liveId;
    private LiveIntroducFragment introFragment;
    private LiveCommentFragment commentFragment;
    /**
     * Fetched again on every full-screen change. Its scroll flags switch between pinned (0) and
     * scroll with exit-until-collapsed.
     */
    private AppBarLayout.LayoutParams collapseLayoutParams;
    /**
     * Captured once in initViews and then changed in place, so the portrait size set on leaving
     * full screen carries over.
     */
    private CollapsingToolbarLayout.LayoutParams textureLayoutParams;
    /**
     * Measured once in initViews while in portrait. The full-screen branch swaps width and height
     * for the landscape texture.
     */
    private int screenWidth;
    private int screenHeight;
    private int videoWidth;
    private int videoHeight;
    private View decorView;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_vod_detail);
        liveId = getIntent().getStringExtra("liveId");
        // The comment bar starts hidden because page 0, the intro page, is shown first.
        // pageListener switches it on page changes.
        llLiveComment.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        presenter = new LiveDetailPresenter(context, this, appHelper);
        // The user id falls back to "0" when none is stored. The result arrives in onDetailLoaded.
        presenter.loadLiveDetail(liveId, appHelper.getString("userId", "0"));

        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        collaspeLive.setTitleEnabled(false);
        decorView = getWindow().getDecorView();
        // Passing 0 clears any system UI flags, so the status and navigation bars start visible.
        decorView.setSystemUiVisibility(0);
        // The cast requires the texture's parent to be a CollapsingToolbarLayout. The same params
        // object is changed and set again in onFullScreenChanged.
        textureLayoutParams = (CollapsingToolbarLayout.LayoutParams) textureLiveDetail.getLayoutParams();
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        textureLiveDetail.setupGestures(this);
        textureLiveDetail.setMediaControllerListener(playerListener);
        // Every event ends with the parent told not to intercept, so scrolling ancestors do not
        // take gestures from the video. Returning false leaves the event to the view's own
        // handling.
        textureLiveDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    textureLiveDetail.getParent().requestDisallowInterceptTouchEvent(false);
                }
                textureLiveDetail.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Page order must match the vod_detail tab titles. Index 1 is the comment page, and
     * pageListener and onFullScreenChanged rely on that.
     */
    private void setupPages(LiveDetailInfo course) {
        List<Fragment> pageList = new ArrayList<>();
        introFragment = LiveIntroducFragment.newInstance(course);
        commentFragment = LiveCommentFragment.newInstance(course);
        pageList.add(introFragment);
        pageList.add(commentFragment);

        // TabPagerAdapter pairs titles with pages by array index.
        String[] tabs = getResources().getStringArray(R.array.vod_detail);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), pageList, tabs);
        vpLiveDetail.setAdapter(adapter);

        // Tab taps move the pager, and pager moves reselect the tab through pageListener, so both
        // stay in step.
        tabLiveDetail.setOnTabListener(new VideoTabView.TabSelectListener() {
            @Override
            public void onTabSelected(int tab) {
                vpLiveDetail.setCurrentItem(tab);
            }
        });
        vpLiveDetail.addOnPageChangeListener(pageListener);
    }

    private void setupAppBarListener() {
        // AppBarStateListener reports EXPANDED, COLLAPSED or an in-between state. The in-between
        // case only sets a fade-out, and only when the toolbar is visible.
        appBarLive.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, BarState state) {
                if (state == BarState.EXPANDED) {
                    toobarLive.setVisibility(View.GONE);
                    getWindow().getDecorView().setSystemUiVisibility(0);
                } else if (state == BarState.COLLAPSED) {
                    toobarLive.setVisibility(View.VISIBLE);
                    toobarLive.setAnimation(AnimationFactory.createFadeInAnimation());
                    // When collapsed, the toolbar appears over a light area, so the status bar
                    // icons are made dark. When expanded, the system UI flags are cleared again.
                    StatusBarUtils.setStatusBarDarkIcons(LiveRecordDetailActivity.this);
                } else {
                    if (toobarLive.getVisibility() == View.VISIBLE) {
                        toobarLive.setAnimation(AnimationFactory.createFadeOutAnimation());
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_vod_zan, R.id.tv_vod_collect, R.id.ll_vod_bottom, R.id.ll_vod_comment, R.id.iv_vod_detail_back, R.id.iv_vod_detail_share})
    public void onClick(View view) {
        // Like, collect and share read liveDetail, so they are ignored until the detail has
        // loaded. Play, comment and back work at once.
        if (liveDetail == null && (view.getId() == R.id.tv_vod_zan || view.getId() == R.id.tv_vod_collect || view.getId() == R.id.iv_vod_detail_share)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_vod_zan:
                presenter.likeLive(liveDetail.getLiveId(), appHelper.getString("userId", "0"));
                break;
            case R.id.tv_vod_collect:
                // A user who is not logged in is sent to the index screen for a result. When
                // result code 1002 comes back, onActivityResult reloads the detail with the new
                // user id.
                if (LoginChecker.isLoggedIn()) {
                    tvVodCollect.startAnimation(AnimationFactory.createScaleAnimation());
                    String uid = appHelper.getString("userId", (String) null);
                    presenter.collectLive(uid, liveDetail.getLiveId());
                } else {
                    Navigator.openIndexForResult(context);
                }
                break;
            case R.id.ll_vod_bottom:
                textureLiveDetail.requestPlay();
                break;
            case R.id.ll_vod_comment:
                // The listener is attached after show. It sends the text with the current user's
                // id to the presenter.
                CommentDialogFragment commentDialog = new CommentDialogFragment().newInstance("comment");
                commentDialog.show(getSupportFragmentManager(), "comment");
                commentDialog.setOnSubmitListener(new CommentDialogFragment.SubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        presenter.submitComment(liveId, content, appHelper.getUserInfo().getUserId());
                    }
                });
                break;
            case R.id.iv_vod_detail_back:
                onBackPressed();
                break;
            case R.id.iv_vod_detail_share:
                ShareUtils.share(context, "live", liveId, liveDetail.getLiveImg(), liveDetail.getLiveName(), liveDetail.getDescription(), findViewById(R.id.coord_vod));
                break;
        }
    }

    @Override
    public void onDetailLoaded(LiveDetailInfo detail) {
        // The dialog is dismissed before the status check, so it does not stay up when this screen
        // hands off below.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }

        // A status of "5" closes this screen and passes the detail to Navigator.openLiveDetail
        // instead. liveDetail is then never set here.
        if(TextUtils.equals(detail.getLiveStatus(), "5")){
            finish();
            Navigator.openLiveDetail(context,detail);
            return;
        }

        liveDetail = detail;

        tvLiveDetailTitle.setText(detail.getLiveName());
        // The comment count arrives as a string and must parse as an int, or parseInt throws. For
        // example, "12" gives a tab badge of 12.
        tabLiveDetail.setHasNews(Integer.parseInt(detail.getLiveCommentNum()));

        setupPages(detail);
        setupAppBarListener();

        textureLiveDetail.setVideoPic(detail.getLiveImg());
        textureLiveDetail.onPlayUrlSet(detail.getLiveBackUrl());
        textureLiveDetail.setTitle(detail.getLiveName());
        textureLiveDetail.setZanNum(detail.getLiveZan());
        textureLiveDetail.setFullScreenOrientation(true);
        // This must come after liveDetail is assigned, because refreshCollectState reads it.
        refreshCollectState();

        // A price of "0" makes the session free and playable. A non-zero price with play "0" shows
        // the buy label and the price, and playback is not authenticated. Any other play value
        // shows the play label. For example, price "9.9" and play "0" give setPayInfo(false,
        // "9.9", false).
        boolean isAuthenticated = false;
        boolean isFree = false;
        if (TextUtils.equals(detail.getPrice(), "0")) {
            tvVodPlay.setText(getString(R.string.video_play));
            tvVodMoney.setVisibility(View.GONE);
            isAuthenticated = true;
            isFree = true;
        } else {
            if (TextUtils.equals(detail.getPlay(), "0")) {
                tvVodPlay.setText(getString(R.string.edu_buy));
                tvVodMoney.setVisibility(View.VISIBLE);
                tvVodMoney.setText(getString(R.string.edu_pay, liveDetail.getPrice()));
            } else {
                tvVodPlay.setText(getString(R.string.video_play));
                tvVodMoney.setVisibility(View.GONE);
                isAuthenticated = true;
            }
        }
        textureLiveDetail.setPayInfo(isFree, detail.getPrice(), isAuthenticated);
        // Status "4" passes false as the second argument to setLiveState. Every other status
        // passes true.
        if (TextUtils.equals(detail.getLiveStatus(), "4")) {
            textureLiveDetail.setLiveState(true,false);
        } else {
            textureLiveDetail.setLiveState(true,true);
        }
        if (TextUtils.equals(detail.getCollectStatus(), "0")) {
            textureLiveDetail.setCollected(false);
        } else {
            textureLiveDetail.setCollected(true);
        }
    }

    @Override
    public void onCommentPosted() {
        // A count of "12" becomes 13, and 13 is written back so the next post counts up from 13.
        // The comment presenter is then notified through RxBus with index 1 and the live id.
        int count = Integer.parseInt(liveDetail.getLiveCommentNum()) + 1;
        liveDetail.setLiveCommentNum(String.valueOf(count));
        tabLiveDetail.setHasNews(count);

        RxBus.getInstance().dispatch(LiveCommentPresenter.class.getName(), new IndexedObject(1, liveId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1002 triggers a reload. Here the user id falls back to null rather than
        // "0".
        if (resultCode == 1002) {
            presenter.loadLiveDetail(liveId, appHelper.getString("userId", (String) null));
        }
    }

    @Override
    public void onLiked() {
        // Disabling the button allows one like per screen instance. A count of "7" becomes "8",
        // which is stored and sent to BottomLivePresenter's RxBus key.
        tvVodZan.setEnabled(false);
        int num = Integer.parseInt(liveDetail.getLiveZan()) + 1;
        liveDetail.setLiveZan(String.valueOf(num));

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_detail_zan_select);
        // setCompoundDrawables uses the drawable's existing bounds, so the bounds are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvVodZan.setTextColor(ContextCompat.getColor(context, R.color.c347776));
        tvVodZan.setCompoundDrawables(null, drawable, null, null);

        RxBus.getInstance().dispatch(BottomLivePresenter.class.getName(), new IndexedObject(1, num));
    }

    @Override
    public void onCollected() {
        // Toggles the status: "0" becomes "1", and any other value becomes "0". This runs only
        // after the presenter reports success.
        String status = liveDetail.getCollectStatus();
        if (TextUtils.equals(status, "0")) {
            liveDetail.setCollectStatus("1");
        } else {
            liveDetail.setCollectStatus("0");
        }
        refreshCollectState();
    }

    /**
     * A status of "0" shows the uncollected icon and grey text. Any other value counts as
     * collected. The player's collect flag is set to match either way.
     */
    private void refreshCollectState() {
        Drawable drawable;
        if (TextUtils.equals(liveDetail.getCollectStatus(), "0")) {
            drawable = getResources().getDrawable(R.drawable.ic_detail_uncollect);
            tvVodCollect.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
            textureLiveDetail.setCollected(false);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_detail_collect);
            tvVodCollect.setTextColor(ContextCompat.getColor(context, R.color.c347776));
            textureLiveDetail.setCollected(true);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvVodCollect.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onRelatedItemOpened() {
        finish();
    }

    @Override
    public void onCommentAdded() {
        // Like onCommentPosted, this adds one to the comment count, but it dispatches a null id.
        int count = Integer.parseInt(liveDetail.getLiveCommentNum());
        tabLiveDetail.setHasNews(count + 1);
        liveDetail.setLiveCommentNum(String.valueOf(count + 1));

        RxBus.getInstance().dispatch(LiveCommentPresenter.class.getName(), new IndexedObject(1, null));
    }

    @Override
    protected void onDestroy() {
        // Removes the page listener and ends the presenter's event subscriptions, so neither calls
        // back into a destroyed activity.
        super.onDestroy();
        if (vpLiveDetail != null) {
            vpLiveDetail.removeOnPageChangeListener(pageListener);
        }
        presenter.unsubscribeEvents();
        introFragment = null;
        commentFragment = null;
        System.gc();
    }

    @Override
    public void onResume() {
        // The player is resumed before the payment check, so a reload after payment reaches a
        // foreground player.
        textureLiveDetail.moveToForeground();

        // The payment flag is cleared before acting on it, so each successful payment triggers one
        // detail reload and one order lookup by the stored order id.
        boolean isPaySuccess = appHelper.getBoolean("is_wxpay_success", false);
        if (isPaySuccess) {
            appHelper.putBoolean2("is_wxpay_success", false);
            presenter.loadLiveDetail(liveId, appHelper.getString("userId", (String) null));
            String orderId = appHelper.getString("orderId", (String) null);
            presenter.loadOrderDetail(orderId);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        textureLiveDetail.moveToBackground();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in layers. It first leaves full screen, then closes the intro page's
        // popup, and only after that releases the player, drops the dialog and leaves.
        if (textureLiveDetail.isFullScreen()) {
            textureLiveDetail.setFullScreen(false);
            return;
        }
        if (introFragment != null && !introFragment.isPopupDismissed()) {
            introFragment.dismissPopup();
            return;
        }
        textureLiveDetail.release();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // The custom transition must be set right after super.finish to replace the default exit
        // animation. The player is released here too, so every exit path stops playback.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        textureLiveDetail.release();
    }

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            tabLiveDetail.selectTab(position);

            // Page 1 is the comment page. It shows the comment bar and hides llVodTab1, and any
            // other page does the reverse. setTextSize receives false on the comment page and true
            // elsewhere.
            if (position == 1) {
                tabLiveDetail.setTextSize(false);
                llLiveComment.setVisibility(View.VISIBLE);
                llVodTab1.setVisibility(View.GONE);
            } else {
                tabLiveDetail.setTextSize(true);
                llVodTab1.setVisibility(View.VISIBLE);
                llLiveComment.setVisibility(View.GONE);
            }
        }
    };

    private CustomVodTextureView.MediaControllerListener playerListener = new CustomVodTextureView.MediaControllerListener() {
        @Override
        public void onFullScreenChanged(boolean isPortrait, boolean isFullScreen) {
            videoWidth = textureLiveDetail.getVideoWidth();
            videoHeight = textureLiveDetail.getVideoHeight();
            collapseLayoutParams = ((AppBarLayout.LayoutParams) collaspeLive.getLayoutParams());
            // For example, a 1080 px screen and a 1920x1080 video give pic 0.5625 and a portrait
            // height of 607. A zero video width yields Infinity here, not an exception, and the
            // check below keeps it from being used.
            float pic = (float) screenWidth / videoWidth;
            if (isFullScreen) {
                // Full screen pins the app bar with scroll flags 0 and rotates to landscape. The
                // texture gets screenHeight by screenWidth because the axes swap after rotation.
                // The pages and both bottom bars are hidden.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                collapseLayoutParams.setScrollFlags(0);
                textureLayoutParams.width = screenHeight;
                textureLayoutParams.height = screenWidth;
                vpLiveDetail.setVisibility(View.GONE);
                llLiveComment.setVisibility(View.GONE);
                llVodTab1.setVisibility(View.GONE);
            } else {
                // Leaving full screen restores collapsing and portrait. The texture keeps its
                // previous size when the video size is not known yet. Only the bottom bar for the
                // current page comes back.
                collapseLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (videoWidth != 0 && videoHeight != 0) {
                    textureLayoutParams.width = screenWidth;
                    textureLayoutParams.height = (int) (pic * videoHeight);
                }
                vpLiveDetail.setVisibility(View.VISIBLE);
                if (vpLiveDetail.getCurrentItem() == 0) {
                    llVodTab1.setVisibility(View.VISIBLE);
                } else if (vpLiveDetail.getCurrentItem() == 1) {
                    llLiveComment.setVisibility(View.VISIBLE);
                }
            }
            textureLayoutParams.gravity = Gravity.CENTER;
            // The changed params objects are set again so the new sizes and flags are laid out.
            textureLiveDetail.setLayoutParams(textureLayoutParams);
            collaspeLive.setLayoutParams(collapseLayoutParams);
        }

        @Override
        public void onControlsVisibilityChanged(boolean isVisible) {
            if (isVisible) {
                if (Build.VERSION.SDK_INT >= 19) {
                    // Visible controls show the system bars. Hidden controls hide them in sticky
                    // immersive mode, and a swipe brings them back only briefly.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            } else {
                if (Build.VERSION.SDK_INT >= 19) {
                    decorView.setSystemUiVisibility(     //设置状态栏不可见
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        }

        @Override
        public void onBackClicked(boolean isFullScreen) {
            // The player's back button goes through onBackPressed, so in full screen it leaves
            // full screen first.
            onBackPressed();
        }

        @Override
        public void onShareClicked(boolean isPortrait) {
            ShareUtils.share(context, "live", liveId, liveDetail.getLiveImg(), liveDetail.getLiveName(), liveDetail.getDescription(), findViewById(R.id.coord_vod));
        }

        @Override
        public void onCollectClicked() {
            if (LoginChecker.isLoggedIn()) {
                String uid = appHelper.getString("userId", (String) null);
                presenter.collectLive(uid, liveDetail.getLiveId());
            } else {
                Navigator.openIndexForResult(context);
            }
        }

        @Override
        public void onZanClicked() {
            // Unlike the bottom like button, this uses liveId and has no check for a loaded
            // detail.
            presenter.likeLive(liveId, appHelper.getString("userId", "0"));
        }

        @Override
        public void onNextVideo() {

        }

        @Override
        public void onPayConfirmed() {
            // A complete profile opens the order screen with type "3", this live id, name and
            // price. Otherwise a bind-phone popup opens at the bottom of the coordinator layout.
            if (LoginChecker.isProfileComplete()) {
                Navigator.openOrderDetailWithPrice(context, true, "3", liveId, liveDetail.getLiveName(), liveDetail.getPrice(), "0", "0");
                return;
            } else {
                BindPhonePopup bindPopup = new BindPhonePopup(context);
                if (!bindPopup.isShowing()) {
                    bindPopup.showAtLocation((View) findViewById(R.id.coord_vod), Gravity.BOTTOM, 0, 0);
                }
            }
        }

        @Override
        public void onShareTo(String platform) {
            ShareUtils utils = new ShareUtils(context);
            // The share link is the fixed share page with liveId appended as its id query
            // parameter. It is sent with the name, image and description to the chosen platform.
            String shareUrl = "http://video.example/share/sharelive.php?id=" + liveId;
            utils.share(platform, shareUrl, liveDetail.getLiveName(), liveDetail.getLiveImg(), liveDetail.getDescription());
        }
    };
}
