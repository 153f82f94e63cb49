/*
 * Wraps a KSYTextureView in a video player view with a cover image, a buffering spinner, a seek
 * preview, and two control overlays: a half-screen bar and a full-screen top and bottom bar. The
 * host passes the URL through onPlayUrlSet, and tapping the play button calls setDataSource and
 * prepareAsync. onPrepared then starts playback and begins a one-second progress loop and the
 * five-second auto-hide of the controls, both run as messages on uiHandler. Swipe gestures and
 * seek-bar drags only record pendingSeekPosition, and the player seeks there when the finger
 * lifts. User actions are reported to the host through MediaControllerListener, and the host must
 * call initGestureHelper before touch events arrive.
 */
package com.selrario.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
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
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ToastUtils;
import com.ksy.statlibrary.util.NetworkUtil;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import java.io.IOException;

/**
 * 自定义视频播放组件
 */
public class CustomNewsTextureView extends RelativeLayout implements View.OnClickListener, FullPlayerControlCallback {
    
    /**
     * Kept from the constructor and used to load images, read strings and show toasts. It is also
     * used to measure the screen.
     */
    private Context context;
    KSYTextureView player;
    ImageView coverImage;
    LinearLayout cacheLayout;
    LinearLayout speedLayout;
    ImageView speedImage;
    TextView speedText;
    ImageView progressImage;
    View volumeView;
    View halfView;
    ImageView pauseButton;
    TextView playTimeText;
    SeekBar seekBar;
    TextView totalTimeText;
    ImageView fullscreenButton;
    View fullView;
    RelativeLayout landTopLayout;
    ImageView landBackButton;
    TextView landTitleText;
    ImageView landShareButton;
    TextView zanNumText;
    ImageView landCollectButton;
    ImageView landLockButton;
    ImageView portLockButton;
    ImageView landPauseButton;
    TextView landPlayTimeText;
    SeekBar landSeekBar;
    TextView landTotalTimeText;
    RelativeLayout landBottomLayout;
    ImageView landHalfScreenButton;
    RelativeLayout startLayout;
    ImageView defaultImage;
    ImageView playButton;
    
    private int screenWidth;
    private int screenHeight;
    private int videoWidth;
    private int videoHeight;
    /**
     * Read from attribute index 1 of CustomKsyTextureView in the constructor and handed to
     * PlayerGestureListener.
     */
    private boolean controlsEnabled = true;
    
    private PlayerGestureListener gestureHelper;
    private GestureDetector gestureDetector;
    /**
     * Chooses which lock button full-screen mode shows and uses, and is passed to the listener on
     * share and full-screen changes. setFullScreenOrientation sets it.
     */
    private boolean portraitOrientation = true;
    /**
     * First frame rendered, captured once at render start. It becomes the cover image when
     * playback completes.
     */
    private Bitmap screenshot;
    /**
     * Resource from attribute index 0, shown as the cover in setupSeekBars when it is not 0.
     */
    private int defaultImageResId;
    /**
     * Set only by onPlayUrlSet. It is used by the play button, reconnect and the reload on info
     * 40020.
     */
    private String videoUrl;
    
    /**
     * Decides which seek bar, time text and pause icon setSeekBarProgress updates, and which
     * overlay showControls shows.
     */
    private boolean isFullScreenState = false;
    /**
     * While true, showControls does not report visibility to the listener. Completion resets it to
     * false.
     */
    private boolean controlsLocked = false;
    /**
     * Tracks the overlay state so a single tap can toggle between show and hide.
     */
    private boolean controlsVisible = true;
    /**
     * Set once the play button has started preparing. Single taps, swipe seeks and setFullScreen
     * do nothing until then.
     */
    private boolean playbackStarted = false;
    
    /**
     * Target position in milliseconds, written by swipes and seek-bar drags and applied with
     * seekTo when the gesture ends. The seek bar compares new progress against it to pick the
     * forward or backward icon.
     */
    private int pendingSeekPosition = 0;
    
    private static final int MSG_HIDE_CONTROLS = 0;
    private static final int MSG_SHOW_CONTROLS = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;
    private static final int DEFAULT_SCALING_MODE = 1;
    
