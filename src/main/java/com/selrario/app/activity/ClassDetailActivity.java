/*
 * Shows one class of a course: a video player on top, the class's title, price, like, collect and
 * comment counts and its description, its comments, a horizontal strip of the course's other
 * classes and several recommendation lists. initViews reads the class id and an auto-play flag
 * from the launching intent, asks EduDetailPresenter for the detail and the comments, and wires up
 * the player, the scroll view and the adapters. The presenter answers through the
 * ClassDetailCallback methods. onDetailLoaded stores the ClassDetailInfo in classDetail and then
 * requests the course's class list and bottom recommendations, which arrive in onClassesLoaded and
 * onBottomEduLoaded. The click handlers and the player's MediaControllerListener read classDetail
 * and call the presenter, and onLiked and onCollected update the shown state when the presenter
 * reports back. finish is overridden to release the player, so every path that calls it stops
 * playback first.
 */
package com.selrario.app.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.selrario.app.adapter.EduAdapter;
import com.selrario.app.adapter.EduClassAdapter;
import com.selrario.app.adapter.EduCommentAdapter;
import com.selrario.app.adapter.LiveAdapter2;
import com.selrario.app.adapter.NewsAdapter2;
import com.selrario.app.adapter.VodAdapter2;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.BottomEdu;
import com.selrario.app.bean.ClassDetailInfo;
import com.selrario.app.bean.EduClass;
import com.selrario.app.bean.EduComment;
import com.selrario.app.contract.ClassDetailCallback;
import com.selrario.app.contract.ItemOpenedCallback;
import com.selrario.app.dialog.HintDialog;
import com.selrario.app.dialog.LoadingDialog;
import com.selrario.app.presenter.EduDetailPresenter;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ShareUtils;
import com.selrario.app.utils.StatusBarUtils;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.view.BindPhonePopup;
import com.selrario.app.view.CouponPopup;
import com.selrario.app.view.CustomScrollView;
import com.selrario.app.view.CustomVodTextureView;
import com.selrario.app.view.ImagePreviewPopup;
import com.selrario.app.view.ListDividerDecoration;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

public class ClassDetailActivity extends BaseActivity implements ItemOpenedCallback, ClassDetailCallback {
    @BindView(R.id.texture_edu_detail)
    CustomVodTextureView textureEduDetail;
    @BindView(R.id.ll_below_video)
    LinearLayout llBelowVideo;
    @BindView(R.id.iv_edu_detail_back)
    ImageView ivEduDetailBack;
    @BindView(R.id.tv_edu_detail_title)
    TextView tvEduDetailTitle;
    @BindView(R.id.iv_edu_detail_share)
    ImageView ivEduDetailShare;
    @BindView(R.id.iv_edu_detail_more)
    ImageView ivEduDetailMore;
    @BindView(R.id.tv_edu_title)
    TextView tvEduTitle;
    @BindView(R.id.tv_edu_money)
    TextView tvEduMoney;
    @BindView(R.id.tv_edu_comment)
    TextView tvEduComment;
    @BindView(R.id.tv_edu_zan_num)
    TextView tvEduZanNum;
    @BindView(R.id.tv_edu_hit)
    TextView tvEduHit;
    @BindView(R.id.tv_edu_introduce)
    TextView tvEduIntroduce;
    @BindView(R.id.iv_edu_introduce)
    ImageView ivEduIntroduce;
    @BindView(R.id.tv_edu_comment_num)
    TextView tvEduCommentNum;
    @BindView(R.id.tv_edu_send_comment)
    TextView tvEduSendComment;
    @BindView(R.id.rcv_edu_comment)
    RecyclerView rcvEduComment;
    @BindView(R.id.tv_edu_detail_notext)
    TextView tvEduDetailNotext;
    @BindView(R.id.rl_edu_detail_bar)
    RelativeLayout rlEduDetailBar;
    @BindView(R.id.scroll_class)
    CustomScrollView scrollClass;
    @BindView(R.id.ll_edu_bottom)
    LinearLayout llEduBottom;
    @BindView(R.id.tv_edu_play)
    TextView tvEduPlay;
    @BindView(R.id.rcv_recommond)
    RecyclerView rcvRecommond;
    @BindView(R.id.rcv_like)
    RecyclerView rcvLike;
    @BindView(R.id.rcv_news)
    RecyclerView rcvNews;
    @BindView(R.id.rcv_live)
    RecyclerView rcvLive;
    @BindView(R.id.rcv_vod)
    RecyclerView rcvVod;
    @BindView(R.id.ll_bottom_recommond)
    LinearLayout llBottomRecommond;
    @BindView(R.id.ll_bottom_like)
    LinearLayout llBottomLike;
    @BindView(R.id.ll_bottom_news)
    LinearLayout llBottomNews;
    @BindView(R.id.ll_bottom_live)
    LinearLayout llBottomLive;
    @BindView(R.id.ll_bottom_vod)
    LinearLayout llBottomVod;
    @BindView(R.id.ll_edu_tab1)
    LinearLayout llEduTab1;
    @BindView(R.id.tv_edu_collect)
    TextView tvEduCollect;
    @BindView(R.id.tv_edu_zan)
    TextView tvEduZan;
    @BindView(R.id.rcv_edu)
    RecyclerView rcvEdu;
    @BindView(R.id.ll_bottom_edu)
    LinearLayout llBottomEdu;
    @BindView(R.id.rcv_edu_class)
    RecyclerView rcvEduClass;
    /**
     * Null until onClassesLoaded runs; onNextVideo does nothing while it is null.
     */
    private List<EduClass> eduClasses;

