/*
 * Shows the detail screen for one live stream: a collapsing app bar holds the live player, and a
 * two-page pager below it holds an introduction and a danmu list. The screen first renders from
 * the LiveDetailInfo passed in the intent. After that, LivePresenter results arrive through the
 * LiveDetailCallback methods, and each one rewrites labels and player state from the current
 * record. Taps on the bottom bar and events from the player's MediaControllerListener are passed
 * to the presenter for like, collect, danmu, entering and exiting the room, or to Navigator for
 * login and payment. The player's fullscreen switch changes the orientation, the texture size and
 * the app bar's scroll flags together, and the player is released on back or finish.
 */
package com.selrario.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.TabPagerAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.DanmuInfo;
import com.selrario.app.bean.DanmuResult;
import com.selrario.app.bean.LiveDetailInfo;
import com.selrario.app.bean.RoomInfo;
import com.selrario.app.contract.LiveDetailCallback;
import com.selrario.app.presenter.BottomLivePresenter;
import com.selrario.app.presenter.EventListPresenter;
import com.selrario.app.presenter.LivePresenter;
import com.selrario.app.dialog.CommentDialogFragment;
import com.selrario.app.fragment.childFragment.LiveDanmuFragment;
import com.selrario.app.fragment.childFragment.LiveIntroducFragment;
import com.selrario.app.utils.AnimationFactory;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.RxBus;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ShareUtils;
import com.selrario.app.utils.StatusBarUtils;
import com.selrario.app.view.AppBarStateListener;
import com.selrario.app.view.BindPhonePopup;
import com.selrario.app.view.VideoTabView;
import com.selrario.app.view.live.CustomLiveTextureView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播详情页
 */
public class LiveDetailActivity extends BaseActivity implements LiveDetailCallback {
    /**
     * ButterKnife fills these fields from the layout, so they are usable only after the content
     * view is set in initParams.
     */
    @BindView(R.id.custom_texture_view_live) CustomLiveTextureView customTextureView;
    @BindView(R.id.toobar_live) Toolbar toobarLive;
    @BindView(R.id.appbar_live) AppBarLayout appbarLive;
    @BindView(R.id.collaspe_live) CollapsingToolbarLayout collaspeLive;
    @BindView(R.id.iv_live_detail_share) ImageView ivLiveDetailShare;
    @BindView(R.id.iv_live_detail_back) ImageView ivLiveDetailBack;
    @BindView(R.id.tv_live_detail_title) TextView tvLiveDetailTitle;
    @BindView(R.id.rl_live_detail_bar) RelativeLayout rlLiveDetailBar;
    @BindView(R.id.vp_vod_detail) ViewPager vpVodDetail;
    @BindView(R.id.tab_live_detail) VideoTabView tabLiveDetail;
    @BindView(R.id.ll_vod_comment) LinearLayout llVodComment;
    @BindView(R.id.ll_vod_bottom) LinearLayout llVodBottom;
    @BindView(R.id.tv_vod_play) TextView tvVodPlay;
    @BindView(R.id.tv_vod_money) TextView tvVodMoney;
    @BindView(R.id.ll_vod_tab1) LinearLayout llVodTab1;
    @BindView(R.id.tv_live_zan) TextView tvLiveZan;
    @BindView(R.id.tv_vod_zan) TextView tvVodZan;
    @BindView(R.id.iv_live_collect) ImageView ivLiveCollect;
    @BindView(R.id.tv_vod_collect) TextView tvVodCollect;
    @BindView(R.id.coord_live) CoordinatorLayout coordLive;
    @BindView(R.id.tv_live_send_danmu) TextView tvLiveSendDanmu;
    private LivePresenter presenter;

    /**
     * Holds the current detail record: onDetailLoaded replaces it, and onCollected changes its
     * collect status in place.
     */
    private LiveDetailInfo liveDetail;
    private String liveId;
    private CommentDialogFragment commentDialog;
    private LiveIntroducFragment introFragment;
    private LiveDanmuFragment danmuFragment;
    /**
     * Set only by onDanmuLoaded; onDestroy reads it to decide whether to send exitRoom.
     */
    private boolean danmuLoaded;
    /**
     * Taken once in initParams and changed in place by onScreenModeChanged, then set back on the
     * player so the new size takes effect.
     */
    private CollapsingToolbarLayout.LayoutParams textureLayoutParams;
    private AppBarLayout.LayoutParams appBarLayoutParams;
    /**
     * Read from the player on each screen mode change; a zero means the video size is not known
     * yet, and the portrait resize is then skipped.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Measured once in initParams; the fullscreen branch swaps them so the texture fills a
     * landscape screen.
     */
    int screenWidth;
    int screenHeight;