    /**
     * Local collect state. The collect button flips it, and setCollected overwrites it from the
     * host.
     */
    private boolean collected;
    
    /**
     * Must run after the layout is inflated and before setupSeekBars and initPlayer, because both
     * read these fields.
     */
    private void findViews() {
        player = findViewById(R.id.texture_news);
        coverImage = findViewById(R.id.iv_custom_news_image);
        cacheLayout = findViewById(R.id.ll_custom_news_center_cache);
        speedLayout = findViewById(R.id.ll_custom_news_speed);
        speedImage = findViewById(R.id.iv_custom_news_speed_image);
        speedText = findViewById(R.id.tv_custom_news_speed_text);
        progressImage = findViewById(R.id.iv_progress);
        volumeView = findViewById(R.id.view_news_control_volumn);
        halfView = findViewById(R.id.view_news_control_half_view);
        pauseButton = findViewById(R.id.iv_media_pause);
        fullscreenButton = findViewById(R.id.iv_media_fullscreen);
        playTimeText = findViewById(R.id.tv_media_play_time);
        seekBar = findViewById(R.id.seekbar_media);
        totalTimeText = findViewById(R.id.tv_media_total_time);
        fullView = findViewById(R.id.view_news_control_full_view);
        landTopLayout = findViewById(R.id.rl_vod_media_land_top);
        landBottomLayout = findViewById(R.id.rl_vod_media_land_bottom);
        landBackButton = findViewById(R.id.iv_vod_media_land_back);
        landTitleText = findViewById(R.id.tv_vod_media_land_title);
        landShareButton = findViewById(R.id.iv_vod_media_land_share);
        zanNumText = findViewById(R.id.tv_vod_media_zannum_full);
        landCollectButton = findViewById(R.id.iv_vod_media_land_collect);
        landLockButton = findViewById(R.id.iv_vod_media_land_lock);
        portLockButton = findViewById(R.id.iv_vod_media_port_lock);
        landPauseButton = findViewById(R.id.iv_vod_media_land_pause);
        landPlayTimeText = findViewById(R.id.tv_vod_media_land_play_time);
        landTotalTimeText = findViewById(R.id.tv_vod_media_land_total_time);
        landSeekBar = findViewById(R.id.seekbar_vod_media_land);
        landHalfScreenButton = findViewById(R.id.iv_vod_media_half_screen);
        startLayout = findViewById(R.id.rl_media_start);
        defaultImage = findViewById(R.id.iv_media_default_img);
        playButton = findViewById(R.id.iv_media_play);
    }
    
    /**
     * Seeking listeners are attached and the bars enabled only if the player reports it can seek
     * both ways when this runs.
     */
    private void setupSeekBars() {
        if (defaultImageResId != 0) {
            coverImage.setImageResource(defaultImageResId);
        }
        
        if (player.canSeekForward() && player.canSeekBackward()) {
            seekBar.setOnSeekBarChangeListener(seekBarListener);
            landSeekBar.setOnSeekBarChangeListener(seekBarListener);
            seekBar.setEnabled(true);
            landSeekBar.setEnabled(true);
        }
        
        // Raises the half-screen seek bar above its sibling views so it receives touches.
        seekBar.bringToFront();
    }
    
    /**
     * Resets the player, then sets buffer size, timeouts and auto decode. It routes every player
     * event to the listeners below and every control button to onClick.
     */
    private void initPlayer() {
        player.reset();
        player.setBufferSize(20);
        player.setTimeout(5, 15);
        player.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO);
        player.setKeepScreenOn(true);
        
        player.setOnBufferingUpdateListener(bufferingUpdateListener);
        player.setOnCompletionListener(completionListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnInfoListener(infoListener);
        player.setOnVideoSizeChangedListener(videoSizeListener);
        player.setOnErrorListener(errorListener);
        player.setScreenOnWhilePlaying(true);
        
        landBackButton.setOnClickListener(this);
        landShareButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        landPauseButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        landHalfScreenButton.setOnClickListener(this);
        zanNumText.setOnClickListener(this);
        landCollectButton.setOnClickListener(this);
        portLockButton.setOnClickListener(this);
        landLockButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }
    
