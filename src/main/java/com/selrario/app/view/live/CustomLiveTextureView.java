/*
 * Hosts a live video player built on KSYTextureView, with a scrolling danmaku overlay, a heart
 * animation, a normal and a fullscreen controller bar, and a pay panel. The constructor inflates
 * the layout, looks up the views, builds the comment dialog and configures the player and danmaku
 * engine, in that order. Playback begins when startPlayback opens the URL stored by onPlayUrlSet.
 * After that, the player callbacks keep videoWidth and videoHeight current, toggle the buffering
 * spinner and show the controllers, which a UI-thread Handler hides again five seconds later. The
 * host hears about taps, likes, danmaku and screen-mode changes through MediaControllerListener,
 * and drives the view back through the PlayerControlCallback methods.
 */
package com.selrario.app.view.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.contract.PlayerControlCallback;
import com.selrario.app.contract.PlayerGestureListener;
import com.selrario.app.dialog.CommentDialogFragment;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.view.live.danmu.controller.DanmakuListener;
import com.selrario.app.view.live.danmu.core.model.BaseDanmaku;
import com.selrario.app.view.live.danmu.core.model.BaseDanmakuParser;
import com.selrario.app.view.live.danmu.core.model.DanmakuTimer;
import com.selrario.app.view.live.danmu.core.model.impl.DanmakuContext;
import com.selrario.app.view.live.danmu.core.model.impl.DefaultDanmakuParser;
import com.selrario.app.view.live.danmu.core.parser.DanmakuParserProvider;
import com.selrario.app.view.live.danmu.widget.DanmakuView;
import com.ksy.statlibrary.util.NetworkUtil;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Before use, the host must call bindActivity, because onTouchEvent uses gestureDetector without a
 * null check. It must call setFragmentManager before the send-danmu button is tapped, and
 * setPayInfo before requestPlay. setMediaControllerListener is needed for the listener callbacks.
 */
public class CustomLiveTextureView extends RelativeLayout implements View.OnClickListener, PlayerControlCallback {
    /**
     * Message codes for uiHandler. SHOW also re-arms a delayed HIDE, so the controllers auto-hide
     * after they appear.
     */
    private static final int MSG_HIDE_CONTROLLER = 0x0;
    private static final int MSG_SHOW_CONTROLLER = 0x1;

    KSYTextureView texturePlayer;
    LinearLayout llCacheCenter;
    /**
     * Refreshed from the player in each buffering, completion, info and size-changed callback.
     * updateLayoutSize uses them to size the texture view, and leaves the size alone while they
     * are still 0.
     */
    private int videoWidth;
    private int videoHeight;

    // 是否全屏
    private boolean isFullScreen = false;

    // 屏幕状态：横屏 竖屏
    private boolean isLandscape = true;

    // 控制条
    RelativeLayout layoutController;

    // 全屏控制条
    RelativeLayout layoutControllerFull;

    // 播放按钮
    ImageView ivPlay;

    // 回退
    ImageView ivBack;
    TextView tvFullTitle;

    // 标题
    TextView tvTitle;

    // 分享
    ImageView ivShare;

    // 全屏切换
    ImageView ivFullscreen;

    // 全屏->退出全屏
    ImageView ivFullBack;

    // 播放/暂停控制
    ImageView ivPause;

    // 判断菜单是否被锁定
    private boolean isLocked = false;

    ImageView ivLockLand;
    ImageView ivLockPort;

    private MediaControllerListener mediaListener;

    /**
     * Callbacks to the hosting screen. The view handles only the visual side of each action and
     * leaves navigation, sharing, liking, collecting, sending danmaku and payment to the
     * implementer.
     */
    public interface MediaControllerListener {
        void onBack(boolean isFromFullScreen);
        void onShare();
        void onDanmuSent(String content);
        void onMenu(boolean isLandscape);
        void onLike();
        void onCollect();
        void onPlayStateChanged(boolean isPlaying);
        void onPlayRequested();
        void onControlsVisibilityChanged(boolean isVisible);
        void onScreenModeChanged(boolean isLandscape, boolean isFullscreen);

        void onPayConfirmed();
    }

    // 音量调节
    RelativeLayout layoutVolume;

    // 屏幕宽高
    private int screenWidth;
    private int screenHeight;

    // 发送弹幕
    TextView tvSendDanmu;
    // 开关弹幕
    TextView tvSwitchDanmu;
    private boolean isDanmuOn = true;

    // 点赞
    TextView tvZan;
    ImageView ivDefaultImg;
    // 收藏
    TextView tvCollect;

    ImageView ivCover;