    @Override
    protected void initParams() {
        // The content view must be set first, because the lines below read bound views. If the
        // intent has no "liveDetailInfo" extra, liveDetail is null and the next line throws.
        setContentView(R.layout.activity_video_live_detail);
        this.liveDetail = getIntent().getParcelableExtra("liveDetailInfo");
        this.liveId = liveDetail.getLiveId();
        this.textureLayoutParams = (CollapsingToolbarLayout.LayoutParams) customTextureView.getLayoutParams();
        this.screenWidth = ScreenUtils.getScreenWidth(context);
        this.screenHeight = ScreenUtils.getScreenHeight(context);
        // The pager opens on page 0, where llVodTab1 is shown and the comment bar stays hidden.
        llVodComment.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The presenter gets this activity as its callback, so its results come back through
        // onDetailLoaded, onDanmuLoaded, onLiked and onCollected.
        presenter = new LivePresenter(context, this, appHelper);

        // The first render uses only the intent's record, before any server load.
        refreshDetail();
        collaspeLive.setTitleEnabled(false);
        customTextureView.bindActivity(this);
        customTextureView.setMediaControllerListener(mediaControllerListener);

        // Asks the parent not to intercept touches on the player, so drags on the video do not
        // scroll the app bar. Returning false leaves the event to the player's own handling.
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

    }

    @Override
    public void onDetailLoaded(LiveDetailInfo info) {
        // Re-runs refreshDetail in full, so each call builds a new pager adapter and
        // setupAppBarListener adds one more offset listener.
        this.liveDetail = info;
        refreshDetail();
    }

    // 显示数据
    private void refreshDetail() {
        // A play flag of "0" shows the buy label, and the money label appears only for a nonzero
        // price. For example, play "0" with price "9.9" shows both, while play "1" shows the play
        // label.
        if (TextUtils.equals(liveDetail.getPlay(), "0")) {
            tvVodPlay.setText(getString(R.string.edu_buy));
            if (!TextUtils.equals(liveDetail.getPrice(), "0")) {
                tvVodMoney.setVisibility(View.VISIBLE);
                tvVodMoney.setText(getString(R.string.edu_pay, liveDetail.getPrice()));
            }
        } else {
            tvVodPlay.setText(getString(R.string.video_play));
        }
        tvLiveDetailTitle.setText(liveDetail.getLiveName());
        setupViewPager(liveDetail);
        setupAppBarListener();
        customTextureView.setVideoPic(liveDetail.getLiveImg());
        customTextureView.onPlayUrlSet(liveDetail.getLivePullUrl());
        customTextureView.setFragmentManager(getSupportFragmentManager());
        customTextureView.setTitle(liveDetail.getLiveName());
        customTextureView.setZanNum(liveDetail.getLiveZan());
        // 显示收藏状态
        updateCollectState();

        // Only a direction of "1" passes true; any other value, including null, passes false.
        if (TextUtils.equals(liveDetail.getDirection(), "1")) {
            customTextureView.setFullScreenOrientation(true);
        } else {
            customTextureView.setFullScreenOrientation(false);
        }
        // Worked cases: price "0" with play "0" gives isFree true and canPlay true; price "5" with
        // play "0" gives both false; price "5" with play "1" gives isFree false and canPlay true.
        boolean isFree = TextUtils.equals(liveDetail.getPrice(), "0");
        boolean canPlay = isFree || !TextUtils.equals(liveDetail.getPlay(), "0");
        customTextureView.setPayInfo(isFree, liveDetail.getPrice(), canPlay);
    }

    @Override
    public void onCollected() {
        // Toggles the status locally without reading a server value: "0" becomes "1", and anything
        // else, including null, becomes "0".
        if (TextUtils.equals(liveDetail.getCollectStatus(), "0")) {
            liveDetail.setCollectStatus("1");
        } else {
            liveDetail.setCollectStatus("0");
        }
        updateCollectState();
    }