    /**
     * Builds the gesture handler on the player and the volume overlay, then wraps it in a
     * GestureDetector that onTouchEvent feeds. Without this call gestureDetector stays null.
     */
    public void initGestureHelper(Activity activity) {
        gestureHelper = new PlayerGestureListener(activity, player, controlsEnabled, (RelativeLayout) volumeView,
                new PlayerGestureListener.GestureCallback() {
                    @Override
                    public void onSingleTap() {
                        // Taps before playback starts are ignored, so no empty overlay is shown
                        // over the start layout.
                        if (!playbackStarted) {
                            return;
                        }
                        
                        if (controlsVisible) {
                            uiHandler.sendEmptyMessage(MSG_HIDE_CONTROLS);
                        } else {
                            uiHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
                        }
                    }
                    
                    @Override
                    public void onDoubleTap2() {
                        // Double tap toggles pause and play through togglePlayPause.
                        togglePlayPause();
                    }
                    
                    // progressDelta is a fraction of the total duration added to the current
                    // position. For example, duration 200000 ms, position 50000 and delta 0.1 give
                    // 70000. The result is clamped to the range 0 to duration, only previewed
                    // here, and applied on ACTION_UP in onTouchEvent.
                    @Override
                    public void onSeek(float progressDelta) {
                        if (!playbackStarted) {
                            return;
                        }
                        
                        // Showing the controls also restarts the five-second hide timer, so the
                        // bar stays visible during the swipe.
                        uiHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
                        speedLayout.setVisibility(VISIBLE);
                        
                        if (progressDelta > 0) {
                            speedImage.setImageResource(R.drawable.video_speed_front);
                        } else {
                            speedImage.setImageResource(R.drawable.video_speed_later);
                        }
                        
                        int newPosition = (int) (player.getDuration() * progressDelta + player.getCurrentPosition());
                        if (newPosition < 0) {
                            newPosition = 0;
                        }
                        
                        if (newPosition > player.getDuration()) {
                            newPosition = (int) player.getDuration();
                        }
                        
                        speedText.setText(DateUtils.formatTime(newPosition) + "/" 
                                + DateUtils.formatTime(player.getDuration()));
                        pendingSeekPosition = newPosition;
                    }
                });
        
        gestureDetector = new GestureDetector(getContext(), gestureHelper);
    }
    