    /**
     * Video size captured in onPrepared. videoSizeListener treats it as the baseline and reacts
     * only when a later size differs from it.
     */
    private int preparedWidth;
    private int preparedHeight;
    /**
     * Stays null until bindActivity creates it from gestureHelper.
     */
    private GestureDetector gestureDetector;
    private PlayerGestureListener gestureHelper;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this view, so these
     * messages run on the UI thread. HIDE hides both controller bars through hideControls. SHOW
     * shows them through showControls.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE_CONTROLLER:
                    hideControls();
                    break;
                case MSG_SHOW_CONTROLLER:
                    showControls();
                    // The pending HIDE is removed first so that repeated SHOW messages restart the
                    // countdown instead of stacking. Each SHOW therefore leaves exactly one hide
                    // due 5000 ms later.
                    uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
                    sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 5000L);
                    break;
            }
        }
    };
    private CommentDialogFragment commentDialog;
    private FragmentManager fragmentManager;

    // 弹幕，心
    DanmakuView danmakuView;
    CustomLiveHeartLayout heartLayout;
    private DanmakuContext danmuContext;
    /**
     * Supplies the parser that danmakuView.prepare needs. Each call to parse builds a new
     * DefaultDanmakuParser.
     */
    private DanmakuParserProvider danmuParserProvider = new DanmakuParserProvider() {
        @Override
        protected BaseDanmakuParser parse() {
            return new DefaultDanmakuParser();
        }
    };

    /**
     * Adds one danmaku at the current danmaku clock time, so it appears immediately. Live messages
     * get priority 1, others 0.
     */
    public void addDanmu(String content, boolean isLive) {
        // danmuContext is created in the constructor, so it is non-null here. danmakuView becomes
        // null after release, which turns this call into a no-op.
        BaseDanmaku danmaku = danmuContext.danmakuFactory.createDanmaku(1, danmuContext);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        danmaku.text = content;
        danmaku.padding = 8;
        if (isLive) {
            danmaku.priority = 1;
        } else {
            danmaku.priority = 0;
        }
        danmaku.textSize = ScreenUtils.dpToPx(getContext(), 13.0F);
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        danmaku.textColor = -1;
        // Taking the time from danmakuView, not from the video, keeps the item in step with the
        // overlay's own timer.
        danmaku.setTime(danmakuView.getCurrentTime());
        danmakuView.addDanmaku(danmaku);
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    TextView tvZanTop;
    TextView tvPeople;
    LinearLayout llNum;
    ImageView ivFullMenu;
    RelativeLayout layoutFullTop;


    /**
     * Passed to PlayerGestureListener once, in bindActivity. Changing it later has no effect on
     * the existing listener.
     */
    private boolean isGestureEnabled = true;      // 是否开启手势操作
    private boolean isControlsVisible = true;

    RelativeLayout layoutBottom;
    private String playUrl;

    RelativeLayout layoutStart;

    // 是否设置Source
    private boolean isSourceSet = false;

    public CustomLiveTextureView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        // Inflating must come before initViews, because every findViewById there looks inside this
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_live_texture_view, this);
        initViews();
        initCommentDialog();
        // initPlayer registers click listeners on views found by initViews and creates
        // danmuContext, which addDanmu dereferences. It must therefore run last.
        initPlayer();
    }

    public CustomLiveTextureView(Context context) {
        this(context, null, 0);
    }

    public CustomLiveTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Initialize all views of the player.
     */
    private void initViews() {
        texturePlayer = (KSYTextureView) findViewById(R.id.texture_live);
        // 弹幕 显示内容
        danmakuView = (DanmakuView) findViewById(R.id.danmu_view);
        // 点赞
        heartLayout = (CustomLiveHeartLayout) findViewById(R.id.heart_view);
        // 封面
        ivCover = (ImageView) findViewById(R.id.iv_custom_live_image);
        //加载框初始化
        llCacheCenter = (LinearLayout) findViewById(R.id.ll_live_cache_center_view);
        // 全屏调节音量
        layoutVolume = (RelativeLayout) findViewById(R.id.view_live_volunm);
        // 播放器布局控制器
        layoutController = (RelativeLayout) findViewById(R.id.view_media_controller);
        // 回退
        ivBack = (ImageView) findViewById(R.id.iv_media_back);
        // 标题
        tvTitle = (TextView) findViewById(R.id.tv_media_title);
        // 分享
        ivShare = (ImageView) findViewById(R.id.iv_media_share);
        // 播放/暂停
        ivPause = (ImageView) findViewById(R.id.iv_media_pause);
        // 切换全屏
        ivFullscreen = (ImageView) findViewById(R.id.iv_media_fullscreen);
        // 底部进度条布局
        layoutSeekbar = (RelativeLayout) findViewById(R.id.rl_media_seekbar_layout);
        // The seek bar stays hidden for this live view. Nothing else in this class makes it
        // visible.
        layoutSeekbar.setVisibility(GONE);
        // 全屏控制器
        layoutControllerFull = (RelativeLayout) findViewById(R.id.view_media_controller_full);
        // 全屏顶端控制条
        layoutFullTop = (RelativeLayout) findViewById(R.id.rl_media_full_top);
        // 全屏底部布局
        layoutBottom = (RelativeLayout) findViewById(R.id.rl_media_bottom_function);
        // 全屏回退
        ivFullBack = (ImageView) findViewById(R.id.iv_media_full_back);
        // 全屏标题
        tvFullTitle = (TextView) findViewById(R.id.tv_media_full_title);
        llNum = (LinearLayout) findViewById(R.id.ll_media_num);
        tvPeople = (TextView) findViewById(R.id.tv_media_full_title_people);
        tvZanTop = (TextView) findViewById(R.id.tv_media_full_title_zan);
        // 全屏菜单
        ivFullMenu = (ImageView) findViewById(R.id.iv_media_full_menu);
        // 底部发送弹幕
        tvSendDanmu = (TextView) findViewById(R.id.tv_media_full_send_danmu);
        // 底部弹幕开关
        tvSwitchDanmu = (TextView) findViewById(R.id.tv_media_full_switch_danmu);
        // 底部点赞
        tvZan = (TextView) findViewById(R.id.tv_media_full_zan);
        // 底部收藏
        tvCollect = (TextView) findViewById(R.id.tv_media_full_collect);
        // 锁定横屏
        ivLockLand = (ImageView) findViewById(R.id.iv_media_full_lock_land);
        // 锁定竖屏
        ivLockPort = (ImageView) findViewById(R.id.iv_media_full_lock_port);
        // 默认大图
        ivDefaultImg = (ImageView) findViewById(R.id.iv_media_default_img);
        // 开始播放布局
        layoutStart = (RelativeLayout) findViewById(R.id.rl_media_start);
        // 播放按钮
        ivPlay = (ImageView) findViewById(R.id.iv_media_play);

        // 支付相关
        viewPay = findViewById(R.id.view_vod_pay);
        ivPayCancel = (ImageView) findViewById(R.id.iv_pay_cancel);
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        tvPayEnsure = (TextView) findViewById(R.id.tv_pay_ensure);

        ivDefaultImg = (ImageView) findViewById(R.id.iv_media_default_img);
        // 支付布局
        llPay = (LinearLayout) findViewById(R.id.ll_media_pay);
        llPayMethod = (LinearLayout) findViewById(R.id.ll_media_pay_method);
        tvWechatPay = (TextView) findViewById(R.id.tv_wechat_pay);
        tvAliPay = (TextView) findViewById(R.id.tv_ali_pay);
        tvPayCancel = (TextView) findViewById(R.id.tv_pay_cancel);
    }

    /**
     * The dialog is created once and reused on every send-danmu tap. On submit it makes the
     * danmaku overlay visible and passes the text to onDanmuSent without adding it here. Callers
     * can use addDanmu for that.
     */
    private void initCommentDialog() {
        commentDialog = new CommentDialogFragment().newInstance("danmu");
        commentDialog.setOnSubmitListener(new CommentDialogFragment.SubmitListener() {
            @Override
            public void onSubmit(String comment) {
                danmakuView.show();
                if (mediaListener != null) {
                    mediaListener.onDanmuSent(comment);
                }
            }
        });
    }

    /**
     * Any buffering progress report is taken as a sign that data is arriving, so the loading
     * spinner is hidden.
     */
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(final IMediaPlayer mp, final int percent) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            llCacheCenter.setVisibility(GONE);
        }
    };

    /**
     * At the end of playback the cover returns, and the lock is cleared with the bars restored.
     * The lock icon is reset only for the current orientation. The SHOW message then displays the
     * controllers and schedules their auto-hide.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(IMediaPlayer mp) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            ivCover.setVisibility(VISIBLE);
            if (isFullScreen && isLandscape) {
            }
            isLocked = false;
            layoutFullTop.setVisibility(VISIBLE);
            layoutBottom.setVisibility(VISIBLE);
            if (isLandscape) {
                ivLockLand.setImageResource(R.drawable.ic_video_unlock);
            } else {
                ivLockPort.setImageResource(R.drawable.ic_video_unlock);
            }
            ivPause.setImageResource(R.drawable.ic_video_play);
            uiHandler.sendEmptyMessage(MSG_SHOW_CONTROLLER);
        }
    };

    /**
     * Pairs pause with resume around buffering. BUFFERING_START pauses and shows the spinner only
     * if the player was playing, while BUFFERING_END always restarts it. Returning false leaves
     * the event unhandled for the player.
     */
    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int MediaEventType, int extra) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            switch (MediaEventType) {

                case IMediaPlayer.MEDIA_INFO_BUFFERING_START: // 缓冲开始
                    // If buffering starts while the player is already paused, nothing changes, so
                    // the spinner does not cover a paused picture.
                    if (texturePlayer.isPlaying()) {
                        texturePlayer.pause();
                        llCacheCenter.setVisibility(VISIBLE);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    llCacheCenter.setVisibility(GONE);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END: // 缓冲结束
                    texturePlayer.start();
                    llCacheCenter.setVisibility(GONE);
                    break;
                case IMediaPlayer.MEDIA_INFO_RELOADED:
                    ivCover.setVisibility(GONE);
                    texturePlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    break;
                // Event code 40020 triggers a reload of playUrl in accurate reload mode.
                case 40020:
                    texturePlayer.reload(playUrl, true, KSYMediaPlayer.KSYReloadMode.KSY_RELOAD_MODE_ACCURATE);
                    break;
            }
            return false;
        }
    };

    /**
     * Acts only after onPrepared has stored a positive baseline and the new size differs from it.
     * Example: the baseline is 1280x720 and the stream switches to 640x360. The baseline becomes
     * 640x360 and the scaling mode is reapplied, so a repeat of 640x360 is ignored.
     */
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(final IMediaPlayer mp, final int width, final int height, final int sar_num, final int sar_den) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (preparedWidth > 0 && preparedHeight > 0
                    && (width != preparedWidth || height != preparedHeight)) {

                preparedWidth = mp.getVideoWidth();
                preparedHeight = mp.getVideoHeight();

                if (texturePlayer != null) {
                    texturePlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                }
            }
        }
    };


    /**
     * A toast is chosen from the network state, checked in order: no network available, then not
     * connected. Only when both checks pass does error arg1 -1004 release the player, show the
     * cover and hide the pause button. Returning false leaves the error unhandled.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(final IMediaPlayer mp, final int arg1, final int arg2) {
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtils.show(getContext(), getContext().getString(R.string.net_destory));
            } else {
                if (!NetworkUtil.isNetworkConnected(getContext())) {
                    ToastUtils.show(getContext(), getContext().getString(R.string.net_disconnect));
                } else {
                    if (arg1 == -1004) {
                        texturePlayer.release();
                        ivCover.setVisibility(View.VISIBLE);
                        if (isFullScreen && !isLandscape) {
                        }
                        ivPause.setVisibility(INVISIBLE);
                    }
                }
            }
            return false;
        }

    };


    private void initPlayer() {
        // Key 1 gets at most 5 lines. Keys 1 and 5 get overlap prevention through the context
        // built below.
        Map<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 5);
        Map<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        danmakuView.enableDanmakuDrawingCache(true);
        // Once the engine finishes preparing, the overlay starts itself. The other callbacks are
        // left empty.
        danmakuView.setCallback(new DanmakuListener.DanmakuCallback() {
            @Override
            public void prepared() {
                danmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }
        });
        // This must exist before addDanmu runs, because addDanmu creates each danmaku from
        // danmuContext.
        danmuContext = DanmakuContext.create();

        danmuContext.setScrollSpeedFactor(1.5f).setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);
        // Preparation runs asynchronously and ends in the prepared callback above, which starts
        // the overlay.
        danmakuView.prepare(danmuParserProvider, danmuContext);

        // 其他更多参数的配置请参考KSYTextureView.java、
        // IMediaPlayer.java相关函数注解
        texturePlayer.reset();
        texturePlayer.setBufferTimeMax(4.0f);
        texturePlayer.setBufferSize(20);
        // 设置超时时间
        texturePlayer.setTimeout(5, 15);
        // 设置解码模式（软解/硬解）
        texturePlayer.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO);
        texturePlayer.setKeepScreenOn(true);
        // The listeners are attached before any data source is set, so the first prepare,
        // buffering and error events are all seen.
        texturePlayer.setOnBufferingUpdateListener(bufferingListener);
        texturePlayer.setOnCompletionListener(completionListener);
        texturePlayer.setOnPreparedListener(preparedListener);
        texturePlayer.setOnInfoListener(infoListener);
        texturePlayer.setOnVideoSizeChangedListener(videoSizeListener);
        texturePlayer.setOnErrorListener(errorListener);
        texturePlayer.setScreenOnWhilePlaying(true);
        // 监听事件
        ivBack.setOnClickListener(this);
        ivFullBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivPause.setOnClickListener(this);
        ivFullscreen.setOnClickListener(this);
        tvZan.setOnClickListener(this);
        ivFullMenu.setOnClickListener(this);
        tvSendDanmu.setOnClickListener(this);
        tvSwitchDanmu.setOnClickListener(this);
        tvZanTop.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        ivLockLand.setOnClickListener(this);
        ivLockPort.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivPayCancel.setOnClickListener(this);
        tvPayEnsure.setOnClickListener(this);
        tvPayCancel.setOnClickListener(this);
        tvWechatPay.setOnClickListener(this);
        tvAliPay.setOnClickListener(this);
    }

    /**
     * Builds the gesture pipeline. PlayerGestureListener receives the activity, the player and the
     * volume panel, and GestureDetector forwards touch events to it. A single tap toggles the
     * controllers only after a source is set, and a double tap toggles play and pause.
     */
    public void bindActivity(Activity activity) {
        gestureHelper = new PlayerGestureListener(activity, texturePlayer, isGestureEnabled, layoutVolume, new PlayerGestureListener.GestureCallback() {
            @Override
            public void onSeek(float slidePercent) {
            }

            @Override
            public void onSingleTap() {
                if (isSourceSet) {
                    // isControlsVisible follows the last showControls or hideControls call, so
                    // taps alternate between the two messages.
                    if (isControlsVisible) {
                        uiHandler.sendEmptyMessage(MSG_HIDE_CONTROLLER);
                    } else {
                        uiHandler.sendEmptyMessage(MSG_SHOW_CONTROLLER);
                    }
                }
            }

            @Override
            public void onDoubleTap2() {
                togglePlayPause();
            }
        });
        gestureDetector = new GestureDetector(getContext(), gestureHelper);

    }

    /**
     * Reports the starting mode as non-fullscreen right away. The setFullScreen(false) call after
     * it does nothing until startPlayback has set a source.
     */
    public void setMediaControllerListener(MediaControllerListener mediaListener) {
        this.mediaListener = mediaListener;
        if (this.mediaListener != null) {
            this.mediaListener.onScreenModeChanged(isLandscape, false);
        }
        setFullScreen(false);
    }

    public void setVideoPic(String picUrl) {
        new ImageLoader2(getContext()).loadImage(picUrl,ivDefaultImg);
    }

    /**
     * Touch events go to the gesture detector first. When it does not consume an ACTION_UP, the
     * helper's gesture state is reset before the default handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isConsumed = gestureDetector.onTouchEvent(event);
        if (isConsumed) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (gestureHelper != null) {
                gestureHelper.resetGesture();
            }
        }
        return super.onTouchEvent(event);
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    LinearLayout llPay;
    LinearLayout llPayMethod;
    TextView tvWechatPay;
    TextView tvAliPay;
    TextView tvPayCancel;

    // 支付对话框
    View viewPay;
    ImageView ivPayCancel;
    TextView tvPayMoney;
    TextView tvPayEnsure;

    RelativeLayout layoutSeekbar;

    /**
     * Routes every registered button. Buttons whose ids have no case here do nothing on click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 暂停
            case R.id.iv_media_pause:
                togglePlayPause();
                break;
            case R.id.iv_media_fullscreen:
                // The flag is also set inside setFullScreen. Setting it here means it is true even
                // when setFullScreen returns early because no source is set yet.
                isFullScreen = true;
                setFullScreen(true);
                break;
            case R.id.iv_media_play:
                requestPlay();
                break;
            // 回退
            case R.id.iv_media_back:
                if (mediaListener != null) {
                    mediaListener.onBack(false);
                }
                break;
            case R.id.iv_media_share:
                // The share button opens the menu with isLandscape false, instead of calling
                // onShare.
                if (mediaListener != null) {
                    mediaListener.onMenu(false);
                }
                break;
            // 退出全屏
            case R.id.iv_media_full_back:
                if (mediaListener != null) {
                    mediaListener.onBack(true);
                }
                break;
            case R.id.iv_media_full_menu:
                if (mediaListener != null) {
                    mediaListener.onMenu(isLandscape);
                }
                break;
            case R.id.tv_media_full_title_zan:
                if (mediaListener != null) {
                    mediaListener.onLike();
                }
                break;
            case R.id.iv_media_full_lock_port:
            case R.id.iv_media_full_lock_land:
                // One flag covers both lock icons, but only the icon for the current orientation
                // has its image updated.
                isLocked = !isLocked;
                if (isLocked) {
                    layoutFullTop.setVisibility(GONE);
                    layoutBottom.setVisibility(GONE);
                    if (mediaListener != null) {
                        mediaListener.onControlsVisibilityChanged(false);
                    }
                    if (isLandscape) {
                        ivLockLand.setImageResource(R.drawable.ic_video_lock);
                    } else {
                        ivLockPort.setImageResource(R.drawable.ic_video_lock);
                    }
                } else {
                    layoutFullTop.setVisibility(VISIBLE);
                    layoutBottom.setVisibility(VISIBLE);
                    if (mediaListener != null) {
                        mediaListener.onControlsVisibilityChanged(true);
                    }
                    if (isLandscape) {
                        ivLockLand.setImageResource(R.drawable.ic_video_unlock);
                    } else {
                        ivLockPort.setImageResource(R.drawable.ic_video_unlock);
                    }
                }
                break;
            case R.id.tv_media_full_send_danmu:
                // The guard prevents showing the same dialog fragment twice while it is already
                // open.
                if (commentDialog.getDialog() != null && commentDialog.getDialog().isShowing()) {
                    return;
                }
                // 唤起输入界面
                commentDialog.show(fragmentManager, "danmu");
                break;
            case R.id.tv_media_full_switch_danmu:
                // This toggle only hides or shows the overlay. addDanmu keeps adding items while
                // the overlay is hidden.
                isDanmuOn = !isDanmuOn;
                if (isDanmuOn) {
                    danmakuView.setVisibility(View.VISIBLE);
                    tvSwitchDanmu.setText(getContext().getString(R.string.danmu_open));
                    tvSwitchDanmu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_live_danmu_open, 0, 0);
                } else {
                    danmakuView.setVisibility(GONE);
                    tvSwitchDanmu.setText(getContext().getString(R.string.danmu_close));
                    tvSwitchDanmu.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_live_danmu_close, 0, 0);
                }
                break;
            case R.id.tv_media_full_zan:
                if (mediaListener != null) {
                    mediaListener.onLike();
                }
                break;
            case R.id.tv_media_full_collect:
                if (mediaListener != null) {
                    mediaListener.onCollect();
                }
                break;
            case R.id.iv_pay_cancel:
                // Cancelling the pay panel restores the play button and re-enables share, undoing
                // what requestPlay did when it showed the panel.
                viewPay.setVisibility(GONE);
                ivPlay.setVisibility(VISIBLE);
                ivShare.setEnabled(true);
                break;
            case R.id.tv_pay_ensure:
                ivShare.setEnabled(true);
                viewPay.setVisibility(GONE);
                ivPlay.setVisibility(VISIBLE);
                if (mediaListener != null) {
                    mediaListener.onPayConfirmed();
                }
                break;
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onPlayUrlSet(String url) {
        playUrl = url;
    }

    private boolean isPurchased;

    /**
     * Chooses how a play tap proceeds. When isPaidVideo is true, the listener's onPlayRequested is
     * called at once. Otherwise a logged-in user who has purchased also gets onPlayRequested, a
     * logged-in user who has not purchased sees the pay panel, and a logged-out user is sent to
     * the Navigator login flow. Nothing here starts playback; startPlayback does that.
     */
    public void requestPlay() {
        if (isPaidVideo) {
            if (mediaListener != null) {
                mediaListener.onPlayRequested();
            }
        } else {
            if (LoginChecker.isLoggedIn()) {//是否登录
                if (isPurchased) {// 已经购买
                    if (mediaListener != null) {
                        mediaListener.onPlayRequested();
                    }
                } else {// 未购买
                    viewPay.setVisibility(VISIBLE);
                    ivPlay.setVisibility(GONE);
                    // The price is shown exactly as passed to setPayInfo, with a ¥ prefix. For
                    // example, "9.9" is shown as ¥9.9.
                    tvPayMoney.setText("¥" + payPrice);
                    ivShare.setEnabled(false);
                }
            } else {
                Navigator.openIndexForResult(getContext());
            }
        }
    }

    /**
     * Opens playUrl asynchronously, and preparedListener starts playback when the stream is ready.
     * An empty or null URL leaves everything unchanged. Setting isSourceSet enables fullscreen
     * switching and tap toggling of the controllers.
     */
    public void startPlayback() {
        try {
            if (!TextUtils.isEmpty(playUrl)) {
                llCacheCenter.setVisibility(VISIBLE);
                texturePlayer.setDataSource(playUrl);
                texturePlayer.prepareAsync();
                layoutStart.setVisibility(GONE);
                isSourceSet = true;
                if (mediaListener != null) {
                    mediaListener.onScreenModeChanged(isLandscape, isFullScreen);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(getContext(), getContext().getString(R.string.video_url_error));
        }
    }

    /**
     * Stores the baseline size for videoSizeListener, hides the cover and starts playback. It then
     * shows the controllers, which hide themselves 5 seconds later.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(final IMediaPlayer mp) {
            preparedWidth = texturePlayer.getVideoWidth();
            preparedHeight = texturePlayer.getVideoHeight();
            texturePlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            ivCover.setVisibility(View.GONE);
            texturePlayer.start();
            uiHandler.sendEmptyMessage(MSG_SHOW_CONTROLLER);
        }
    };
    private String payPrice;

    /**
     * Stores the inputs that requestPlay branches on and the price shown in the pay panel. Call it
     * before the play button can be tapped.
     */
    public void setPayInfo(boolean isPaidVideo, String payPrice, boolean isPurchased) {
        this.isPaidVideo = isPaidVideo;
        this.payPrice = payPrice;
        this.isPurchased = isPurchased;
    }

    @Override
    public void setTitle(String title) {
        tvFullTitle.setText(title);
    }

    @Override
    public void setCollected(boolean isCollecting) {
        // setCompoundDrawables draws a drawable with the bounds it already has. Without setBounds
        // the icon would have empty bounds and not appear.
        Drawable mDrawable1 = null;
        if (isCollecting) {
            mDrawable1 = getContext().getResources().getDrawable(R.drawable.ic_video_collect_select);
        } else {
            mDrawable1 = getContext().getResources().getDrawable(R.drawable.ic_video_collect);
        }
        mDrawable1.setBounds(0, 0, mDrawable1.getMinimumWidth(), mDrawable1.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, mDrawable1, null, null);
    }

    @Override
    public void setZanNum(String zanNum) {
        // The new count is compared with the text already shown, so repeated updates with the same
        // value skip both the icon reset and the heart animation.
        String lastMsg = tvZanTop.getText().toString();
        if (TextUtils.equals(zanNum, lastMsg)) {
            return;
        }
        tvZanTop.setText(zanNum);
        Drawable mDrawable1 = getContext().getResources().getDrawable(R.drawable.ic_video_zan_white);
        mDrawable1.setBounds(0, 0, mDrawable1.getMinimumWidth(), mDrawable1.getMinimumHeight());
        tvZan.setCompoundDrawables(null, mDrawable1, null, null);
        if (isFullScreen) {
            // The difference between the counts sets how many hearts start. For example, going
            // from "10" to "13" starts 3 hearts. Both strings are parsed as integers here, and
            // this happens only in fullscreen.
            heartLayout.startHearts(Integer.parseInt(zanNum) - Integer.parseInt(lastMsg));
        }
    }

    @Override
    public void setViewerCount(String num) {
        tvPeople.setText(num);
    }

    @Override
    public void togglePlayPause() {
        // After release sets texturePlayer to null, this becomes a no-op.
        if (texturePlayer == null) {
            return;
        }
        if (texturePlayer.isPlaying()) {
            texturePlayer.pause();
            ivPause.setImageResource(R.drawable.ic_video_play);
        } else {
            // Resuming after completion or an error hides the cover that those callbacks showed.
            if (ivCover.getVisibility() == VISIBLE) {
                ivCover.setVisibility(GONE);
            }
            texturePlayer.start();
            ivPause.setImageResource(R.drawable.ic_video_pause);
        }
    }


    @Override
    public void reconnect() {
        // Reloads the same playUrl on the existing player. It does nothing after release or when
        // no URL has been set.
        if (texturePlayer != null) {
            if (!TextUtils.isEmpty(playUrl)) {
                texturePlayer.reload(playUrl, false);
            }
        }
    }

    /**
     * Nulls the player and the danmaku view after releasing them. Later calls that null-check
     * these fields, such as togglePlayPause, reconnect, addDanmu and the background and foreground
     * methods, then do nothing.
     */
    @Override
    public void release() {
        if (texturePlayer != null) {
            texturePlayer.release();
            texturePlayer = null;
        }
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        heartLayout.clearAnimation();
    }


    @Override
    public void moveToBackground() {
        if (texturePlayer != null) {
            texturePlayer.runInBackground(false);
        }
        // The overlay is paused only once prepared. If pause were called before preparation
        // finished, the prepared callback would still start it.
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    @Override
    public void moveToForeground() {
        if (texturePlayer != null) {
            // Playback restarts here whatever its state was before the view went to the
            // background.
            texturePlayer.runInForeground();
            //重新启动
            texturePlayer.start();
        }
        // The overlay is resumed only if moveToBackground actually paused it.
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }

    }

    @Override
    public void setFullScreenOrientation(boolean isLandscape) {
        this.isLandscape = isLandscape;
        if (!isLandscape) {
            RelativeLayout.LayoutParams llNumLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llNumLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            llNumLp.addRule(RelativeLayout.BELOW, R.id.tv_media_full_title);
            llNumLp.topMargin = 50;
            llNum.setLayoutParams(llNumLp);
        }
        setFullScreen(false);
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
        // Before a source is set, isFullScreen is left unchanged and the hearts keep their current
        // visibility.
        if (!isSourceSet) {
            return;
        }
        this.isFullScreen = isFullScreen;
        if (mediaListener != null) {
            // The controllers are hidden before the resize so that stale bars are not shown at the
            // new size. The resize and the mode callback happen only when a listener is set.
            uiHandler.sendEmptyMessage(MSG_HIDE_CONTROLLER);
            updateLayoutSize(isFullScreen);
            mediaListener.onScreenModeChanged(isLandscape, isFullScreen);
        }

        // 全屏下显示点赞
        if (isFullScreen) {
            heartLayout.setVisibility(VISIBLE);
        } else {
            heartLayout.setVisibility(GONE);
        }
    }

    /**
     * Sizes the texture view from the video size and the portrait screen size. Example, not
     * fullscreen: screen width 1080 and video 1280x720 give a ratio of 0.84375, so the view is
     * 1080x607. A 0 width or height leaves the size unchanged; the Infinity ratio is never
     * applied.
     */
    private void updateLayoutSize(boolean fullscreen) {
        // 按照视频原始尺寸的宽作为参考，调整视频播放器布局的宽高
        float ratioWidthScreen = (float) screenWidth / videoWidth;

        RelativeLayout.LayoutParams retParams = (RelativeLayout.LayoutParams) texturePlayer.getLayoutParams();

        if (fullscreen) {
            // 视频尺寸无效时不调整宽高
            if (videoWidth != 0 && videoHeight != 0) {
                // Example, fullscreen on a 1080x2340 screen: 2340/1080 ≈ 2.17 is at least 16/9, so
                // the width is 1280*1080/720 = 1920 and the height is 1080. On a 1200x1920 screen
                // the ratio is 1.6, so the width is 1920 and the height is 1280*0.9375 = 1200.
                float ratioScreen = (float) screenHeight / screenWidth;
                if (ratioScreen >= 16.0f / 9) {
                    retParams.width = (int) (videoWidth * (float) screenWidth / videoHeight);
                    retParams.height = screenWidth;
                } else {
                    retParams.width = screenHeight;
                    retParams.height = (int) (videoWidth * ratioWidthScreen);
                }
            }
        } else if (videoWidth != 0) {
            // 非全屏则宽为屏幕宽，高按照原始视频尺寸，基于比例调整
            retParams.width = screenWidth;
            retParams.height = (int) (videoHeight * ratioWidthScreen);
        }
        retParams.addRule(RelativeLayout.END_OF);
        texturePlayer.setLayoutParams(retParams);
    }

    @Override
    public void showControls() {
        isControlsVisible = true;
        if (!isLocked) {
            if (mediaListener != null) {
                mediaListener.onControlsVisibilityChanged(true);
            }
        }
        if (isFullScreen) {// full screen
            layoutController.setVisibility(GONE);
            layoutControllerFull.setVisibility(VISIBLE);
            if (isLandscape) {// landscape
                ivLockLand.setVisibility(VISIBLE);
                ivLockPort.setVisibility(GONE);
            } else {// portrait
                ivLockLand.setVisibility(GONE);
                ivLockPort.setVisibility(VISIBLE);
            }
        } else {// normal screen
            layoutController.setVisibility(VISIBLE);
            layoutControllerFull.setVisibility(GONE);
        }
    }

    @Override
    public void hideControls() {
        isControlsVisible = false;
        if (mediaListener != null) {
            mediaListener.onControlsVisibilityChanged(false);
        }
        layoutController.setVisibility(GONE);
        layoutControllerFull.setVisibility(GONE);
    }

    /**
     * Set only through setPayInfo. When true, requestPlay skips the login and purchase checks.
     */
    private boolean isPaidVideo;


}