    private void updateCollectState() {
        Drawable top;
        // Only the exact status "0" counts as not collected; null or any other value shows the
        // collected state.
        if (TextUtils.equals(liveDetail.getCollectStatus(), "0")) {
            ivLiveCollect.setImageResource(R.drawable.ic_detail_uncollect);
            top = getResources().getDrawable(R.drawable.ic_detail_uncollect);
            tvVodCollect.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
            customTextureView.setCollected(false);
        } else {
            ivLiveCollect.setImageResource(R.drawable.ic_detail_collect);
            top = getResources().getDrawable(R.drawable.ic_detail_collect);
            tvVodCollect.setTextColor(ContextCompat.getColor(context, R.color.c347776));
            customTextureView.setCollected(true);
        }
        // setCompoundDrawables draws with the bounds the drawable already has, so the bounds must
        // be set first or the icon has no size.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvVodCollect.setCompoundDrawables(null, top, null, null);
    }


    @Override
    public void onDanmuLoaded(DanmuResult result) {
        this.danmuLoaded = true;
        RoomInfo room = result.getRoom();
        List<DanmuInfo> dmlist = result.getDmlist();
        // The room's like and viewer counts overwrite the values from the detail record. onLiked
        // later parses this like label as an integer.
        tvLiveZan.setText(room.getRoomZan()); // 初始化赞数量
        customTextureView.setViewerCount(room.getRoomPeople()); // 初始化观看人数
        Log.e("------------", room.getRoomPeople());
        customTextureView.setZanNum(room.getRoomZan());
        // Each earlier danmu goes into the player's overlay. The whole list is then dispatched on
        // RxBus under EventListPresenter's class name with index 1. A null list skips both steps.
        if (dmlist != null) {
            for (DanmuInfo info : dmlist) {
                customTextureView.addDanmu(info.getDesc(), true);
            }
            RxBus.getInstance().dispatch(EventListPresenter.class.getName(), new IndexedObject(1, dmlist));
        }
    }

    @Override
    public void onLiked() {
        // The like label must hold a plain decimal integer, as set from getRoomZan in onDanmuLoaded.
        // Integer.parseInt throws on anything else, including an empty label.
        int count = Integer.parseInt(tvLiveZan.getText().toString()) + 1;
        // The same selected drawable becomes the top icon of tvVodZan and the left icon of
        // tvLiveZan. Example: a label of "41" ends as "42" in both the label and the player.
        Drawable top = ContextCompat.getDrawable(context, R.drawable.ic_detail_zan_select);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvVodZan.setTextColor(ContextCompat.getColor(context, R.color.c347776));
        tvVodZan.setCompoundDrawables(null, top, null, null);
        tvLiveZan.setCompoundDrawables(top, null, null, null);
        tvLiveZan.setText(String.valueOf(count));
        customTextureView.setZanNum(String.valueOf(count));
        tvLiveZan.setEnabled(false);
        // The new count is posted on RxBus under BottomLivePresenter's class name with index 1.
        RxBus.getInstance().dispatch(BottomLivePresenter.class.getName(), new IndexedObject(1, count));
    }

    @Override
    public void onRelatedItemOpened() {
        // The overridden finish below also releases the player.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1002 reloads the detail for the stored user; the user id is null when
        // none is stored.
        if (resultCode == 1002) {
            presenter.loadLiveDetail(liveId, appHelper.getString("userId", (String)null));
        }
    }