    /**
     * Runs on the thread that creates the view. It toggles the overlays and drives the progress
     * loop, in which setSeekBarProgress queues the next MSG_UPDATE_PROGRESS.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE_CONTROLS:
                    // Hiding runs hideControls, which clears controlsVisible and hides both
                    // overlays. A queued auto-hide is removed so it does not fire a second time.
                    hideControls();
                    uiHandler.removeMessages(MSG_HIDE_CONTROLS);
                    break;
                // Any earlier auto-hide is removed first, so each show restarts a full 5000 ms
                // countdown instead of hiding early.
                case MSG_SHOW_CONTROLS:
                    showControls();
                    uiHandler.removeMessages(MSG_HIDE_CONTROLS);
                    uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000);
                    break;
                // Position 0 makes setSeekBarProgress read the player's current position. The call
                // also queues the next tick.
                case MSG_UPDATE_PROGRESS:
                    setSeekBarProgress(0);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    
    /**
     * Video size is refreshed on each buffering update, and the spinner is hidden as soon as data
     * arrives.
     */
    private IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            cacheLayout.setVisibility(GONE);
        }
    };
    
    /**
     * Stops the progress loop, shows the captured first frame as the cover, and resets times, bars
     * and play icons to the start. It also clears the lock and shows the controls, so a finished
     * video can be replayed from the pause button.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            playTimeText.setText("00:00");
            landPlayTimeText.setText("00:00");
            uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
            coverImage.setImageBitmap(screenshot);
            coverImage.setVisibility(VISIBLE);
            
            controlsLocked = false;
            landTopLayout.setVisibility(VISIBLE);
            landBottomLayout.setVisibility(VISIBLE);
            
            // Sets the icon on the lock button that showControls makes visible for the current
            // orientation.
            if (portraitOrientation) {
                landLockButton.setImageResource(R.drawable.ic_video_unlock);
            } else {
                portLockButton.setImageResource(R.drawable.ic_video_unlock);
            }
            
            uiHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
            seekBar.setProgress(0);
            landSeekBar.setProgress(0);
            pauseButton.setImageResource(R.drawable.ic_video_play);
            landPauseButton.setImageResource(R.drawable.ic_video_land_play);
        }
    };
    
    /**
     * Fires after prepareAsync from the play button. It records the video size, starts playback,
     * fills in both total-time labels, and begins the progress loop and the controls auto-hide.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            videoWidth = player.getVideoWidth();
            videoHeight = player.getVideoHeight();
            player.setVideoScalingMode(DEFAULT_SCALING_MODE);
            coverImage.setVisibility(GONE);
            player.start();
            
            totalTimeText.setText(DateUtils.formatTime(mp.getDuration()));
            landTotalTimeText.setText(DateUtils.formatTime(mp.getDuration()));
            
            uiHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            uiHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
        }
    };
    
    /**
     * The video size is refreshed on every info event, whatever its type. Returning false leaves
     * the event to any other handling.
     */
    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    cacheLayout.setVisibility(GONE);
                    // Captured only on the first render, so later renders and reloads keep the
                    // opening frame as the completion cover.
                    if (screenshot == null) {
                        screenshot = player.getScreenShot();
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    // The player is paused only if it was playing. Buffering end starts it again
                    // either way.
                    if (player.isPlaying()) {
                        player.pause();
                        cacheLayout.setVisibility(VISIBLE);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    player.start();
                    coverImage.setVisibility(GONE);
                    cacheLayout.setVisibility(GONE);
                    break;
                // Reloads the same URL in accurate mode, so the position is kept.
                case 40020:
                    player.reload(videoUrl, true, KSYMediaPlayer.KSYReloadMode.KSY_RELOAD_MODE_ACCURATE);
                    break;
                case IMediaPlayer.MEDIA_INFO_RELOADED:
                    coverImage.setVisibility(GONE);
                    player.setVideoScalingMode(DEFAULT_SCALING_MODE);
                    break;
                default:
                    break;
            }
            return false;
        }
    };
    
    /**
     * A size change is acted on only when a size is already known and the new one differs. The
     * first report, with width and height still 0, is ignored.
     */
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sampleWidth, int sampleHeight) {
            boolean sizeChanged = videoWidth > 0 
                    && videoHeight > 0
                    && (width != videoWidth || height != videoHeight);
            
            if (sizeChanged) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                if (player != null) {
                    player.setVideoScalingMode(DEFAULT_SCALING_MODE);
                }
            }
        }
    };
    
    /**
     * The error is never marked as handled, because false is returned on every path.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // Connectivity is checked before the error code. Codes are handled only with a
            // connected network, and several of them route to reconnect, which reloads the URL.
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtils.show(getContext(), getContext().getString(R.string.net_destory));
            } else if (!NetworkUtil.isNetworkConnected(getContext())) {
                ToastUtils.show(getContext(), getContext().getString(R.string.net_disconnect));
            } else {
                switch (what) {
                    case -100011:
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
     * Both seek bars share this listener. Their max is the duration in milliseconds, set by
     * setSeekBarProgress, so progress is a position in milliseconds.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the preview. Programmatic setProgress calls from the progress
            // loop are ignored.
            if (fromUser) {
                uiHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
                speedLayout.setVisibility(VISIBLE);
                
                if (progress >= pendingSeekPosition) {
                    if (isFullScreenState) {
                        speedImage.setImageResource(R.drawable.video_speed_front_land);
                    } else {
                        speedImage.setImageResource(R.drawable.video_speed_front);
                    }
                } else {
                    if (isFullScreenState) {
                        speedImage.setImageResource(R.drawable.video_speed_later_land);
                    } else {
                        speedImage.setImageResource(R.drawable.video_speed_later);
                    }
                }
                
                speedText.setText(DateUtils.formatTime(progress) + "/" 
                        + DateUtils.formatTime(player.getDuration()));
                pendingSeekPosition = progress;
            }
        }
        
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        
        // Hides the preview, seeks to the dragged position, and redraws the bar at once instead of
        // waiting for the next tick.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            speedLayout.setVisibility(GONE);
            player.seekTo(pendingSeekPosition);
            setSeekBarProgress(pendingSeekPosition);
        }
    };
    
    public CustomNewsTextureView(Context context) {
        this(context, null);
    }
    
    public CustomNewsTextureView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    
    /**
     * Attributes are read before inflation, so the cover resource is ready when setupSeekBars
     * runs. Screen size is measured once here, and adjustVideoLayout uses these values for every
     * resize.
     */
    public CustomNewsTextureView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, 
                R.styleable.CustomKsyTextureView, defStyleAttr, 0);
        defaultImageResId = typedArray.getResourceId(0, defaultImageResId);
        controlsEnabled = typedArray.getBoolean(1, controlsEnabled);
        
        screenWidth = ScreenUtils.getScreenWidth(this.context);
        screenHeight = ScreenUtils.getScreenHeight(this.context);
        
        // Inflating into this view must come before findViews, or every lookup would return null.
        LayoutInflater.from(context).inflate(R.layout.custom_news_texture_view, this);
        findViews();
        setupSeekBars();
        initPlayer();
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both pause buttons toggle through togglePlayPause.
            case R.id.iv_media_pause:
            case R.id.iv_vod_media_land_pause:
                togglePlayPause();
                break;
            // Sets full-screen state before setFullScreen. That method returns early before
            // playback starts, but the flag stays set.
            case R.id.iv_media_fullscreen:
                isFullScreenState = true;
                setFullScreen(true);
                break;
            // Does nothing when no URL was set. On success the spinner spins until buffering or
            // rendering hides it, and onPrepared then starts playback.
            case R.id.iv_media_play:
                try {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        cacheLayout.setVisibility(VISIBLE);
                        progressImage.startAnimation(AnimationFactory.createRotateAnimation());
                        player.setDataSource(videoUrl);
                        player.prepareAsync();
                        startLayout.setVisibility(GONE);
                        playbackStarted = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show(context, context.getString(R.string.video_url_error));
                }
                break;
            case R.id.iv_vod_media_land_back:
                if (mediaControllerListener != null) {
                    mediaControllerListener.onBack(true);
                }
                break;
            case R.id.iv_vod_media_land_collect:
                if (mediaControllerListener != null) {
                    mediaControllerListener.onCollect();
                    // The local flag flips right after the callback, and the icon follows through
                    // setCollected.
                    collected = !collected;
                    setCollected(collected);
                }
                break;
            // Expects the label to hold a plain integer: 12 becomes 13. The label is disabled, so
            // it can be tapped only once.
            case R.id.tv_vod_media_zannum_full:
                if (mediaControllerListener != null) {
                    mediaControllerListener.onZan();
                    zanNumText.setEnabled(false);
                    setZanNum(String.valueOf(Integer.parseInt(zanNumText.getText().toString()) + 1));
                }
                break;
            case R.id.iv_vod_media_land_share:
                if (mediaControllerListener != null) {
                    mediaControllerListener.onShare(portraitOrientation);
                }
                break;
            case R.id.iv_vod_media_land_lock:
            case R.id.iv_vod_media_port_lock:
                // Locking hides both landscape bars and reports
                // onControlsVisibilityChanged(false). Unlocking shows them and reports true.
                controlsLocked = !controlsLocked;
                if (controlsLocked) {
                    landTopLayout.setVisibility(GONE);
                    landBottomLayout.setVisibility(GONE);
                    if (mediaControllerListener != null) {
                        mediaControllerListener.onControlsVisibilityChanged(false);
                    }
                    // Sets the icon on whichever lock button is visible for the current
                    // orientation, matching showControls.
                    if (portraitOrientation) {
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
                    if (portraitOrientation) {
                        landLockButton.setImageResource(R.drawable.ic_video_unlock);
                    } else {
                        portLockButton.setImageResource(R.drawable.ic_video_unlock);
                    }
                }
                break;
            case R.id.iv_vod_media_half_screen:
                isFullScreenState = false;
                setFullScreen(false);
                break;
        }
    }
    
    /**
     * Taps, double taps and swipes go to gestureDetector first. Only when it does not consume the
     * event does an ACTION_UP end a swipe, by resetting the helper and applying any previewed
     * seek, before the event reaches the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        if (!gestureDetector.onTouchEvent(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP && gestureHelper != null) {
                gestureHelper.resetGesture();
                
                // The preview being visible marks that a swipe seek is pending. Without this check
                // a plain lift would seek to a stale position.
                if (speedLayout.getVisibility() == VISIBLE) {
                    speedLayout.setVisibility(GONE);
                    player.seekTo(pendingSeekPosition);
                    setSeekBarProgress(pendingSeekPosition);
                }
            }
            handled = super.onTouchEvent(event);
        }
        return handled;
    }
    
    public int getVideoWidth() {
        return videoWidth;
    }
    
    public int getVideoHeight() {
        return videoHeight;
    }
    
    public boolean isFullScreen() {
        return isFullScreenState;
    }
    
    private MediaControllerListener mediaControllerListener;
    
    /**
     * Reports half-screen right away so the host starts in a known state. The following
     * setFullScreen(false) has effect only once playback has started.
     */
    public void setMediaControllerListener(MediaControllerListener listener) {
        this.mediaControllerListener = listener;
        if (mediaControllerListener != null) {
            mediaControllerListener.onFullScreenChanged(portraitOrientation, false);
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
     * Overwrites the local collect flag as well as the icon, so later taps on the collect button
     * flip from the host's state.
     */
    @Override
    public void setCollected(boolean isCollected) {
        collected = isCollected;
        if (isCollected) {
            landCollectButton.setImageResource(R.drawable.ic_video_collect_select);
        } else {
            landCollectButton.setImageResource(R.drawable.ic_video_collect);
        }
    }
    
    @Override
    public void setZanNum(String zanNum) {
        zanNumText.setText(zanNum);
    }
    
    @Override
    public void togglePlayPause() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                pauseButton.setImageResource(R.drawable.ic_video_play);
                landPauseButton.setImageResource(R.drawable.ic_video_land_play);
            } else {
                if (player.getDuration() - player.getCurrentPosition() < 1000) {
                    player.seekTo(0);
                    uiHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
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
        if (player != null) {
            uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
            player.release();
        }
    }
    
    @Override
    public void moveToBackground() {
        if (player != null) {
            player.runInBackground(false);
        }
    }
    
    @Override
    public void moveToForeground() {
        if (player != null) {
            player.runInForeground();
            player.start();
        }
    }
    
    @Override
    public void setFullScreenOrientation(boolean portrait) {
        // Landscape full screen hides the like counter, and this method never shows it again.
        portraitOrientation = portrait;
        if (!portraitOrientation) {
            zanNumText.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void setFullScreen(boolean fullScreen) {
        if (!playbackStarted) {
            return;
        }
        
        isFullScreenState = fullScreen;
        if (mediaControllerListener != null) {
            uiHandler.sendEmptyMessage(MSG_HIDE_CONTROLS);
            mediaControllerListener.onFullScreenChanged(portraitOrientation, fullScreen);
            adjustVideoLayout(fullScreen);
        }
        
        // Until a first frame has been captured, the cover falls back to the default banner.
        if (screenshot == null) {
            if (!portraitOrientation && fullScreen) {
                coverImage.setImageResource(R.drawable.default_banner);
            } else {
                coverImage.setImageResource(R.drawable.default_banner);
            }
        }
    }
    
    /**
     * zoom scales the video width to the screen width. Half screen example: screen 1080 with video
     * 1920x1080 gives zoom 0.5625 and height 607. Resizing is skipped while the video size is
     * still 0.
     */
    private void adjustVideoLayout(boolean fullScreen) {
        float textureWidth = screenWidth;
        float zoom = textureWidth / videoWidth;
        RelativeLayout.LayoutParams layoutParams = 
                (RelativeLayout.LayoutParams) player.getLayoutParams();
        
        // Full-screen sizing uses the portrait screen size measured at construction as landscape
        // bounds. For a phone at least 16:9, such as 1080x2340, the height is the screen width
        // (1080) and the width keeps the video ratio: a 1920x1080 video gives 1920. On a shorter
        // phone, such as 1080x1800, the width fills the screen height (1800) and the height,
        // videoWidth times zoom, equals the screen width (1080).
        if (fullScreen) {
            if (videoWidth != 0 && videoHeight != 0) {
                float phoneRatio = screenHeight / (float) screenWidth;
                if (phoneRatio >= 16f / 9f) {
                    layoutParams.width = (int) (videoWidth * (float) screenWidth / videoHeight);
                    layoutParams.height = screenWidth;
                } else {
                    layoutParams.width = screenHeight;
                    layoutParams.height = (int) (videoWidth * zoom);
                }
            }
        } else if (videoWidth != 0) {
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (videoHeight * zoom);
        }
        
        layoutParams.addRule(END_OF);
        player.setLayoutParams(layoutParams);
    }
    
    @Override
    public void setSeekBarProgress(int position) {
        if (player != null) {
            long currentPosition = position > 0 ? position : player.getCurrentPosition();
            long totalDuration = player.getDuration();
            
            if (isFullScreenState) {
                landSeekBar.setMax((int) totalDuration);
                landSeekBar.setProgress((int) currentPosition);
                if (currentPosition > 0) {
                    landPlayTimeText.setText(DateUtils.formatTime(currentPosition));
                }
                if (player.isPlaying()) {
                    landPauseButton.setImageResource(R.drawable.ic_video_land_pause);
                } else {
                    landPauseButton.setImageResource(R.drawable.ic_video_land_play);
                }
            } else {
                seekBar.setMax((int) totalDuration);
                seekBar.setProgress((int) currentPosition);
                if (currentPosition > 0) {
                    playTimeText.setText(DateUtils.formatTime(currentPosition));
                }
                if (player.isPlaying()) {
                    pauseButton.setImageResource(R.drawable.ic_video_pause);
                } else {
                    pauseButton.setImageResource(R.drawable.ic_video_play);
                }
            }
            
            // Each call queues the next update one second later. The loop ends only when
            // MSG_UPDATE_PROGRESS messages are removed on completion or release.
            Message message = new Message();
            message.what = MSG_UPDATE_PROGRESS;
            if (uiHandler != null) {
                uiHandler.sendMessageDelayed(message, 1000);
            }
        }
    }
    
    @Override
    public void showControls() {
        // Shows the overlay for the current mode. onControlsVisibilityChanged(true) is reported
        // only while controls are unlocked. In full screen the lock button follows
        // portraitOrientation.
        controlsVisible = true;
        
        if (!controlsLocked) {
            if (mediaControllerListener != null) {
                mediaControllerListener.onControlsVisibilityChanged(true);
            }
        }
        
        if (isFullScreenState) {
            halfView.setVisibility(GONE);
            fullView.setVisibility(VISIBLE);
            if (portraitOrientation) {
                landLockButton.setVisibility(View.VISIBLE);
                portLockButton.setVisibility(View.GONE);
            } else {
                landLockButton.setVisibility(View.GONE);
                portLockButton.setVisibility(View.VISIBLE);
            }
        } else {
            halfView.setVisibility(VISIBLE);
            fullView.setVisibility(GONE);
        }
    }
    
    @Override
    public void hideControls() {
        // Hides both overlays. onControlsVisibilityChanged(false) is reported only in full screen.
        controlsVisible = false;
        
        if (isFullScreenState) {
            if (mediaControllerListener != null) {
                mediaControllerListener.onControlsVisibilityChanged(false);
            }
        }
        
        halfView.setVisibility(GONE);
        fullView.setVisibility(GONE);
    }
    
    /**
     * Loads the picture into the start-screen image shown before the play button is tapped.
     */
    public void setVideoPic(String videoPic) {
        new ImageLoader2(context).loadImage(videoPic, defaultImage);
    }
    
    /**
     * Callbacks to the host. Full-screen changes, lock toggles and overlay visibility are reported
     * through it, and the host does the actual screen and orientation change. Collect, like and
     * share are only forwarded, although collect and like also update the local icon and counter.
     */
    public interface MediaControllerListener {
        void onCollect();
        
        void onControlsVisibilityChanged(boolean isVisible);
        
        void onFullScreenChanged(boolean isPortrait, boolean isFullScreen);
        
        void onZan();
        
        void onBack(boolean isFullScreen);
        
        void onShare(boolean isPortrait);
    }
}
