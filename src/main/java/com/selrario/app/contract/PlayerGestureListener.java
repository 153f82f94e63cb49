/*
 * Turns touches on a video player into actions. Taps go to GestureCallback, and when
 * gesturesEnabled is set, scrolls are routed by where they start and which way they move: to a
 * seek callback, to the player's volume, or to the window brightness. Volume and brightness drags
 * show the hint container and measure change from a baseline cached on the first event.
 * resetGesture must run between drags, or the cached baselines and the visible container carry
 * into the next scroll.
 */
package com.selrario.app.contract;

import android.app.Activity;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.utils.ScreenUtils;
import com.ksyun.media.player.KSYTextureView;

/** 播放器手势监听器 */
public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    /** 所在 Activity */
    private Activity activity;
    /** 音量/亮度提示容器 */
    private RelativeLayout container;
    /** 音量调节布局 */
    private LinearLayout volumeLayout;
    /** 亮度调节布局 */
    private LinearLayout lightLayout;
    /** 音量进度条 */
    private ProgressBar volumeBar;
    /** 亮度进度条 */
    private ProgressBar lightBar;
    /** 提示文字 */
    private TextView hintText;
    /** 屏幕宽度 */
    private float screenWidth;
    /** 屏幕高度 */
    private float screenHeight;
    /** 最大音量 */
    private int maxVolume = 15;
    /** 当前音量 */
    private int currentVolume = -1;
    /** 本次手势开始时的音量 */
    private int startVolume = 0;
    /** 原始背光亮度 */
    private float originalBrightness = -1.0F;
    /** 播放器 */
    private KSYTextureView player;
    /** 音频焦点监听器 */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
            // Only a permanent focus loss is acted on, by handing it to handleAudioFocusLoss;
            // transient losses and gains fall to the default branch.
            case AudioManager.AUDIOFOCUS_LOSS:
                // 音频焦点丢失
                handleAudioFocusLoss();
                break;
            default:
                break;
            }
        }
    };

    /** 音频管理器 */
    private AudioManager audioManager;
    /** 手势回调 */
    private GestureCallback callback;
    /** 是否启用手势 */
    private boolean gesturesEnabled;

    /**
     * Screen width and height are read once here and used by every later scroll for the quarter
     * zones and the drag scale; the bars are looked up through their layouts, so those layouts
     * must exist inside container.
     */
    public PlayerGestureListener(Activity activity, KSYTextureView player, boolean gesturesEnabled, RelativeLayout container, GestureCallback callback) {
        this.activity = activity;
        this.gesturesEnabled = gesturesEnabled;
        this.container = container;
        this.callback = callback;
        this.player = player;
        // 屏幕宽度
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
        // 屏幕高度
        this.screenHeight = ScreenUtils.getScreenHeight(activity);
        // 音量调节布局
        this.volumeLayout = (LinearLayout) container.findViewById(R.id.rl_volumn_layout);
        // 音量进度条
        this.volumeBar = (ProgressBar) volumeLayout.findViewById(R.id.pb_volumn);
        // 亮度调节布局
        this.lightLayout = (LinearLayout) container.findViewById(R.id.ll_light_layout);
        // 亮度进度条
        this.lightBar = (ProgressBar) lightLayout.findViewById(R.id.pb_light);
        // 提示文字
        this.hintText = (TextView) container.findViewById(R.id.tv_volumn_text);
    }

    /** 是否可拖动进度（始终返回 false） */
    public boolean canSeek() {
        return false;
    }

    /** 处理音频焦点丢失（不做处理，返回 false） */
    public boolean handleAudioFocusLoss() {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (callback != null) {
            callback.onSingleTap();
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the down event, so the rest of the gesture, including scrolls and
        // taps, reaches this listener.
        return true;
    }

    /**
     * The points come from e1, the touch-down, and e2, the current event, so every call sees the
     * total drag so far rather than the step since the last call. Once a volume or brightness drag
     * makes container visible, the seek branch is skipped for the rest of the gesture, even if the
     * finger then moves sideways.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 如果未开启手势控制功能则不进行后续操作
        if (gesturesEnabled) {
            // 旧坐标x = e1.getX()
            float oldX = e1.getX();
            // 旧坐标y = e1.getY()
            float oldY = e1.getY();
            // 新坐标x = e2.getX()
            float newX = e2.getX();
            // 新坐标y = e2.getY()
            float newY = e2.getY();
            // 如果container未显示，且在屏幕中间区域滑动或横向距离不小于纵向距离，则调节视频播放进度
            if (container.getVisibility() == View.GONE && (oldX < screenWidth * 3.0 / 4.0 && oldX > screenWidth * 1.0 / 4.0 || Math.abs(newX - oldX) >= Math.abs(newY - oldY))) {
                if (callback != null) {
                    // 滑动比例：手指从左向右滑动为正，否则为负
                    float slidePercent = (newX - oldX) / screenWidth;
                    // On a 1080-pixel-wide screen, a drag from x 300 to x 570 sends 0.25, and the
                    // reverse drag sends -0.25.
                    callback.onSeek(slidePercent);
                }
            }
            // 否则，横屏状态下以屏幕高度为基准调节音量或亮度
            else if (screenWidth > screenHeight) {
                // A vertical drag that starts exactly on the quarter or three-quarter line matches
                // neither zone and does nothing. With a 1080-pixel height the scale is 607.5
                // pixels, so dragging up about 304 pixels gives a delta of 0.5.
                if (oldX > screenWidth * 3.0 / 4.0) {
                    // 如果在屏幕右侧1/4滑动，则调节音量
                    adjustVolume((oldY - newY) / (screenHeight * 9F / 16F));
                } else if (oldX < screenWidth * 1.0 / 4.0) {
                    // 如果在屏幕左侧1/4滑动，则调节亮度
                    adjustBrightness((oldY - newY) / (screenHeight * 9F / 16F));
                }
            }
            // 竖屏状态下以屏幕宽度为基准调节音量或亮度
            else if (oldX > screenWidth * 3.0 / 4.0) {
                // 如果在屏幕右侧1/4滑动，则调节音量
                adjustVolume((oldY - newY) / (screenWidth * 9F / 16F));
            } else if (oldX < screenWidth * 1.0 / 4.0) {
                // 如果在屏幕左侧1/4滑动，则调节亮度
                adjustBrightness((oldY - newY) / (screenWidth * 9F / 16F));
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (callback != null) {
            callback.onDoubleTap2();
        }
        return true;
    }

    /** 调节音量 */
    private void adjustVolume(float deltaPercent) {
        // The sentinel -1 means no volume drag is in progress; the baseline is set to maxVolume,
        // not read from the system, so each new volume drag starts from full volume.
        if (currentVolume == -1) {
            // 当前音量 = maxVolume
            this.currentVolume = this.maxVolume;
            if (currentVolume < 0) {
                this.currentVolume = 0;
            }
            // startVolume stays fixed for the whole drag because deltaPercent is already
            // cumulative; adding it to currentVolume instead would compound on each event.
            this.startVolume = this.currentVolume;
        }
        container.setVisibility(View.VISIBLE);
        this.volumeLayout.setVisibility(View.VISIBLE);
        this.lightLayout.setVisibility(View.GONE);
        // With maxVolume 15 and a start of 15, a delta of -0.4 gives 9.0, which shows 60% and sets
        // the player gain to 0.6.
        double currentVolumeTmp = maxVolume * deltaPercent + startVolume;
        if (currentVolumeTmp > maxVolume) {
            currentVolumeTmp = maxVolume;
        } else if (currentVolumeTmp < 0) {
            currentVolumeTmp = 0;
        }
        int percent = (int) (currentVolumeTmp / maxVolume * 100);
        if (currentVolumeTmp == 0) {
            hintText.setText("静音");
        } else {
            hintText.setText("音量：" + percent + "%");
        }
        volumeBar.setProgress(percent);
        currentVolume = (int) currentVolumeTmp;

        // Applies the same 0 to 1 ratio to the player's left and right channels; this method does
        // not change the system stream volume.
        this.player.setVolume((float) (currentVolumeTmp / maxVolume), (float) (currentVolumeTmp / maxVolume));
    }

    /** 调节屏幕亮度 */
    private void adjustBrightness(float deltaPercent) {
        // The sentinel -1 means no baseline yet; a window value of zero or below, including the
        // platform default of -1 for following the system setting, falls back to 0.5.
        if (originalBrightness < 0) {
            // 原始背光亮度 = activity.getWindow().getAttributes().screenBrightness
            originalBrightness = activity.getWindow().getAttributes().screenBrightness;
            if (originalBrightness <= 0.00f) {
                originalBrightness = 0.50f;
            }
            if (originalBrightness < 0.01f) {
                originalBrightness = 0.01f;
            }
        }
        container.setVisibility(View.VISIBLE);
        volumeLayout.setVisibility(View.GONE);
        this.lightLayout.setVisibility(View.VISIBLE);
        // 窗口属性 = activity.getWindow().getAttributes()
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

        // From a 0.5 baseline, a delta of 0.3 sets 0.8 and shows 80%, while -0.7 clamps to 0.01
        // and shows 1%, so the window is never set fully dark.
        lp.screenBrightness = originalBrightness + deltaPercent;
        if (lp.screenBrightness > 1.0f) {
            lp.screenBrightness = 1.0f;
        } else if (lp.screenBrightness < 0.01f) {
            lp.screenBrightness = 0.01f;
        }
        activity.getWindow().setAttributes(lp);
        // 百分比 = (int)(lp.screenBrightness*100)（调节后的屏幕亮度）
        int percent = (int) (lp.screenBrightness * 100);
        hintText.setText("亮度：" + percent + "%");
        lightBar.setProgress(percent);
    }

    /** 播放器手势回调接口 */
    public interface GestureCallback {

        /** 横向滑动调节进度手势 */
        void onSeek(float slidePercent);

        /** 单击手势 */
        void onSingleTap();

        /** 双击手势 */
        void onDoubleTap2();
    }

    /** 重置音量与亮度状态并隐藏提示容器 */
    public void resetGesture() {
        // Clearing both sentinels makes the next volume drag restart at maxVolume, while the next
        // brightness drag re-reads the window brightness, so it continues from the value the last
        // drag set.
        this.currentVolume = -1;
        this.originalBrightness = -1;
        // Hiding container lets later middle-zone or horizontal scrolls seek again.
        this.container.setVisibility(View.GONE);
    }

}