    /**
     * Page 1 is the danmu fragment, the second one added in setupViewPager. It shows the comment
     * bar and hides the tab bar, and any other page does the reverse.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (position == 1) {
                tabLiveDetail.setTextSize(false);
                llVodComment.setVisibility(View.VISIBLE);
                llVodTab1.setVisibility(View.GONE);

            } else {
                tabLiveDetail.setTextSize(true);
                llVodComment.setVisibility(View.GONE);
                llVodTab1.setVisibility(View.VISIBLE);

            }
            // Keeps the tab view in step when the page changes by swiping; tab taps drive the
            // pager through setOnTabListener.
            tabLiveDetail.selectTab(position);
        }
    };

    private void setupViewPager(LiveDetailInfo detailInfo) {
        List<Fragment> fragments = new ArrayList<>();
        introFragment = LiveIntroducFragment.newInstance(detailInfo);
        danmuFragment = new LiveDanmuFragment();
        fragments.add(introFragment);
        fragments.add(danmuFragment);
        // The adapter pairs the titles from R.array.vod_detail with the fragments by position.
        String[] titles = this.getResources().getStringArray(R.array.vod_detail);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpVodDetail.setAdapter(adapter);
        tabLiveDetail.setOnTabListener(new VideoTabView.TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                vpVodDetail.setCurrentItem(position);
            }
        });
        vpVodDetail.addOnPageChangeListener(pageChangeListener);
    }

    private void setupAppBarListener() {
        appbarLive.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, BarState state) {
                // When expanded, the toolbar is hidden and the system UI is made visible. When
                // collapsed, it fades in and the status bar icons turn dark. In between, only a
                // fade-out animation is set, and only if the toolbar is currently visible.
                if (state == BarState.EXPANDED) {
                    toobarLive.setVisibility(View.GONE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                } else if (state == BarState.COLLAPSED) {
                    toobarLive.setVisibility(View.VISIBLE);
                    // 设置出现的动画
                    toobarLive.setAnimation(AnimationFactory.createFadeInAnimation());
                    StatusBarUtils.setStatusBarDarkIcons(LiveDetailActivity.this);
                } else {
                    if (toobarLive.getVisibility() == View.VISIBLE) {
                        // 设置消失的动画
                        toobarLive.setAnimation(AnimationFactory.createFadeOutAnimation());
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_live_detail_back, R.id.iv_live_detail_share, R.id.tv_vod_zan, R.id.tv_vod_collect,
            R.id.iv_live_collect, R.id.ll_vod_bottom, R.id.tv_live_send_danmu, R.id.tv_live_zan})
    public void onClick(View v) {
        // Like taps from either label go through presenter.likeLive, and the result comes back in
        // onLiked.
        switch (v.getId()) {
            case R.id.iv_live_detail_back:
                this.finish();
                break;
            case R.id.iv_live_detail_share:
                ShareUtils.share(context, "live", liveId, liveDetail.getLiveImg(), liveDetail.getLiveName(),
                        liveDetail.getDescription(), findViewById(R.id.coord_live));
                break;
            case R.id.tv_vod_zan:
            case R.id.tv_live_zan:
                presenter.likeLive(liveId, appHelper.getString("userId", (String) null));
                break;
            case R.id.tv_vod_collect:
            case R.id.iv_live_collect:
                collectLive();
                break;
            case R.id.ll_vod_bottom:
                // The room is entered by onPlayRequested once play is allowed.
                customTextureView.requestPlay();
                break;
            case R.id.tv_live_send_danmu:
                // Each tap creates a new dialog. On submit, the danmu is sent with user id "0"
                // when none is stored, and the window goes back to immersive fullscreen on KitKat
                // and later.
                this.commentDialog = new CommentDialogFragment().newInstance("danmu");
                commentDialog.show(getSupportFragmentManager(), "danmu");
                commentDialog.setOnSubmitListener(new CommentDialogFragment.SubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        presenter.sendDanmu(liveId, content, appHelper.getString("userId", "0"));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            );
                        }
                    }
                });
                break;
        }
    }

    public void collectLive() {
        // A logged-in user triggers a collect request whose result toggles the state in
        // onCollected. Otherwise Navigator.openIndexForResult is opened for a result.
        if (LoginChecker.isLoggedIn()) {
            presenter.collectLive(appHelper.getString("userId", (String) null), liveDetail.getLiveId());
        } else {
            Navigator.openIndexForResult(context);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's event subscriptions before the room exit request is made.
        if (presenter != null) {
            presenter.unsubscribeEvents();
        }
        // exitRoom is only sent if room data was received in onDanmuLoaded.
        if (danmuLoaded) {
            presenter.exitRoom(liveId);
        }
        // Removes the listener that setupViewPager registered on the pager.
        if (vpVodDetail != null) {
            vpVodDetail.removeOnPageChangeListener(pageChangeListener);
        }
        presenter.unsubscribeEvents();
        // onBackPressed checks introFragment for null, so clearing it here stops it from reaching
        // the fragment.
        introFragment = null;
        danmuFragment = null;
        System.gc();
    }

    public CustomLiveTextureView.MediaControllerListener mediaControllerListener =
            new CustomLiveTextureView.MediaControllerListener() {
        @Override
        public void onMenu(boolean isLandscape) {
            // The player's menu shares the same content as the share icon, while onShare does
            // nothing.
            ShareUtils.share(context, "live", liveId, liveDetail.getLiveImg(), liveDetail.getLiveName(),
                    liveDetail.getDescription(), findViewById(R.id.coord_live));
        }

        @Override
        public void onShare() {
        }

        @Override
        public void onBack(boolean isFullScreen) {
            // Going through onBackPressed means fullscreen is left before the screen closes.
            onBackPressed();
        }

        @Override
        public void onLike() {
            presenter.likeLive(liveId, appHelper.getString("userId", (String) null));
        }

        @Override
        public void onDanmuSent(String content) {
            presenter.sendDanmu(liveId, content, appHelper.getString("userId", "0"));
        }

        @Override
        public void onPlayRequested() {
            // Starts the stream first, then asks the presenter to enter the room for liveId.
            customTextureView.startPlayback();
            presenter.enterRoom(liveId);
        }

        @Override
        public void onPayConfirmed() {
            // A complete profile opens the order screen with type "3", this live's id, name and
            // price. Otherwise the bind phone popup is shown at the bottom of the coordinator
            // layout.
            if (LoginChecker.isProfileComplete()) {
                Navigator.openOrderDetailWithPrice(context, true, "3", liveId, liveDetail.getLiveName(),
                        liveDetail.getPrice(), "0", "0"
                );
            } else {
                BindPhonePopup popup = new BindPhonePopup(context);
                if (!popup.isShowing()) {
                    popup.showAtLocation((View) findViewById(R.id.coord_live), Gravity.BOTTOM, 0, 0);
                }
            }
        }

        @Override
        public void onCollect() {
            collectLive();
        }

        @Override
        public void onPlayStateChanged(boolean isLock) {
        }

        @Override
        public void onControlsVisibilityChanged(boolean visibility) {
            // On KitKat and later, visible controls bring back the normal system UI, and hidden
            // controls switch to immersive sticky fullscreen.
            if (visibility) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    );
                }
            }
        }

        @Override
        public void onScreenModeChanged(boolean isLandscape, boolean isFullscreen) {
            videoWidth = customTextureView.getVideoWidth();
            videoHeight = customTextureView.getVideoHeight();
            // Example: with screenWidth 1080 and a 1280x720 video, scale is 0.84375, so the
            // portrait height becomes (int) 607.5 = 607. The scale is used only when both video
            // sizes are nonzero.
            float scale = (float) screenWidth / videoWidth;
            appBarLayoutParams = (AppBarLayout.LayoutParams) collaspeLive.getLayoutParams();
            if (isFullscreen) { // 全屏
                // Scroll flags of 0 pin the collapsing layout so the app bar cannot collapse while
                // fullscreen. The stored screen sizes are swapped for landscape.
                appBarLayoutParams.setScrollFlags(0);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                textureLayoutParams.width = screenHeight;
                textureLayoutParams.height = screenWidth;
                llVodComment.setVisibility(View.GONE);
                llVodTab1.setVisibility(View.GONE);
            } else {
                appBarLayoutParams.setScrollFlags(
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // 处理竖屏，宽度充满屏幕，高度按比例计算
                if (videoWidth != 0 && videoHeight != 0) {
                    textureLayoutParams.width = screenWidth;
                    textureLayoutParams.height = (int) (scale * videoHeight);
                }
                // Shows again only the bar that belongs to the current page, the same choice
                // pageChangeListener makes.
                if (vpVodDetail.getCurrentItem() == 1) {
                    llVodComment.setVisibility(View.VISIBLE);
                } else {
                    llVodTab1.setVisibility(View.VISIBLE);
                }
            }
            // Center gravity applies in both modes. The params are reassigned so the view and the
            // app bar lay out again.
            textureLayoutParams.gravity = Gravity.CENTER;
            customTextureView.setLayoutParams(textureLayoutParams);
            collaspeLive.setLayoutParams(appBarLayoutParams);
        }
    };

    @Override
    public void onResume() {
        customTextureView.moveToForeground();
        // The flag is used once: it is reset, and then the detail and the stored order are
        // reloaded. orderId is null when none is stored.
        if (appHelper.getBoolean("is_wxpay_success", false)) {
            appHelper.putBoolean2("is_wxpay_success", false);
            presenter.loadLiveDetail(liveId, appHelper.getString("userId", (String) null));
            String orderId = appHelper.getString("orderId", (String) null);
            presenter.loadOrderDetail(orderId);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        customTextureView.moveToBackground();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back runs in this order: leave fullscreen, then dismiss the intro fragment's popup if it
        // is showing, and only then release the player and go back.
        if (customTextureView.isFullScreen()) {
            customTextureView.setFullScreen(false);
        } else if (introFragment != null && !introFragment.isPopupDismissed()) {
            introFragment.dismissPopup();
        } else {
            customTextureView.release();
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Closing through finish, from the back icon or onRelatedItemOpened, also releases the
        // player.
        customTextureView.release();
        super.finish();
    }

}
