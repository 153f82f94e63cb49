/*
 * Shows one on-demand video's detail screen: a player in a collapsing app bar above two tabbed
 * pages, with like, collect, comment, share and buy actions. initViews asks VodDetailPresenter for
 * the detail and shows a loading dialog. The presenter answers through the VodDetailCallback
 * methods, and onDetailLoaded stores vodInfo, builds the pages, adds the app bar listener and
 * fills in the player and pay state. Clicks and player-control callbacks send actions to the
 * presenter; its results come back as onLiked, onCollected, onCommentPosted and onReplyPosted,
 * each of which edits the shared vodInfo counts and the views in place. Full-screen changes swap
 * the player's layout params and the orientation, and the lifecycle methods move the player to
 * background, foreground and finally release it.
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selrario.app.R;
import com.selrario.app.adapter.TabPagerAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.VodDetailInfo;
import com.selrario.app.contract.VodDetailCallback;
import com.selrario.app.dialog.CommentDialogFragment;
import com.selrario.app.dialog.LoadingDialog;
import com.selrario.app.fragment.childFragment.VodCommentFragment;
import com.selrario.app.fragment.childFragment.VodIntroducFragment;
import com.selrario.app.presenter.BottomVodPresenter;
import com.selrario.app.presenter.CommentPresenter2;
import com.selrario.app.presenter.VodDetailPresenter;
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
import com.selrario.app.view.CustomVodTextureView;
import com.selrario.app.view.VideoTabView;

import java.util.ArrayList;
import java.util.List;

public class VodDetailActivity extends BaseActivity implements VodDetailCallback {
    @BindView(R.id.appbar_vod)
    AppBarLayout appBarVod;

    @BindView(R.id.tv_vod_zan)
    TextView tvVodZan;
    @BindView(R.id.tv_vod_collect)
    TextView tvVodCollect;
    @BindView(R.id.iv_vod_detail_back)
    ImageView ivVodDetailBack;
    @BindView(R.id.iv_vod_detail_share)
    ImageView ivVodDetailShare;
    @BindView(R.id.toobar_vod)
    Toolbar toobarVod;
    @BindView(R.id.vp_vod_detail)
    ViewPager vpVodDetail;
    @BindView(R.id.tab_vod_detail)
    VideoTabView tabVodDetail;
    @BindView(R.id.texture_vod_detail)
    CustomVodTextureView textureVodDetail;
    @BindView(R.id.rl_vod_detail_bar)
    RelativeLayout rlVodDetailBar;
    @BindView(R.id.collaspe_vod)
    CollapsingToolbarLayout collaspeVod;
    @BindView(R.id.tv_vod_play)
    TextView tvVodPlay;
    @BindView(R.id.tv_vod_money)
    TextView tvVodMoney;
    @BindView(R.id.ll_vod_tab1)
    LinearLayout llVodTab1;
    @BindView(R.id.tv_vod_detail_title)
    TextView tvVodDetailTitle;
    @BindView(R.id.ll_vod_comment)
    LinearLayout llVodComment;

    /**
     * Null until onDetailLoaded runs; onClick ignores like, collect and share while it is null.
     */
    private VodDetailInfo vodInfo;
    private VodDetailPresenter presenter;
    private VodIntroducFragment introFragment;
    private VodCommentFragment commentFragment;
    /**
     * Read from the launching intent's "vodId" extra and used for loading, reviews, sharing and
     * the order screen.
     */
    private String vodId;
    /**
     * Fetched again from collaspeVod on each full-screen change, so the scroll flags are set on
     * the current params object.
     */
    private AppBarLayout.LayoutParams collapseLayoutParams;
    private android.support.design.widget.CollapsingToolbarLayout.LayoutParams
            textureLayoutParams;
    private LoadingDialog loadingDialog;
    /**
     * Screen size is read once in initViews and reused on every full-screen change, while the
     * video size is read from the player at each change.
     */
    private int screenWidth, screenHeight, videoWidth, videoHeight;
    private View decorView;
    private List<Fragment> fragments;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_vod_detail);
        // A missing extra leaves vodId null, and that null is passed straight to loadVodDetail.
        vodId = getIntent().getStringExtra("vodId");
        // The comment bar starts hidden because page 0, the intro, is shown first; onPageSelected
        // toggles it afterwards.
        llVodComment.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        presenter = new VodDetailPresenter(context, this, appHelper);
        // The request goes out before the views below are set up. A user with no stored id is sent
        // as "0" here, while the reloads in onActivityResult and onResume pass null instead.
        presenter.loadVodDetail(vodId, appHelper.getString("userId", "0"));

        loadingDialog = new LoadingDialog(context);
        // The dialog stays up until onDetailLoaded fades it out.
        loadingDialog.show();

        collaspeVod.setTitleEnabled(false);
        decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // The player sits inside the collapsing layout, so its params are that layout's type; this
        // same object is edited again in onFullScreenChanged.
        textureLayoutParams = (android.support.design.widget.CollapsingToolbarLayout.LayoutParams) textureVodDetail.getLayoutParams();
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        textureLayoutParams.width = screenWidth;
        // Gives a 16:9 height for the full width: for 1080 px, 1080 * 9 = 9720, divided by 16f
        // gives 607.5, stored as 607 after the cast.
        float v = screenWidth * 9 / 16f;
        textureLayoutParams.height = (int) v;

        textureVodDetail.setupGestures(this);
        textureVodDetail.setMediaControllerListener(mediaControllerListener);

        textureVodDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    textureVodDetail.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Asks the parent chain not to intercept, so drags on the player reach its own
                // gestures instead of scrolling the app bar; returning false leaves the event
                // unconsumed by this listener.
                textureVodDetail.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * 初始化viewpager数据
     */
    private void initFragments(VodDetailInfo info) {
        // The list order sets the page index: 0 is intro and 1 is comments. onPageSelected and
        // onFullScreenChanged rely on this order.
        fragments = new ArrayList<>();
        introFragment = VodIntroducFragment.newInstance(info);

        commentFragment = VodCommentFragment.newInstance(info);

        fragments.add(introFragment);
        fragments.add(commentFragment);

        String allTabs[] = getResources().getStringArray(R
                .array.vod_detail);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments,
                allTabs);
        vpVodDetail.setAdapter(adapter);
        // Tapping a tab moves the pager, and the pager change calls onPageSelected, which marks
        // the tab selected; both inputs therefore end in the same state.
        tabVodDetail.setOnTabListener(new VideoTabView.TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                vpVodDetail.setCurrentItem(position);
            }
        });
        vpVodDetail.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 添加AppBar状态变化监听
     */
    private void addAppBarListener() {
        // Expanded hides the toolbar and restores normal system UI. Collapsed shows the toolbar
        // with a fade-in and dark status icons. Any state in between fades the toolbar out, but
        // only if it was visible.
        appBarVod.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, BarState state) {
                if (state == BarState.EXPANDED) {
                    toobarVod.setVisibility(View.GONE);
                    Window window = getWindow();
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                } else if (state == BarState.COLLAPSED) {
                    toobarVod.setVisibility(View.VISIBLE);
                    toobarVod.setAnimation(AnimationFactory.createFadeInAnimation());
                    // state appbar 为关闭状态
                    StatusBarUtils.setStatusBarDarkIcons(VodDetailActivity.this);
                } else {
                    // state appbar 为开启和关闭的中间状态
                    // 这个状态不能称为 EXPANDED，因为如果 appbar 只要一点没有打开就不能算扩展了
                    if (toobarVod.getVisibility() == View.VISIBLE) {
                        toobarVod.setAnimation(AnimationFactory.createFadeOutAnimation());
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_vod_collect, R.id.tv_vod_zan, R.id.ll_vod_comment,
            R.id.iv_vod_detail_back, R.id.iv_vod_detail_share, R.id.ll_vod_bottom})
    public void onClick(View v) {
        // Like, collect and share read vodInfo, so they do nothing until the detail has loaded;
        // back, comment and the bottom bar work at once.
        if (vodInfo == null && (v.getId() == R.id.tv_vod_zan || v.getId() == R.id.tv_vod_collect || v.getId() == R.id.iv_vod_detail_share)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_vod_zan:  // 点赞
                presenter.likeVod(vodInfo.getVodId(), appHelper.getString("userId", "0"));
                break;
            case R.id.tv_vod_collect:  //收藏
                // Collecting needs a login. Without one, the index screen is opened for a result,
                // and onActivityResult reloads the detail when the result code is 1002.
                if (LoginChecker.isLoggedIn()) {
                    tvVodCollect.startAnimation(AnimationFactory.createScaleAnimation());
                    presenter.collectVod(appHelper.getString("userId", null), vodInfo.getVodId());
                } else {
                    Navigator.openIndexForResult(context);
                }
                break;
            case R.id.ll_vod_bottom:
                textureVodDetail.requestPlay();
                break;
            case R.id.ll_vod_comment:
                // newInstance is called on a fresh instance, and the dialog it returns is the one
                // shown. The submit listener is attached after show, and each submit posts a
                // review with vodId and the user id from appHelper.
                CommentDialogFragment dialogFragment = new CommentDialogFragment().newInstance("comment");
                dialogFragment.show(getSupportFragmentManager(), "comment");
                dialogFragment.setOnSubmitListener(new CommentDialogFragment.SubmitListener() {
                    @Override
                    public void onSubmit(String msg) {
                        presenter.submitVodReview(vodId, msg, appHelper.getUserInfo().getUserId());
                    }
                });
                break;
            case R.id.iv_vod_detail_back:
                onBackPressed();
                break;
            case R.id.iv_vod_detail_share:
                ShareUtils.share(context, "vod", vodId, vodInfo.getVodImg(), vodInfo.getVodName
                        (), vodInfo.getDescription(), findViewById(R.id.coord_vod));
                break;
        }
    }

    /**
     * viewpager滑动事件
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager
            .SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Page 1 is the comment page: the comment bar replaces llVodTab1 and the tab text is
            // made smaller. Any other page restores the intro layout.
            if (position == 1) {
                tabVodDetail.setTextSize(false);
                llVodTab1.setVisibility(View.GONE);
                llVodComment.setVisibility(View.VISIBLE);
            } else {
                tabVodDetail.setTextSize(true);
                llVodTab1.setVisibility(View.VISIBLE);
                llVodComment.setVisibility(View.GONE);
            }
            tabVodDetail.selectTab(position);
        }
    };

    @Override
    public void onCommentPosted() {
        // Adds one to the stored comment count, so "5" becomes "6", and the tab badge shows the
        // new count. A count that is not an integer makes parseInt throw. The RxBus event then
        // goes to CommentPresenter2's key as IndexedObject(1, null).
        int num = Integer.parseInt(vodInfo.getVodCommentNum()) + 1;
        vodInfo.setVodCommentNum(String.valueOf(num));
        tabVodDetail.setHasNews(num);

        RxBus.getInstance().dispatch(CommentPresenter2.class.getName(), new IndexedObject(1, null));
    }

    @Override
    public void onReplyPosted() {
        // The same count bump as onCommentPosted, but with no RxBus event.
        int num = Integer.parseInt(vodInfo.getVodCommentNum());
        tabVodDetail.setHasNews(num + 1);
        vodInfo.setVodCommentNum(String.valueOf(num + 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1002 reloads the detail with the current user id.
        if (resultCode == 1002) {
            presenter.loadVodDetail(vodId, appHelper.getString("userId", null));
        }
    }

    @Override
    public void onLiked() {
        // Disabling the bar's like button keeps further taps from reaching onClick.
        tvVodZan.setEnabled(false);
        // The count goes up locally, for example "12" to "13". The same number goes to the player
        // and to BottomVodPresenter as IndexedObject(1, 13).
        int num = Integer.parseInt(vodInfo.getVodZan());
        num += 1;
        vodInfo.setVodZan(String.valueOf(num));

        Drawable drawableZan = ContextCompat.getDrawable(context, R.drawable.ic_detail_zan_select);
        drawableZan.setBounds(0, 0, drawableZan.getMinimumWidth(), drawableZan.getMinimumHeight());
        tvVodZan.setTextColor(ContextCompat.getColor(context, R.color.c347776));
        tvVodZan.setCompoundDrawables(null, drawableZan, null, null);
        textureVodDetail.setZanNum(String.valueOf(num));

        RxBus.getInstance().dispatch(BottomVodPresenter.class.getName(),
                new IndexedObject(1, num));
    }

    @Override
    public void onCollected() {
        // Flips the local flag: "0" becomes "1", and any other value becomes "0".
        // updateCollectButton then redraws both the bar icon and the player icon.
        if (TextUtils.equals(vodInfo.getVodIsCollection(), "0")) {
            vodInfo.setVodIsCollection("1");
        } else {
            vodInfo.setVodIsCollection("0");
        }
        updateCollectButton();
    }

    @Override
    public void onRelatedItemOpened() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy, and then the field is nulled.
        textureVodDetail.release();
        textureVodDetail = null;

        if (vpVodDetail != null)
            vpVodDetail.removeOnPageChangeListener(pageChangeListener);
        // Tells the presenter to drop its event subscriptions.
        presenter.unsubscribeEvents();

        // Clears Glide's in-memory image cache for the whole app, then requests a garbage
        // collection.
        Glide.get(this).clearMemory();
        System.gc();
    }

    @Override
    public void onResume() {
        // The player is moved to the foreground before super.onResume; onPause mirrors this by
        // moving it to the background before super.onPause.
        textureVodDetail.moveToForeground();
        // When the stored is_wxpay_success flag is true, it is reset first, so the detail reload
        // and loadOrderScore run once each time the flag is set.
        if (appHelper.getBoolean("is_wxpay_success", false)) {
            appHelper.putBoolean2("is_wxpay_success", false);
            presenter.loadVodDetail(vodId, appHelper.getString("userId", null));
            String orderId = appHelper.getString("orderId", null);
            presenter.loadOrderScore(orderId);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        textureVodDetail.moveToBackground();
        super.onPause();
    }

    private void updateCollectButton() {
        Drawable drawable;
        boolean isCollected = false;
        // Only "0" means not collected; any other value, including null, draws the collected icon
        // and colour.
        if (TextUtils.equals(vodInfo.getVodIsCollection(), "0")) {
            drawable = getResources().getDrawable(R.drawable.ic_detail_uncollect);
            tvVodCollect.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
        } else {
            isCollected = true;
            drawable = getResources().getDrawable(R.drawable.ic_detail_collect);
            tvVodCollect.setTextColor(ContextCompat.getColor(context, R.color.c347776));
        }
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvVodCollect.setCompoundDrawables(null, drawable, null, null);
        textureVodDetail.setCollected(isCollected);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, then closes the intro page's popup if one is showing, and
        // only then falls through to the default back handling.
        if (textureVodDetail.isFullScreen()) {
            textureVodDetail.setFullScreen(false);
        } else {
            if (introFragment != null && !introFragment.isPopupNotShowing()) {
                introFragment.dismissPopup();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Player control callbacks, attached to the player in initViews.
     */
    private CustomVodTextureView.MediaControllerListener mediaControllerListener = new CustomVodTextureView.MediaControllerListener() {
        @Override
        public void onFullScreenChanged(boolean isPortrait, boolean isFullScreen) {
            videoWidth = textureVodDetail.getVideoWidth();
            videoHeight = textureVodDetail.getVideoHeight();
            collapseLayoutParams = (AppBarLayout.LayoutParams) collaspeVod.getLayoutParams();

            // 计算视频缩放比例
            float scale = (float) (screenWidth) / videoWidth;
            if (isFullScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Scroll flags of 0 pin the app bar, so it cannot collapse while in full screen.
                collapseLayoutParams.setScrollFlags(0);
                // Width and height are swapped because the saved screen sizes were read in
                // initViews, before the switch to landscape.
                textureLayoutParams.width = screenHeight;
                textureLayoutParams.height = screenWidth;
                vpVodDetail.setVisibility(View.GONE);
                llVodComment.setVisibility(View.GONE);
                llVodTab1.setVisibility(View.GONE);
            } else {
                collapseLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Without a known video size, the player keeps the last width and height that were
                // set.
                if (0 != videoWidth && 0 != videoHeight) {
                    textureLayoutParams.width = screenWidth;
                    textureLayoutParams.height = (int) (videoHeight * scale);
                }
                vpVodDetail.setVisibility(View.VISIBLE);
                // Only the bar for the current page comes back, the intro bar on page 0 and the
                // comment bar on page 1, matching onPageSelected.
                if (vpVodDetail.getCurrentItem() == 0) {
                    llVodTab1.setVisibility(View.VISIBLE);
                } else if (vpVodDetail.getCurrentItem() == 1) {
                    llVodComment.setVisibility(View.VISIBLE);
                }
            }
            textureLayoutParams.gravity = Gravity.CENTER;
            textureVodDetail.setLayoutParams(textureLayoutParams);
            collaspeVod.setLayoutParams(collapseLayoutParams);
        }

        @Override
        public void onControlsVisibilityChanged(boolean isVisible) {
            if (isVisible) {
                // The system UI flags are set only on KitKat and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Controls hidden: content is laid out under the hidden status bar, and the
                    // bars come back only briefly on a swipe.
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                                    View.SYSTEM_UI_FLAG_FULLSCREEN|
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        }

        @Override
        public void onBackClicked(boolean isFullScreen) {
            onBackPressed();
        }

        @Override
        public void onShareClicked(boolean isPortrait) {
            ShareUtils.share(context, "vod", vodId, vodInfo.getVodImg(), vodInfo.getVodName(),
                    vodInfo.getDescription(), findViewById(R.id.coord_vod));
        }

        @Override
        public void onCollectClicked() {
            if (LoginChecker.isLoggedIn()) {
                presenter.collectVod(appHelper.getString("userId", null), vodInfo.getVodId());
            } else {
                Navigator.openIndexForResult(context);
            }
        }

        @Override
        public void onZanClicked() {
            presenter.likeVod(vodId, appHelper.getString("userId", "0"));
        }

        @Override
        public void onPayConfirmed() {
            // A complete profile opens the order screen with the video id, name and price.
            // Otherwise a phone-binding popup is shown at the bottom of the coordinator layout.
            if (LoginChecker.isProfileComplete()) {
                Navigator.openOrderDetailWithPrice(context, true, "2", vodId, vodInfo.getVodName(), vodInfo
                        .getPrice(), "0", "0");
            } else {
                BindPhonePopup bindPhonePopup = new BindPhonePopup(context);
                if (!bindPhonePopup.isShowing()) {
                    bindPhonePopup.showAtLocation((View) findViewById(R.id.coord_vod), Gravity.BOTTOM, 0,
                            0);
                }
            }
        }

        @Override
        public void onNextVideo() {
        }

        @Override
        public void onShareTo(String shareWay) {
            // The share link is a fixed address with vodId appended.
            new ShareUtils(context).share(shareWay, "http://share.example/videoshare/sharevideo.php?id=" + vodId,
                    vodInfo.getVodName(), vodInfo.getVodImg(), vodInfo.getDescription());
        }
    };

    @Override
    public void onDetailLoaded(VodDetailInfo info) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        vodInfo = info;
        tvVodDetailTitle.setText(info.getVodName());
        // The server's comment count sets the tab badge, and later local increments start from
        // this value.
        tabVodDetail.setHasNews(Integer.parseInt(info.getVodCommentNum()));

        // Pages and the app bar listener are built here, not in initViews, because the fragments
        // need the loaded info.
        initFragments(info);
        addAppBarListener();

        textureVodDetail.setVideoPic(info.getVodImg());
        textureVodDetail.onPlayUrlSet(info.getVodUrl());
        textureVodDetail.setTitle(info.getVodName());
        textureVodDetail.setZanNum(info.getVodZan());
        textureVodDetail.setFullScreenOrientation(true);
        boolean isBuy = false, finishActivity = false;
        // There are three cases. A price of "0" is free: the play label shows and both flags are
        // true. A paid video with play "0" shows the buy label and the price, with both flags
        // false. A paid video with any other play value shows play, with isBuy true and
        // finishActivity false.
        if (TextUtils.equals(info.getPrice(), "0")) {
            tvVodPlay.setText(getString(R.string.video_play));
            tvVodMoney.setVisibility(View.GONE);
            isBuy = true;
            finishActivity = true;
        } else {
            if (TextUtils.equals(info.getPlay(), "0")) {
                tvVodPlay.setText(getString(R.string.edu_buy));
                tvVodMoney.setVisibility(View.VISIBLE);
                tvVodMoney.setText(info.getPrice());
            } else {
                isBuy = true;
                tvVodPlay.setText(getString(R.string.video_play));
                tvVodMoney.setVisibility(View.GONE);
            }
        }
        textureVodDetail.setPayInfo(finishActivity, info.getPrice(), isBuy);
        textureVodDetail.setLiveState(false, false);

        // The player's collected state is set here and again inside updateCollectButton, both
        // using the same "0" rule.
        if (TextUtils.equals(info.getVodIsCollection(), "0")) {
            textureVodDetail.setCollected(false);
        } else {
            textureVodDetail.setCollected(true);
        }
        updateCollectButton();
    }
}