    private LoadingDialog loadingDialog;
    private EduDetailPresenter presenter;
    private String classId;
    private EduCommentAdapter commentAdapter;
    /**
     * Null until the first onDetailLoaded. It is replaced on every reload (after a payment, or on
     * result code 1002) and changed in place by onLiked and onCollected.
     */
    private ClassDetailInfo classDetail;
    private CouponPopup buyPopup;
    private ImagePreviewPopup replyPopup;
    private EduAdapter recommendAdapter;
    private EduAdapter likeAdapter;
    private NewsAdapter2 newsAdapter;
    private LiveAdapter2 liveAdapter;
    private VodAdapter2 vodAdapter;
    private EduClassAdapter classAdapter;
    private View decorView;
    /**
     * Captured once in initViews. onFullScreenChanged uses screenHeight as the landscape width and
     * screenWidth as the landscape height, so they are expected to be the portrait measurements.
     */
    private int screenWidth, screenHeight;
    private int videoWidth, videoHeight;
    /**
     * When true, onDetailLoaded starts playback as soon as the details arrive; a missing intent
     * extra leaves it false.
     */
    private boolean isPlay;
    /**
     * The player's own layout params, fetched once and changed in place by initViews and
     * onFullScreenChanged before being set back on the view.
     */
    private LinearLayout.LayoutParams videoLayoutParams;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_class_detail);
        StatusBarUtils.setStatusBarLightIcons(this);
    }

    @Override
    protected void initViews() {
        loadingDialog = new LoadingDialog(context);
        // The dialog stays up until onDetailLoaded, onPause or onDetailLoadFailed dismisses it.
        loadingDialog.show();
        classId = getIntent().getStringExtra("classId");
        isPlay = getIntent().getBooleanExtra("isPlay", false);
        presenter = new EduDetailPresenter(context, this, appHelper);
        // A missing userId is sent as "0" here and in likeClass, while collecting, reporting and
        // the post-payment reload send null instead.
        presenter.loadClassDetail(classId, appHelper.getString("userId", "0"));
        // Comments are requested right away rather than after the detail arrives, and
        // onCommentsLoaded or onCommentsLoadFailed handles them without using classDetail.
        presenter.loadEduComments(classId);
        replyPopup = new ImagePreviewPopup(context);
        buyPopup = new CouponPopup(context);

        decorView = getWindow().getDecorView();
        // The decor view is kept so onControlsVisibilityChanged can switch immersive flags;
        // starting from SYSTEM_UI_FLAG_VISIBLE clears any flags left on the window.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        videoLayoutParams = (LinearLayout.LayoutParams) textureEduDetail.getLayoutParams();
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        // Sizes the player to about 16:9 before any video is known: on a 1080-pixel-wide screen
        // the height becomes 1080 / 1.78 = 606.7, truncated to 606. Only the height changes here;
        // onFullScreenChanged later sets both dimensions.
        videoLayoutParams.height = (int) (((float) screenWidth / 1.78));
        textureEduDetail.setupGestures(this);
        textureEduDetail.setMediaControllerListener(mediaListener);
        textureEduDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    textureEduDetail.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // keep the scroll view from taking the video's touch gestures
                textureEduDetail.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the player's own gesture
                // handling still receives it.
                return false;
            }
        });
        scrollClass.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // The two thresholds form a band. The title bar appears once the view has scrolled
                // 130dp or more and hides again only at 30dp or less; between the two it keeps its
                // current state.
                if (t >= ScreenUtils.dpToPx(context, 130.0F)) {
                    rlEduDetailBar.setVisibility(View.VISIBLE);
                } else if (t <= ScreenUtils.dpToPx(context, 30.0F)) {
                    rlEduDetailBar.setVisibility(View.GONE);
                }
            }
        });
        initRecyclerViews();
    }

    /**
     * Each list gets its own LinearLayoutManager because a layout manager can serve only one
     * RecyclerView. Only the comment list is vertical and has a divider. The adapters start empty
     * and are filled by onClassesLoaded, onCommentsLoaded and showBottomLists.
     */
    private void initRecyclerViews() {
        LinearLayoutManager firstLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvEduClass.setLayoutManager(firstLayoutManager);
        classAdapter = new EduClassAdapter(context);
        rcvEduClass.setAdapter(classAdapter);

        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcvEduComment.setLayoutManager(commentLayoutManager);
        rcvEduComment.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 1, R.color.dfdfdf));
        commentAdapter = new EduCommentAdapter(context, true);
        rcvEduComment.setAdapter(commentAdapter);

        LinearLayoutManager bottomEduLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvRecommond.setLayoutManager(bottomEduLayoutManager);
        recommendAdapter = new EduAdapter(context);
        rcvRecommond.setAdapter(recommendAdapter);

        LinearLayoutManager bottomLikeLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvLike.setLayoutManager(bottomLikeLayoutManager);
        likeAdapter = new EduAdapter(context);
        rcvLike.setAdapter(likeAdapter);

        LinearLayoutManager bottomNewsLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvNews.setLayoutManager(bottomNewsLayoutManager);
        newsAdapter = new NewsAdapter2(context);
        rcvNews.setAdapter(newsAdapter);

        LinearLayoutManager bottomLiveLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvLive.setLayoutManager(bottomLiveLayoutManager);
        liveAdapter = new LiveAdapter2(context);
        rcvLive.setAdapter(liveAdapter);

        LinearLayoutManager bottomVodLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcvVod.setLayoutManager(bottomVodLayoutManager);
        vodAdapter = new VodAdapter2(context);
        rcvVod.setAdapter(vodAdapter);

    }

    /**
     * Most of these branches read classDetail, so they do nothing until onDetailLoaded has set it.
     */
    @OnClick({R.id.iv_edu_detail_more, R.id.iv_edu_introduce, R.id.tv_edu_comment_num, R.id.tv_edu_send_comment, R.id.iv_edu_detail_back, R.id.iv_edu_detail_share, R.id.tv_edu_zan, R.id.tv_edu_collect, R.id.ll_edu_bottom})
    public void onClick(View view) {
        // Back, play, send-comment and introduce are left out of this guard because they use only
        // classId or the player, so they still work while the detail is loading.
        if (classDetail == null && (view.getId() == R.id.tv_edu_zan || view.getId() == R.id.tv_edu_collect || view.getId() == R.id.iv_edu_detail_share || view.getId() == R.id.tv_edu_comment_num || view.getId() == R.id.iv_edu_detail_more)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_edu_bottom:
                textureEduDetail.requestPlay();
                break;
            case R.id.tv_edu_zan:
                // The like request sends "0" as userId when none is stored; the icon and the
                // cached count change only when onLiked is called.
                presenter.likeClass(classDetail.getClassId(), appHelper.getString("userId", "0"));
                break;
            case R.id.tv_edu_collect:
                if (LoginChecker.isLoggedIn()) {
                    presenter.collectEdu(appHelper.getString("userId", null),
                            classDetail.getEduId());
                } else {
                    // Logged-out users are sent to the index screen for a result instead of
                    // collecting.
                    Navigator.openIndexForResult(context);
                }
                break;
            case R.id.iv_edu_detail_share:
                ShareUtils.share(context,"class",classId,classDetail.getClassImg(),classDetail.getClassName()+" - "+classDetail.getEduName(),classDetail.getDescription(),findViewById(R.id.activity_class_detail));
                break;
            case R.id.iv_edu_detail_back:
                finish();
                break;
            case R.id.tv_edu_send_comment:
                // Only a complete profile opens the comment editor in comment mode. A missing
                // phone number shows the bind-phone popup at the bottom, and the login-required
                // branch does nothing here.
                LoginChecker loginChecker = new LoginChecker();
                loginChecker.setCallback(new LoginChecker.LoginCallback() {
                    @Override
                    public void onProfileComplete() {
                        Navigator.openEduCommentEdit(context, classId, "comment", null);
                    }

                    @Override
                    public void onLoginRequired() {

                    }

                    @Override
                    public void onPhoneRequired() {
                        BindPhonePopup bindPhonePopup=new BindPhonePopup(context);
                        if(!bindPhonePopup.isShowing()){
                            bindPhonePopup.showAtLocation(view,Gravity.BOTTOM,0,0);
                        }
                    }
                });
                loginChecker.checkLogin(context);
                break;
            case R.id.tv_edu_comment_num:
                // Passes the whole ClassDetailInfo to the comment screen rather than just the id.
                Navigator.openClassComment(context, classDetail);
                break;
            case R.id.iv_edu_introduce:
                Navigator.openIntroduceDetail(context, "class", classId);
                break;
            case R.id.iv_edu_detail_more:
                // The popup is shown first and then filled with the loaded price and coupon; the
                // isShowing check keeps a second tap from showing it twice.
                if (!buyPopup.isShowing()) {
                    buyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    buyPopup.setCoupon(classDetail.getPrice(), classDetail.getCoupon());
                }
                break;
        }
    }

    @Override
    public void onDetailLoaded(ClassDetailInfo detail) {
        // The class list and recommendations are keyed by the course id (eduId) from this
        // response. They can only load after the detail does, and every reload requests them
        // again.
        presenter.loadEduClasses(detail.getEduId());
        presenter.loadBottomEdu(detail.getEduId());
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        // The field is assigned before any code below reads it, and detail and classDetail are the
        // same object from here on.
        classDetail = detail;
        tvEduDetailTitle.setText(detail.getClassName() + "-" + detail.getEduName());
        boolean isVip = false;
        boolean isFree = false;//is free
        // Example: play "0" with price "19.9" shows the buy label and the price line, and passes
        // isFree false and isVip false to the player. Play "0" with price "0" passes isFree true
        // and leaves the price line's visibility as it was. Any other play value shows the play
        // label, hides the price and passes isVip true.
        if (TextUtils.equals(classDetail.getPlay(), "0")) {//not bought yet
            tvEduPlay.setText(getString(R.string.edu_buy));
            if (!TextUtils.equals(classDetail.getPrice(), "0")) {//is a charge class
                tvEduMoney.setVisibility(View.VISIBLE);
                tvEduMoney.setText(getString(R.string.edu_pay, classDetail.getPrice()));
                isFree=false;
            } else {
                isFree=true;
            }
        } else {
            tvEduPlay.setText(getString(R.string.edu_play));
            tvEduMoney.setVisibility(View.GONE);
            isVip = true;
        }
        textureEduDetail.setPayInfo(isFree,classDetail.getPrice(),isVip);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets
        // bounds from its minimum size before it is attached; onLiked and onCollected do the same.
        Drawable drawable = null;
        if (TextUtils.equals(classDetail.getCollection(), "0")) {
            drawable = getResources().getDrawable(R.drawable.ic_detail_uncollect);
            tvEduCollect.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_detail_collect);
            tvEduCollect.setTextColor(ContextCompat.getColor(context, R.color.c347776));
        }
        drawable.setBounds(0, 0
                , drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvEduCollect.setCompoundDrawables(null, drawable, null, null);
        textureEduDetail.setVideoPic(detail.getClassImg());
        textureEduDetail.onPlayUrlSet(detail.getClassUrl());
        textureEduDetail.setTitle(detail.getClassName());
        textureEduDetail.setZanNum(detail.getZanNum());
        textureEduDetail.setFullScreenOrientation(true);
        textureEduDetail.setLiveState(false, false);
        // The player's own collect control is given the same state as the collect button below the
        // video.
        if (TextUtils.equals(detail.getCollection(), "0")) {
            textureEduDetail.setCollected(false);
        } else {
            textureEduDetail.setCollected(true);
        }
        tvEduTitle.setText(detail.getClassName());
        tvEduComment.setText(detail.getReplyNum());
        tvEduZanNum.setText(detail.getZanNum());
        tvEduHit.setText(getString(R.string.study, detail.getClickNum()));
        tvEduIntroduce.setText(detail.getDescription());
        // The color span runs from index 2 to the end, so the first two characters keep the
        // default color and the reply count and the rest take the highlight color.
        SpannableString spannableString = new SpannableString(
                "\u5171\u6709" + detail.getReplyNum() + "\u6761\u4ea4\u6d41");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c347776)), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEduCommentNum.setText(spannableString);

        // Auto-play is requested only after the play URL has been set above.
        if (isPlay) {
            textureEduDetail.requestPlay();
        }
    }

    @Override
    public void onDetailLoadFailed() {
        // The screen closes only if the dialog is still showing. If onPause has already dismissed
        // it, a failure leaves the activity open with classDetail still null.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
            finish();
        }
    }

    @Override
    public void onLiked() {
        // Disabling the button stops a second like during this visit. The count is parsed from
        // classDetail, so "12" becomes "13"; a zanNum that isn't a decimal integer makes
        // Integer.parseInt throw NumberFormatException.
        tvEduZan.setEnabled(false);
        int number = Integer.parseInt(classDetail.getZanNum()) + 1;
        classDetail.setZanNum(String.valueOf(number));
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_detail_zan_select);
        drawable.setBounds(0, 0
                , drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvEduZan.setTextColor(ContextCompat.getColor(context, R.color.c347776));
        tvEduZan.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onCollected() {
        Drawable drawable = null;
        // Toggles the cached flag instead of reloading. "0" becomes "1" with the highlighted icon
        // and color; any other value becomes "0" with the grey ones.
        if (TextUtils.equals(classDetail.getCollection(), "0")) {
            classDetail.setCollection("1");
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_detail_collect);
            tvEduCollect.setTextColor(ContextCompat.getColor(context, R.color.c347776));
        } else {
            classDetail.setCollection("0");
            drawable = getResources().getDrawable(R.drawable.ic_detail_uncollect);
            tvEduCollect.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
        }
        drawable.setBounds(0, 0
                , drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvEduCollect.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onBottomEduLoaded(BottomEdu edu) {
        // The course header section and its list are hidden on every load; only the five lists
        // handled in showBottomLists are filled.
        llBottomEdu.setVisibility(View.GONE);
        rcvEdu.setVisibility(View.GONE);
        showBottomLists(edu);
    }

    @Override
    public void onClassesLoaded(List<EduClass> classes) {
        // Kept so onNextVideo can find the class that follows this one.
        eduClasses = classes;
        classAdapter.setClasses(classes);
        // Tapping another class finishes this screen first, which releases the player, and then
        // opens the chosen class with false as the last argument, while onNextVideo passes true.
        classAdapter.setListener(new EduClassAdapter.ClassClickListener() {
            @Override
            public void onClassClick(String classId) {
                finish();
                Navigator.openClassDetail(context, classId, false);
            }
        });
    }

    @Override
    public void onCommentsLoaded(List<EduComment> list) {
        // A null or empty list shows the no-comment text but leaves the count line and the list as
        // they were, whereas onCommentsLoadFailed hides them.
        if (list != null && list.size() > 0) {
            tvEduDetailNotext.setVisibility(View.GONE);
            tvEduCommentNum.setVisibility(View.VISIBLE);
            rcvEduComment.setVisibility(View.VISIBLE);
            commentAdapter.setComments(list);
            commentAdapter.setOnCommentActionListener(new EduCommentAdapter.OnCommentActionListener() {
                @Override
                public void onCommentLongPress(String content, String userId, String commentId) {
                    showCommentActions(content, userId, commentId);
                }

                @Override
                public void onCommentLike(String commentId) {
                    // A comment like goes straight to the presenter; nothing on screen changes
                    // here.
                    presenter.likeComment(commentId);
                }

                @Override
                public void onImageClick(String url) {
                    // The one replyPopup instance is reused; the isShowing check stops a second
                    // tap from showing it again while it is open.
                    if (!replyPopup.isShowing()) {
                        replyPopup.showImage(url, true);
                        replyPopup.showAtLocation((View) findViewById(R.id.activity_class_detail), Gravity.BOTTOM, 0, 0);
                    }
                }
            });
        } else {
            tvEduDetailNotext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers four actions on a long-pressed comment. Share sends the class, not the comment. Reply
     * opens the editor in reply mode aimed at the comment author's userId. Copy puts the comment
     * text on the clipboard. Report sends the comment id with the stored user id, or null when
     * none is stored.
     */
    private void showCommentActions(final String content, final String userId, final String commentId) {
        HintDialog hintDialog = new HintDialog(context);
        hintDialog.show();
        hintDialog.setListener(new HintDialog.HintActionListener() {
            @Override
            public void onShare() {
                ShareUtils.share(context,"class",classId,classDetail.getClassImg(),classDetail.getClassName()+" - "+classDetail.getEduName(),classDetail.getDescription(),findViewById(R.id.activity_class_detail));
            }

            @Override
            public void onReply() {
                Navigator.openEduCommentEdit(context, classId, "reply", userId);
            }

            @Override
            public void onCopy() {
                ClipboardManager clip = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                clip.setText(content);
                ToastUtils.show(context, getString(R.string.copy_success));
            }

            @Override
            public void onReport() {
                presenter.reportComment(appHelper.getString("userId", null), commentId);
            }
        });
    }

    @Override
    public void onCommentsLoadFailed() {
        // Unlike the empty-list case in onCommentsLoaded, a failure also hides the list and the
        // count line.
        rcvEduComment.setVisibility(View.GONE);
        tvEduDetailNotext.setVisibility(View.VISIBLE);
        tvEduCommentNum.setVisibility(View.GONE);
    }

    /**
     * Each of the five sections follows one rule. A non-null, non-empty list fills its adapter and
     * registers this activity as the item listener; otherwise both the section header and its
     * RecyclerView are hidden. Nothing here makes a section visible.
     */
    private void showBottomLists(BottomEdu edu) {
        if (edu.getRecommondList() != null && edu.getRecommondList().size() > 0) {
            recommendAdapter.setItems(edu.getRecommondList());
            recommendAdapter.setListener(this);
        } else {
            llBottomRecommond.setVisibility(View.GONE);
            rcvRecommond.setVisibility(View.GONE);
        }

        if (edu.getLikeList() != null && edu.getLikeList().size() > 0) {
            likeAdapter.setItems(edu.getLikeList());
            likeAdapter.setListener(this);
        } else {
            llBottomLike.setVisibility(View.GONE);
            rcvLike.setVisibility(View.GONE);
        }

        if (edu.getNewsList() != null && edu.getNewsList().size() > 0) {
            newsAdapter.setItems(edu.getNewsList());
            newsAdapter.setListener(this);
        } else {
            llBottomNews.setVisibility(View.GONE);
            rcvNews.setVisibility(View.GONE);
        }
        if (edu.getLiveList() != null && edu.getLiveList().size() > 0) {
            liveAdapter.setItems(edu.getLiveList());
            liveAdapter.setListener(this);
        } else {
            llBottomLive.setVisibility(View.GONE);
            rcvLive.setVisibility(View.GONE);
        }
        if (edu.getVodList() != null && edu.getVodList().size() > 0) {
            vodAdapter.setItems(edu.getVodList());
            vodAdapter.setListener(this);
        } else {
            llBottomVod.setVisibility(View.GONE);
            rcvVod.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a cached replyNum of "5" shows 6 in the count line, and then the comment list
        // is fetched again.
        if (requestCode == 3 && resultCode == -1) {// a new comment was posted
            int size = Integer.parseInt(classDetail.getReplyNum()) + 1;
            SpannableString spannableString = new SpannableString(
                    "\u5171\u6709" + size + "\u8bc4\u8bba");
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c347776)), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEduCommentNum.setText(spannableString);
            presenter.loadEduComments(classId);
        }
        // Result code 1002 is checked whatever the request code. It reloads the detail, and
        // onDetailLoaded then requests the class list and recommendations again.
        if(resultCode==1002){
            presenter.loadClassDetail(classId, appHelper.getString("userId", "0"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API for this activity, then has the presenter unsubscribe if it was
        // created.
        UMShareAPI.get(this).release();
        if(presenter!=null){
            presenter.unsubscribeEvents();
        }
        System.gc();
    }

    @Override
    public void onResume() {
        textureEduDetail.moveToForeground();
        // The is_wxpay_success flag is cleared before the reload, so the detail refresh and the
        // order score request happen once per flag. This reload sends null as userId when none is
        // stored.
        if (appHelper.getBoolean("is_wxpay_success", false)) {
            appHelper.putBoolean2("is_wxpay_success", false);
            presenter.loadClassDetail(classId, appHelper.getString("userId", null));
            String orderId = appHelper.getString("orderId", null);
            presenter.loadOrderScore(orderId);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // The player moves to the background before super.onPause. The loading dialog is dismissed
        // outright, with no fade, even if the detail hasn't arrived yet.
        textureEduDetail.moveToBackground();
        super.onPause();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: leave full screen, then close the buy popup, then the
        // image popup, and only then release the player and leave the screen.
        if (textureEduDetail.isFullScreen()) {
            textureEduDetail.setFullScreen(false);
            return;
        }
        if (buyPopup != null && buyPopup.isShowing()) {
            buyPopup.dismiss();
        } else if (replyPopup != null && replyPopup.isShowing()) {
            replyPopup.dismiss();
        } else {
            textureEduDetail.release();
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Releasing the player here means the class-click, next-video and item-opened paths, which
        // all call finish, stop playback before the next screen opens.
        textureEduDetail.release();
        super.finish();
    }

    @Override
    public void onItemOpened() {
        // This activity is the item listener for the bottom lists, so opening any item there
        // closes this screen and releases the player.
        finish();
    }

    private CustomVodTextureView.MediaControllerListener mediaListener = new CustomVodTextureView.MediaControllerListener() {
        @Override
        public void onFullScreenChanged(boolean isPortrait, boolean isFullscreen) {
            // The video size is read on each change. Leaving full screen on a 1080-wide screen
            // with a 1920x1080 video gives a scale of 0.5625 and a height of 607. When the player
            // reports a zero size, scale isn't used and the previous layout size stays.
            videoWidth = textureEduDetail.getVideoWidth();
            videoHeight = textureEduDetail.getVideoHeight();
            float scale = (float) screenWidth / (float) videoWidth;
            if (isFullscreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Full screen forces landscape and swaps the captured screen sizes: width =
                // screenHeight, height = screenWidth. The sections below the video are hidden so
                // the player fills the window.
                videoLayoutParams.width = screenHeight - 0;
                videoLayoutParams.height = screenWidth;
                llBelowVideo.setVisibility(View.GONE);
                llEduTab1.setVisibility(View.GONE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (videoWidth != 0 && videoHeight != 0) {
                    videoLayoutParams.width = screenWidth;
                    videoLayoutParams.height = (int) (scale * videoHeight);
                }
                llBelowVideo.setVisibility(View.VISIBLE);
                llEduTab1.setVisibility(View.VISIBLE);
            }
            videoLayoutParams.gravity = Gravity.CENTER;
            textureEduDetail.setLayoutParams(videoLayoutParams);
        }

        @Override
        public void onControlsVisibilityChanged(boolean isVisible) {
            if (isVisible) {
                // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19, so older versions leave the
                // system bars alone in both branches.
                if (Build.VERSION.SDK_INT >= 19) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            } else {// hide the status bar in sticky immersive mode
                if (Build.VERSION.SDK_INT >= 19) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        }

        @Override
        public void onBackClicked(boolean isFullscreen) {
            onBackPressed();
        }

        @Override
        public void onShareClicked(boolean isPortrait) {
            ShareUtils.share(context,"class",classId,classDetail.getClassImg(),classDetail.getClassName()+" - "+classDetail.getEduName(),classDetail.getDescription(),findViewById(R.id.activity_class_detail));
        }

        @Override
        public void onCollectClicked() {
            if (LoginChecker.isLoggedIn()) {
                presenter.collectEdu(appHelper.getString("userId", null),
                        classDetail.getEduId());
            } else {
                Navigator.openIndexForResult(context);
            }
        }

        @Override
        public void onZanClicked() {
            presenter.likeClass(classDetail.getClassId(), appHelper.getString("userId", "0"));

        }

        @Override
        public void onPayConfirmed() {
            // Paying needs a complete profile; otherwise the bind-phone popup appears. With a
            // complete profile, the order screen gets the course id, name, price, score and coupon
            // from classDetail, or a toast is shown when the detail hasn't loaded.
            if (LoginChecker.isProfileComplete()) {
                if (classDetail != null) {
                    Navigator.openOrderDetailWithPrice(context, true, "4",
                            classDetail.getEduId(), classDetail.getEduName(), classDetail.getPrice(), classDetail.getOscore(), classDetail.getCoupon());
                } else {
                    ToastUtils.show(context, "\u6570\u636e\u83b7\u53d6\u4e0d\u5230\uff0c\u8bf7\u5237\u65b0\u754c\u9762");
                }
            } else {
                BindPhonePopup bindPhonePopup=new BindPhonePopup(context);
                if(!bindPhonePopup.isShowing()){
                    bindPhonePopup.showAtLocation((View) findViewById(R.id.activity_class_detail), Gravity.BOTTOM,0,0);
                }
            }
        }

        @Override
        public void onShareTo(String flag) {
            ShareUtils shareUtils = new ShareUtils(context);
            // The share link is built by appending classId as the id query parameter.
            shareUtils.share(flag
                    , "http://media.example/share/shareclass.php?id=" + classId,
                    classDetail.getClassName()+" - "+classDetail.getEduName(),classDetail.getClassImg(),classDetail.getDescription());

        }

        @Override// play the next class of the course, if any
        public void onNextVideo() {
            // For classes [a, b, c]: with classId b, the match at i = 1 finishes this screen and
            // opens c with true as the last argument. With classId c the first condition never
            // holds, so at i = 2 the next-video text is hidden and a toast is shown. A classId
            // missing from the list also ends in that toast. The last-item check keeps i + 1
            // inside the list.
            if (eduClasses != null) {
                for (int i = 0; i < eduClasses.size(); i++) {
                    if (TextUtils.equals(eduClasses.get(i).getClassId(), classId) && !TextUtils.equals(classId, eduClasses.get(eduClasses.size() - 1).getClassId())) {
                        finish();
                        Navigator.openClassDetail(context, eduClasses.get(i + 1).getClassId(), true);
                        break;
                    } else {
                        if (i == eduClasses.size() - 1) {
                            textureEduDetail.hideNextVideoText();
                            ToastUtils.show(context, "\u5df2\u662f\u6700\u540e\u4e00\u8bfe");
                        }
                    }
                }
            }

        }
    };

}
