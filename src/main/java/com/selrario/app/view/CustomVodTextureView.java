/*
 * Wraps a KSY texture player in a RelativeLayout with its own half-screen and full-screen
 * controls, a pay sheet, an end-of-video screen and a countdown to the next video. The host feeds
 * it a URL (onPlayUrlSet), pay and live state, and a MediaControllerListener, then calls
 * requestPlay; that checks the gates and calls startPlayback, which prepares asynchronously.
 * preparedListener starts playback and kicks off two message chains on messageHandler: a progress
 * refresh that re-posts itself every second through setSeekBarProgress, and a show/hide cycle that
 * hides the controls 5000 ms after each show. On completion the chain stops, the finish view
 * appears and a 5 s countdown ends in onNextVideo. setupGestures must run before touches arrive,
 * since onTouchEvent uses gestureDetector directly.
 */
package com.selrario.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.contract.FullPlayerControlCallback;
import com.selrario.app.contract.PlayerGestureListener;
import com.selrario.app.utils.AnimationFactory;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ToastUtils;
import com.ksy.statlibrary.util.NetworkUtil;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import java.io.IOException;

/**
 * Acts as its own click listener for every control wired in configurePlayer, and implements
 * FullPlayerControlCallback so outside code can drive playback, full screen and the control bars.
 */
public class CustomVodTextureView extends RelativeLayout implements View.OnClickListener, FullPlayerControlCallback {
    /**
     * Message codes for messageHandler: HIDE hides the bars, SHOW shows them and schedules a HIDE,
     * UPDATE refreshes the seek bars, and setSeekBarProgress re-posts it every 1000 ms.
     */
    private static final int MSG_HIDE_CONTROLS = 0;
    private static final int MSG_SHOW_CONTROLS = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;
    /**
     * Passed to setVideoScalingMode on prepare, after a reload and when the video size changes, so
     * all three paths use the same scaling.
     */
    private static final int DEFAULT_SCALE_MODE = 1;

    /**
     * Kept for toasts, string lookups, navigation and image loading.
     */
    private Context context;
    /**
     * The view fields below are bound once in initViews from the inflated layout, so they stay
     * null until the constructor has run that step.
     */
    KSYTextureView player;
    ImageView coverImage;
    LinearLayout centerCacheLayout;
    LinearLayout speedLayout;
    ImageView speedImage;
    TextView speedText;
    ImageView progressImage;
    View volumeView;
    View halfView;
    ImageView playButton;
    ImageView backButton;
    TextView titleText;
    ImageView shareButton;
    ImageView pauseButton;
    ImageView fullScreenButton;
    TextView playTimeText;
    SeekBar seekBar;
    TextView totalTimeText;
    RelativeLayout startLayout;
    View fullView;
    RelativeLayout landTopLayout;
    RelativeLayout landBottomLayout;
    ImageView landBackButton;
    TextView landTitleText;
    ImageView landShareButton;
    TextView zanText;
    ImageView landCollectButton;
    ImageView landLockButton;
    ImageView portLockButton;
    ImageView landPauseButton;
    TextView landPlayTimeText;
    TextView landTotalTimeText;
    SeekBar landSeekBar;
    ImageView halfScreenButton;
    View payView;
    ImageView payCancelButton;
    TextView payPriceText;
    TextView payEnsureButton;
    LinearLayout payLayout;
    View finishView;
    ImageView finishButton;
    TextView shareQqText;
    TextView shareQzoneText;
    TextView shareMomentsText;
    TextView shareWechatText;
    TextView replayText;
    ImageView defaultImage;
    TextView nextVideoText;

    /**
     * Defaults to true; styled attribute index 1 can override it, and it is passed on to
     * PlayerGestureListener.
     */
    private boolean autoRotate = true;
    /**
     * Read once in the constructor and never refreshed; applyScreenSize sizes the player from
     * these values.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Zero until the player reports a size; the prepared, info and buffering listeners refresh
     * them, and applyScreenSize skips sizing while they are zero.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Set when a share target is tapped with a listener attached; afterwards moveToForeground no
     * longer resumes, and replay calls runInForeground before starting.
     */
    private boolean hasShared = false;
    /**
     * Orientation of full screen as set by setFullScreenOrientation; showControls and the lock
     * handler use it to choose between the two lock buttons.
     */
    private boolean isPortrait = true;
    private boolean isFullScreen = false;
    /**
     * Toggled by the lock buttons and cleared on completion; while true, showControls does not
     * report visibility to the listener.
     */
    private boolean isLocked = false;
    private boolean isCollected;
    /**
     * Remembers the last show or hide, so a single tap knows which one to send.
     */
    private boolean controlsVisible = true;
    /**
     * Set by startPlayback; until then single taps, seek gestures and setFullScreen do nothing.
     */
    private boolean isStarted = false;

    /**
     * Last seek target in ms from a seek-bar drag or a horizontal gesture; it is applied only when
     * the drag or touch ends.
     */
    private int seekTargetPosition = 0;
    /**
     * Non-null from startNextVideoTimer until cancelNextVideoTimer clears it.
     */
    NextVideoCountDown nextVideoTimer;

    /**
     * The URL, pay and live fields are set by onPlayUrlSet, setPayInfo and setLiveState and are
     * only read when requestPlay or a reload runs.
     */
    private String videoUrl;
    private boolean isFree;
    private String priceText;
    private boolean isPurchased;
    private boolean isLiveStream;
    private boolean isLiveReady;
    private MediaControllerListener mediaControllerListener;
    private GestureDetector gestureDetector;
    private PlayerGestureListener gestureController;
    private int placeholderResId;
    /**
     * First rendered frame, captured once; it is shown as the cover on completion, and while it is
     * null setFullScreen falls back to a default banner.
     */
    private Bitmap coverBitmap;

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE_CONTROLS:
                    // After hiding, pending HIDE messages are dropped so a queued auto-hide does
                    // not fire a second time.
                    hideControls();
                    messageHandler.removeMessages(MSG_HIDE_CONTROLS);
                    break;
                case MSG_SHOW_CONTROLS:
                    showControls();
                    // Each show restarts the 5000 ms timer: a show at 0 s and another at 3 s leads
                    // to one hide at 8 s, not two.
                    messageHandler.removeMessages(MSG_HIDE_CONTROLS);
                    messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000);
                    break;
                case MSG_UPDATE_PROGRESS:
                    // Position 0 makes setSeekBarProgress read the current position; that call
                    // posts the next UPDATE, which keeps the loop going.
                    setSeekBarProgress(0);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Any buffering update, whatever the percent, stops the loading spinner that startPlayback set
     * rotating.
     */
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            centerCacheLayout.setVisibility(GONE);
            progressImage.clearAnimation();
        }
    };

    /**
     * At the end of playback: resets the time labels, stops the progress loop, shows the captured
     * frame, unlocks and shows the bars, then shows the finish view with a 5 s countdown.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            playTimeText.setText("00:00");
            landPlayTimeText.setText("00:00");
            // Without this, the still-running loop would overwrite the zeroed seek bars and labels
            // a second later.
            messageHandler.removeMessages(MSG_UPDATE_PROGRESS);
            coverImage.setImageBitmap(coverBitmap);
            coverImage.setVisibility(VISIBLE);
            isLocked = false;
            landTopLayout.setVisibility(VISIBLE);
            landBottomLayout.setVisibility(VISIBLE);
            // In full screen, portrait shows landLockButton and landscape shows portLockButton
            // (see showControls). The icon is reset on the button that is visible.
            if (isPortrait) {
                landLockButton.setImageResource(R.drawable.ic_video_unlock);
            } else {
                portLockButton.setImageResource(R.drawable.ic_video_unlock);
            }
            finishView.setVisibility(VISIBLE);
            // Counts down for 5000 ms with a tick every 1000 ms; each tick shows remaining ms
            // divided by 1000, so 3400 ms left shows 3.
            startNextVideoTimer(5000, 1000);
            seekBar.setProgress(0);
            landSeekBar.setProgress(0);
            pauseButton.setImageResource(R.drawable.ic_video_play);
            landPauseButton.setImageResource(R.drawable.ic_video_land_play);
        }
    };

    /**
     * Once prepared: records the size, applies scaling, hides the cover and starts playback, then
     * fills both total-time labels and starts the progress loop and the auto-hiding controls.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            videoWidth = iMediaPlayer.getVideoWidth();
            videoHeight = iMediaPlayer.getVideoHeight();
            player.setVideoScalingMode(DEFAULT_SCALE_MODE);
            coverImage.setVisibility(GONE);
            player.start();
            totalTimeText.setText(DateUtils.formatTime(iMediaPlayer.getDuration()));
            landTotalTimeText.setText(DateUtils.formatTime(iMediaPlayer.getDuration()));
            // Sent only after start, so the first refresh reads a live position and duration.
            messageHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            messageHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
        }
    };

    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
            // Every info event refreshes the stored video size before its own case runs.
            videoWidth = iMediaPlayer.getVideoWidth();
            videoHeight = iMediaPlayer.getVideoHeight();
            switch (i) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    centerCacheLayout.setVisibility(GONE);
                    // The screenshot is taken only while coverBitmap is null, and nothing resets
                    // it, so only the first render start of this view captures a frame.
                    if (coverBitmap == null) {
                        coverBitmap = player.getScreenShot();
                    }
                    break;
                case 40020:
                    player.reload(videoUrl, true, KSYMediaPlayer.KSYReloadMode.KSY_RELOAD_MODE_ACCURATE);
                    break;
                // After a reload the cover is hidden and scaling is applied again, as on prepare.
                case IMediaPlayer.MEDIA_INFO_RELOADED:
                    coverImage.setVisibility(GONE);
                    player.setVideoScalingMode(DEFAULT_SCALE_MODE);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    // Pauses during a buffering stall only if playback was running, and shows the
                    // spinner only in that case.
                    if (player.isPlaying()) {
                        player.pause();
                        centerCacheLayout.setVisibility(VISIBLE);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    // Buffering end hides the spinner and calls start, resuming the pause made at
                    // buffering start.
                    centerCacheLayout.setVisibility(GONE);
                    player.start();
                    coverImage.setVisibility(GONE);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
            // Reacts only when a size is already known and the new one differs: known 1280x720 and
            // a report of 1920x1080 refreshes the size, while a first report with stored width 0
            // is skipped.
            if (videoWidth > 0 && videoHeight > 0 && (width != videoWidth || height != videoHeight)) {
                videoWidth = iMediaPlayer.getVideoWidth();
                videoHeight = iMediaPlayer.getVideoHeight();
                if (player != null) {
                    player.setVideoScalingMode(DEFAULT_SCALE_MODE);
                }
            }
        }
    };

    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            //播放器错误处理，先判断是否有网,没网提示没网，有网判断错误类型，需要重连的重连
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtils.show(getContext(), getContext().getString(R.string.net_destory));
            } else if (!NetworkUtil.isNetworkConnected(getContext())) {
                ToastUtils.show(getContext(), getContext().getString(R.string.net_disconnect));
            } else {
                // Only the listed codes get a response. -10002 shows the network toast; the others
                // reload the current URL through reconnect.
                switch (i) {
                    case -100011:
                        reconnect();
                        break;
                    case -10011:
                        reconnect();
                        break;
                    case -10004:
                        reconnect();
                        break;
                    case -10002:
                        ToastUtils.show(getContext(), getContext().getString(R.string.net_destory));
                        break;
                    case -1004:
                        reconnect();
                        break;
                    case 1:
                        reconnect();
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    };

    /**
     * Shared by both seek bars; only changes made by the user (the boolean argument) update the
     * preview.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            if (b) {
                //收起隐藏控制器倒数停止
                messageHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
                speedLayout.setVisibility(VISIBLE);
                // The direction icon compares the new progress with the previous target: moving
                // from 30000 to 45000 shows the forward icon, and moving back to 20000 shows the
                // backward one.
                if (progress >= seekTargetPosition) {
                    speedImage.setImageResource(R.drawable.video_speed_front);
                } else {
                    speedImage.setImageResource(R.drawable.video_speed_later);
                }
                // Progress is in ms, because setSeekBarProgress sets each bar's max to the
                // duration.
                speedText.setText(DateUtils.formatTime(progress) + "/" + DateUtils.formatTime(player.getDuration()));
                seekTargetPosition = progress;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //seekBar完成设置拖动的位置
            speedLayout.setVisibility(GONE);
            // The seek happens only on release, and the bar is redrawn at the target right away so
            // it does not jump back before the next refresh.
            player.seekTo(seekTargetPosition);
            setSeekBarProgress(seekTargetPosition);
        }
    };

    /**
     * Order matters: the attributes are read before initControls uses the placeholder, and
     * initViews must bind the views before initControls and configurePlayer touch them.
     */
    public CustomVodTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomKsyTextureView, defStyleAttr, 0);
        // Indexes 0 and 1 are positions in the CustomKsyTextureView styleable; the fallbacks are
        // the field defaults, 0 for the placeholder and true for autoRotate.
        placeholderResId = a.getResourceId(0, placeholderResId);
        autoRotate = a.getBoolean(1, autoRotate);
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        LayoutInflater.from(context).inflate(R.layout.custom_vod_texture_view, this);
        initViews();
        initControls();
        configurePlayer();
    }

    public CustomVodTextureView(Context context) {
        // Chains to the attribute constructor with null attributes, which then passes defStyleAttr
        // 0.
        this(context, null);
    }

    public CustomVodTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each cast must match the view type in custom_vod_texture_view; a mismatch throws
     * ClassCastException during construction.
     */
    private void initViews() {
        player = (KSYTextureView) findViewById(R.id.texture_vod);
        coverImage = (ImageView) findViewById(R.id.iv_custom_vod_image);
        centerCacheLayout = (LinearLayout) findViewById(R.id.ll_custom_vod_center_cache);
        speedLayout = (LinearLayout) findViewById(R.id.ll_custom_vod_speed);
        speedImage = (ImageView) findViewById(R.id.iv_custom_vod_speed_image);
        speedText = (TextView) findViewById(R.id.tv_custom_vod_speed_text);
        progressImage = (ImageView) findViewById(R.id.iv_progress);
        volumeView = findViewById(R.id.view_vod_control_volumn);
        halfView = findViewById(R.id.view_vod_control_half_view);
        playButton = (ImageView) findViewById(R.id.iv_media_play);
        backButton = (ImageView) findViewById(R.id.iv_media_back);
        titleText = (TextView) findViewById(R.id.tv_media_title);
        shareButton = (ImageView) findViewById(R.id.iv_media_share);
        pauseButton = (ImageView) findViewById(R.id.iv_media_pause);
        fullScreenButton = (ImageView) findViewById(R.id.iv_media_fullscreen);
        playTimeText = (TextView) findViewById(R.id.tv_media_play_time);
        seekBar = (SeekBar) findViewById(R.id.seekbar_media);
        totalTimeText = (TextView) findViewById(R.id.tv_media_total_time);
        startLayout = (RelativeLayout) findViewById(R.id.rl_media_start);
        fullView = findViewById(R.id.view_vod_control_full_view);
        landTopLayout = (RelativeLayout) findViewById(R.id.rl_vod_media_land_top);
        landBottomLayout = (RelativeLayout) findViewById(R.id.rl_vod_media_land_bottom);
        landBackButton = (ImageView) findViewById(R.id.iv_vod_media_land_back);
        landTitleText = (TextView) findViewById(R.id.tv_vod_media_land_title);
        landShareButton = (ImageView) findViewById(R.id.iv_vod_media_land_share);
        zanText = (TextView) findViewById(R.id.tv_vod_media_zannum_full);
        landCollectButton = (ImageView) findViewById(R.id.iv_vod_media_land_collect);
        landLockButton = (ImageView) findViewById(R.id.iv_vod_media_land_lock);
        portLockButton = (ImageView) findViewById(R.id.iv_vod_media_port_lock);
        landPauseButton = (ImageView) findViewById(R.id.iv_vod_media_land_pause);
        landPlayTimeText = (TextView) findViewById(R.id.tv_vod_media_land_play_time);
        landTotalTimeText = (TextView) findViewById(R.id.tv_vod_media_land_total_time);
        landSeekBar = (SeekBar) findViewById(R.id.seekbar_vod_media_land);
        halfScreenButton = (ImageView) findViewById(R.id.iv_vod_media_half_screen);
        payView = findViewById(R.id.view_vod_pay);
        payCancelButton = (ImageView) findViewById(R.id.iv_pay_cancel);
        payPriceText = (TextView) findViewById(R.id.tv_pay_money);
        payEnsureButton = (TextView) findViewById(R.id.tv_pay_ensure);
        defaultImage = (ImageView) findViewById(R.id.iv_media_default_img);
        payLayout = (LinearLayout) findViewById(R.id.ll_media_pay);
        finishView = findViewById(R.id.view_vod_finish);
        finishButton = (ImageView) findViewById(R.id.iv_media_finish);
        shareQqText = (TextView) findViewById(R.id.tv_media_share_qq);
        shareQzoneText = (TextView) findViewById(R.id.tv_media_share_qzone);
        shareMomentsText = (TextView) findViewById(R.id.tv_media_share_wechat_moments);
        shareWechatText = (TextView) findViewById(R.id.tv_media_share_wechat);
        replayText = (TextView) findViewById(R.id.tv_media_replay);
        nextVideoText = (TextView) findViewById(R.id.tv_media_time);
    }

    private void initControls() {
        // Zero means no placeholder attribute was given, so the cover keeps whatever the layout
        // sets.
        if (placeholderResId != 0) {
            coverImage.setImageResource(placeholderResId);
        }
        // This check runs during construction, before any data source is set, so it reflects the
        // player's state at that point; the seek bars are only wired and enabled when it passes.
        if (player.canSeekForward() && player.canSeekBackward()) {
            //允许拖动控制进度，设置监听
            seekBar.setOnSeekBarChangeListener(seekBarListener);
            landSeekBar.setOnSeekBarChangeListener(seekBarListener);
            seekBar.setEnabled(true);
            landSeekBar.setEnabled(true);
        }
        // Raises the half-screen seek bar above its siblings within its parent.
        seekBar.bringToFront();
    }

    private void configurePlayer() {
        // Resets the player before it is configured, then sets buffering, timeouts, decode mode
        // and screen-on behaviour, registers every playback listener and wires every button to
        // onClick.
        player.reset();
        player.setBufferTimeMax(4.0f);
        player.setBufferSize(2);
        player.setTimeout(5, 15);
        player.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO);
        player.setKeepScreenOn(true);

        player.setOnBufferingUpdateListener(bufferingListener);
        player.setOnCompletionListener(completionListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnInfoListener(infoListener);
        player.setOnVideoSizeChangedListener(videoSizeListener);
        player.setOnErrorListener(errorListener);
        player.setScreenOnWhilePlaying(true);

        //控件点击监听
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        landBackButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        landShareButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        landPauseButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        halfScreenButton.setOnClickListener(this);
        zanText.setOnClickListener(this);
        landCollectButton.setOnClickListener(this);
        portLockButton.setOnClickListener(this);
        landLockButton.setOnClickListener(this);
        payCancelButton.setOnClickListener(this);
        payEnsureButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        shareQqText.setOnClickListener(this);
        shareQzoneText.setOnClickListener(this);
        shareWechatText.setOnClickListener(this);
        shareMomentsText.setOnClickListener(this);
        replayText.setOnClickListener(this);
    }

    /**
     * Must be called with the hosting Activity before touch events reach this view. It builds the
     * gesture listener around the player, the volume overlay and a callback, and wraps it in the
     * GestureDetector used by onTouchEvent.
     */
    public void setupGestures(Activity activity) {
        gestureController = new PlayerGestureListener(activity, player,
                autoRotate, (RelativeLayout) volumeView, new PlayerGestureListener.GestureCallback() {
            @Override
            public void onSingleTap() {
                // Taps toggle the controls only after playback has started, and they go through
                // the handler so a show also restarts the auto-hide timer.
                if (isStarted) {
                    if (controlsVisible) {
                        messageHandler.sendEmptyMessage(MSG_HIDE_CONTROLS);
                    } else {
                        messageHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
                    }
                }
            }

            @Override
            public void onDoubleTap2() {
                // Unlike taps and seeks, a double tap toggles playback whether or not
                // startPlayback has run.
                togglePlayPause();
            }

            @Override
            public void onSeek(float slidePercent) {
                // Only previews the seek: it updates the text and seekTargetPosition, and
                // onTouchEvent performs the actual seek on ACTION_UP.
                if (isStarted) {
                    messageHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
                    speedLayout.setVisibility(VISIBLE);
                    //前快进
                    if (slidePercent > 0) {
                        speedImage.setImageResource(R.drawable.video_speed_front);
                    } else {
                        //后快退
                        speedImage.setImageResource(R.drawable.video_speed_later);
                    }
                    // slidePercent is taken as a fraction of the whole duration, added to the
                    // current position. With a duration of 600000 ms, slidePercent 0.1 and position
                    // 120000, the target is 180000. The next lines clamp the result to 0..duration.
                    int position = (int) (player.getDuration() * slidePercent + player.getCurrentPosition());
                    if (position < 0) position = 0;
                    if (position > player.getDuration()) position = (int) player.getDuration();
                    speedText.setText(DateUtils.formatTime(position) + "/" + DateUtils.formatTime(player.getDuration()));
                    seekTargetPosition = position;
                }
            }
        });
        gestureDetector = new GestureDetector(getContext(), gestureController);
    }

    @Override
    public void onClick(View view) {
        // Routes each wired control by id; ids without a case fall through to default and are
        // ignored.
        switch (view.getId()) {
            case R.id.iv_media_play:
                //开始播放
                requestPlay();
                break;
            case R.id.iv_vod_media_land_pause:
            // Both pause buttons toggle play and pause.
            case R.id.iv_media_pause:
                //视频播放暂停切换
                togglePlayPause();
                break;
            case R.id.iv_media_back:
                if (mediaControllerListener != null) {
                    mediaControllerListener.onBackClicked(false);
                }
                break;
            case R.id.iv_vod_media_land_back:
                if (mediaControllerListener != null) {
                    mediaControllerListener.onBackClicked(true);
                }
                break;
            case R.id.iv_media_fullscreen:
                //全屏切换
                isFullScreen = true;
                setFullScreen(true);
                break;
            case R.id.iv_vod_media_half_screen:
                isFullScreen = false;
                setFullScreen(false);
                break;
            case R.id.iv_media_share:
                //分享
                if (mediaControllerListener != null)
                    mediaControllerListener.onShareClicked(false);
                break;
            case R.id.iv_media_finish:
                //点击播放完毕页面关闭按钮
                if (mediaControllerListener != null) {
                    // The close button on the finish view reports the current full-screen state,
                    // as the matching back button would.
                    mediaControllerListener.onBackClicked(isFullScreen);
                }
                //播放完成布局消失
                finishView.setVisibility(GONE);
                //播放下一个视频倒数取消
                cancelNextVideoTimer();
                break;
            case R.id.tv_media_share_qq:
                //取消播放下一个视频倒数
                cancelNextVideoTimer();
                if (mediaControllerListener != null) {
                    mediaControllerListener.onShareTo("qq");
                    hasShared = true;
                }
                break;
            case R.id.tv_media_share_qzone:
                //取消播放下一个视频倒数
                cancelNextVideoTimer();
                if (mediaControllerListener != null) {
                    mediaControllerListener.onShareTo("qqZone");
                    hasShared = true;
                }
                break;
            case R.id.tv_media_share_wechat_moments:
                //取消播放下一个视频倒数
                cancelNextVideoTimer();
                if (mediaControllerListener != null) {
                    mediaControllerListener.onShareTo("wechatMoments");
                    hasShared = true;
                }
                break;
            case R.id.tv_media_share_wechat:
                //取消播放下一个视频倒数
                cancelNextVideoTimer();
                if (mediaControllerListener != null) {
                    mediaControllerListener.onShareTo("wechat");
                    hasShared = true;
                }
                break;
            case R.id.tv_media_replay:
                //取消播放下一个视频倒数
                cancelNextVideoTimer();
                // After a share, the player is brought back to the foreground before starting,
                // since moveToForeground skips that step once hasShared is set.
                if (hasShared) {
                    player.runInForeground();
                }
                //点击播放完毕页面重新播放按钮后台运行继续运行
                player.start();
                // Completion removed the progress message, so replay restarts the loop and the
                // auto-hiding controls.
                messageHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
                messageHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                coverImage.setVisibility(GONE);
                finishView.setVisibility(GONE);
                break;
            case R.id.tv_vod_media_zannum_full:
                //点赞
                if (mediaControllerListener != null) {
                    mediaControllerListener.onZanClicked();
                    // Parses the label as an integer, so it must hold plain digits: "12" becomes
                    // "13", while any other text throws NumberFormatException.
                    setZanNum(String.valueOf(Integer.parseInt(zanText.getText().toString()) + 1));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_video_zan_white);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    zanText.setCompoundDrawables(drawable, null, null, null);
                    // Disabling the label allows one like per view instance.
                    zanText.setEnabled(false);
                }
                break;
            case R.id.iv_vod_media_land_collect:
                //收藏
                if (mediaControllerListener != null) {
                    mediaControllerListener.onCollectClicked();
                    // The local flag flips whatever the listener does; setCollected only
                    // redraws the icon.
                    isCollected = !isCollected;
                    setCollected(isCollected);
                }
                break;
            case R.id.iv_pay_cancel:
                //支付取消
                payView.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                shareButton.setEnabled(true);
                break;
            case R.id.iv_vod_media_land_share:
                //页面分享
                if (mediaControllerListener != null) {
                    mediaControllerListener.onShareClicked(isPortrait);
                }
                break;
            case R.id.tv_pay_ensure:
                //购买视频
                payView.setVisibility(GONE);
                shareButton.setEnabled(true);
                playButton.setVisibility(VISIBLE);
                if (mediaControllerListener != null) {
                    mediaControllerListener.onPayConfirmed();
                }
                break;
            case R.id.iv_vod_media_land_lock:
            case R.id.iv_vod_media_port_lock:
                // Locking hides the landscape bars and reports false to
                // onControlsVisibilityChanged, the same value hideControls sends when controls
                // hide. Unlocking reports true.
                isLocked = !isLocked;
                if (isLocked) {
                    landTopLayout.setVisibility(GONE);
                    landBottomLayout.setVisibility(GONE);
                    if (mediaControllerListener != null) {
                        mediaControllerListener.onControlsVisibilityChanged(false);
                    }
                    // In full-screen portrait showControls shows landLockButton, and in landscape
                    // portLockButton, so only the visible icon is changed.
                    if (isPortrait) {
                        landLockButton.setImageResource(R.drawable.ic_video_lock);
                    } else {
                        portLockButton.setImageResource(R.drawable.ic_video_lock);
                    }
                } else {
                    landTopLayout.setVisibility(VISIBLE);
                    landBottomLayout.setVisibility(VISIBLE);
                    if (mediaControllerListener != null) {
                        mediaControllerListener.onControlsVisibilityChanged(true);
                    }
                    if (isPortrait) {
                        landLockButton.setImageResource(R.drawable.ic_video_unlock);
                    } else {
                        portLockButton.setImageResource(R.drawable.ic_video_unlock);
                    }
                }
                break;
            default:
                break;
        }
    }

    /***
     * get video width
     */
    public int getVideoWidth() {
        return videoWidth;
    }

    /***
     * get video height
     */
    public int getVideoHeight() {
        return videoHeight;
    }

    // request to play video
    public void requestPlay() {
        if (isLiveStream) {
            //判断是否准备完毕
            if (!isLiveReady) {
                ToastUtils.show(context, context.getString(R.string.live_not_ready));
            } else if (videoUrl == null) {
                ToastUtils.show(context, context.getString(R.string.live_video_saving));
            } else {
                if (isFree) {
                    startPlayback();
                } else {
                    if (LoginChecker.isLoggedIn()) {
                        if (isPurchased) {
                            startPlayback();
                        } else {
                            payView.setVisibility(VISIBLE);
                            playButton.setVisibility(GONE);
                            payPriceText.setText(priceText);
                        }
                    } else {
                        Navigator.openIndexForResult(context);
                    }
                }
            }
        } else {
            if (isFree) {
                startPlayback();
            } else {
                if (LoginChecker.isLoggedIn()) {
                    if (isPurchased) {
                        startPlayback();
                    } else {
                        payView.setVisibility(VISIBLE);
                        // Only the on-demand branch disables sharing while the pay sheet is up;
                        // the cancel and confirm handlers re-enable it for both.
                        shareButton.setEnabled(false);
                        playButton.setVisibility(GONE);
                        payPriceText.setText(priceText);
                    }
                } else {
                    Navigator.openIndexForResult(context);
                }
            }
        }
    }

    // start playback
    public void startPlayback() {
        try {
            if (!TextUtils.isEmpty(videoUrl)) {
                centerCacheLayout.setVisibility(VISIBLE);
                progressImage.startAnimation(AnimationFactory.createRotateAnimation());
                player.setDataSource(videoUrl);
                player.prepareAsync();
                startLayout.setVisibility(GONE);
                isStarted = true;
                if (mediaControllerListener != null) {
                    mediaControllerListener.onFullScreenChanged(isPortrait, isFullScreen);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(context, context.getString(R.string.video_url_error));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector gets every event first; only events it does not consume fall through to the
        // manual ACTION_UP handling and to the superclass.
        boolean handled = gestureDetector.onTouchEvent(event);
        if (!handled) {
            if (event.getAction() == MotionEvent.ACTION_UP && gestureController != null) {
                gestureController.resetGesture();
                // A visible speed overlay means a horizontal drag was previewed, so lifting the
                // finger commits the seek to the stored target.
                if (speedLayout.getVisibility() == VISIBLE) {
                    speedLayout.setVisibility(GONE);
                    player.seekTo(seekTargetPosition);
                    setSeekBarProgress(seekTargetPosition);
                }
            }
            return super.onTouchEvent(event);
        }
        return true;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Tells a new listener about the half-screen state right away; the setFullScreen(false) that
     * follows has no effect until playback has started.
     */
    public void setMediaControllerListener(MediaControllerListener listener) {
        mediaControllerListener = listener;
        if (mediaControllerListener != null) {
            mediaControllerListener.onFullScreenChanged(isPortrait, false);
        }
        setFullScreen(false);
    }

    @Override
    public void onPlayUrlSet(String url) {
        videoUrl = url;
    }

    @Override
    public void setTitle(String title) {
        landTitleText.setText(title);
    }

    /**
     * Reloads with true as the second argument, where reconnect passes false; a null or empty URL
     * is ignored.
     */
    public void reloadVideo() {
        if (!TextUtils.isEmpty(videoUrl)) {
            player.reload(videoUrl, true);
        }
    }

    /***
     * whether player is playing video
     */
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    // set header picture
    public void setVideoPic(String videoPic) {
        // Loads into defaultImage, not into the cover that placeholderResId and coverBitmap use.
        new ImageLoader2(context).loadImage(videoPic, defaultImage);
    }

    /**
     * Only stored; requestPlay reads these values the next time it runs.
     */
    public void setPayInfo(boolean isFree, String priceText, boolean isPurchased) {
        this.isFree = isFree;
        this.priceText = priceText;
        this.isPurchased = isPurchased;
    }

    public void setLiveState(boolean isLiveStream, boolean isLiveReady) {
        this.isLiveStream = isLiveStream;
        this.isLiveReady = isLiveReady;
    }

    @Override
    public void setCollected(boolean isCollected) {
        this.isCollected = isCollected;
        if (isCollected) {
            landCollectButton.setImageResource(R.drawable.ic_video_collect_select);
        } else {
            landCollectButton.setImageResource(R.drawable.ic_video_collect);
        }
    }

    @Override
    public void setZanNum(String zanNum) {
        zanText.setText(zanNum);
    }

    @Override
    public void togglePlayPause() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                pauseButton.setImageResource(R.drawable.ic_video_play);
                landPauseButton.setImageResource(R.drawable.ic_video_land_play);
            } else {
                // Both icon pairs are updated on every toggle, so the half-screen and full-screen
                // buttons stay in step.
                long rest = player.getDuration() - player.getCurrentPosition();
                if (rest < 1000) {
                    player.seekTo(0);
                    messageHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                }
                if (coverImage.getVisibility() == VISIBLE) {
                    coverImage.setVisibility(GONE);
                }
                player.start();
                pauseButton.setImageResource(R.drawable.ic_video_pause);
                landPauseButton.setImageResource(R.drawable.ic_video_land_pause);
            }
        }
    }

    @Override
    public void reconnect() {
        if (player != null && !TextUtils.isEmpty(videoUrl)) {
            player.reload(videoUrl, false);
        }
    }

    @Override
    public void release() {
        if (defaultImage != null) {
            defaultImage = null;
        }
        if (coverImage != null) {
            coverImage = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void moveToBackground() {
        if (player != null) {
            // Passes false to runInBackground while the host is in the background.
            player.runInBackground(false);
        }
    }

    @Override
    public void moveToForeground() {
        if (player != null) {
            // After a share, coming back does not resume playback; replay on the finish view does
            // that instead.
            if (!hasShared) {
                player.runInForeground();
                player.start();
            }
        }
    }

    @Override
    public void setFullScreenOrientation(boolean isPortrait) {
        this.isPortrait = isPortrait;
        if (!this.isPortrait) {
            zanText.setVisibility(GONE);
        }
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
        // Does nothing before playback starts. Resizing and notifying happen only with a listener
        // attached, and the controls are hidden first so they reappear laid out for the new mode.
        if (isStarted) {
            this.isFullScreen = isFullScreen;
            if (mediaControllerListener != null) {
                messageHandler.sendEmptyMessage(MSG_HIDE_CONTROLS);
                applyScreenSize(isFullScreen);
                mediaControllerListener.onFullScreenChanged(isPortrait, isFullScreen);
            }
            if (coverBitmap == null) {
                //屏幕旋转时显示默认图片
                if (!isPortrait && isFullScreen) {
                    coverImage.setImageResource(R.drawable.default_banner);
                } else {
                    coverImage.setImageResource(R.drawable.default_banner);
                }
            }
        }
    }

    /**
     * Sizes the player for the mode. In full screen the screen is taken as rotated: with a
     * 1080x2340 screen the ratio 2.17 is at least 16:9, so a 1280x720 video gets width
     * 1280*1080/720 = 1920 and height 1080. With a narrower ratio the width is the screen height.
     * In half screen the width is 1080 and the height is 720*(1080/1280) = 607.
     */
    private void applyScreenSize(boolean isFullScreen) {
        float scale = (float) screenWidth / videoWidth;   //宽缩放系数
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) player.getLayoutParams();
        if (isFullScreen) {
            if (videoWidth != 0 && videoHeight != 0) {
                float screenScale = (float) screenHeight / screenWidth;
                if (screenScale >= 16f / 9f) {
                    ll.width = (int) (videoWidth * (float) screenWidth / videoHeight);
                    ll.height = screenWidth;
                } else {
                    ll.width = screenHeight;
                    ll.height = (int) (videoWidth * scale);
                }
            }
        } else if (videoWidth != 0) {
            ll.width = screenWidth;
            ll.height = (int) (videoHeight * scale);
        }
        ll.addRule(RelativeLayout.END_OF);
        player.setLayoutParams(ll);
    }

    @Override
    public void setSeekBarProgress(int position) {
        if (player != null) {
            // Zero or a negative value means use the player's current position; a positive value
            // is a seek target shown before the player reaches it.
            long pos = position > 0 ? position : player.getCurrentPosition();
            long duration = player.getDuration();
            // Only the bar for the current mode is updated, so the other bar shows its last value
            // until the mode changes and the next tick arrives.
            if (isFullScreen) {
                landSeekBar.setMax((int) duration);
                landSeekBar.setProgress((int) pos);
                // A zero position leaves the time label as it was, keeping the "00:00" set on
                // completion.
                if (pos > 0) {
                    landPlayTimeText.setText(DateUtils.formatTime(pos));
                }
            } else {
                seekBar.setMax((int) duration);
                seekBar.setProgress((int) pos);
                if (pos > 0) {
                    playTimeText.setText(DateUtils.formatTime(pos));
                }
                if (player.isPlaying()) {
                    pauseButton.setImageResource(R.drawable.ic_video_pause);
                } else {
                    pauseButton.setImageResource(R.drawable.ic_video_play);
                }
            }
            // Every call posts a fresh UPDATE 1000 ms later, which is what keeps the refresh loop
            // running once it has begun.
            Message msg = new Message();
            msg.what = MSG_UPDATE_PROGRESS;
            if (messageHandler != null) {
                messageHandler.sendMessageDelayed(msg, 1000);
            }
        }
    }

    @Override
    public void showControls() {
        controlsVisible = true;
        if (!isLocked) {
            if (mediaControllerListener != null) {
                mediaControllerListener.onControlsVisibilityChanged(true);
            }
        }
        if (isFullScreen) {
            halfView.setVisibility(GONE);
            fullView.setVisibility(VISIBLE);
            // Full-screen portrait uses landLockButton and landscape uses portLockButton; the lock
            // handler and completion update the icon on the same button.
            if (isPortrait) {
                landLockButton.setVisibility(VISIBLE);
                portLockButton.setVisibility(GONE);
            } else {
                landLockButton.setVisibility(GONE);
                portLockButton.setVisibility(VISIBLE);
            }
        } else {
            halfView.setVisibility(VISIBLE);
            fullView.setVisibility(GONE);
        }
    }

    @Override
    public void hideControls() {
        controlsVisible = false;
        if (mediaControllerListener != null) {
            mediaControllerListener.onControlsVisibilityChanged(false);
        }
        halfView.setVisibility(GONE);
        fullView.setVisibility(GONE);
    }

    /**
     * Counts down to the next video; each tick rewrites nextVideoText, and the finish calls
     * onNextVideo without hiding the finish view.
     */
    private class NextVideoCountDown extends CountDownTimer {
        public NextVideoCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //更新倒计时显示
            nextVideoText.setText(context.getString(R.string.next_video, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            //倒计时结束，播放下一个视频
            if (mediaControllerListener != null) {
                mediaControllerListener.onNextVideo();
            }
        }
    }

    public void hideNextVideoText() {
        // Only hides the label; the timer itself keeps running.
        nextVideoText.setVisibility(GONE);
    }

    /**
     * Creates a timer for the given length and tick interval and stores it, so
     * cancelNextVideoTimer acts on this one.
     */
    public void startNextVideoTimer(long millisInFuture, long countDownInterval) {
        nextVideoTimer = new NextVideoCountDown(millisInFuture, countDownInterval);
        nextVideoTimer.start();
    }

    public void cancelNextVideoTimer() {
        // Does nothing when no timer is stored; otherwise it stops the timer, clears the field and
        // hides the countdown text.
        if (nextVideoTimer != null) {
            nextVideoTimer.cancel();
            nextVideoTimer = null;
            nextVideoText.setVisibility(GONE);
        }
    }

    /***
     * media controller listener
     */
    public interface MediaControllerListener {
        void onFullScreenChanged(boolean isPortrait, boolean isFullScreen);

        void onBackClicked(boolean isFullScreen);

        void onControlsVisibilityChanged(boolean isVisible);

        void onShareClicked(boolean isPortrait);

        void onShareTo(String platform);

        void onCollectClicked();

        void onZanClicked();

        void onPayConfirmed();

        void onNextVideo();
    }
}
