// Stand-in for the KSY video player view (com.ksyun.media.player): keeps a play clock and reports through the listeners, no decoding.
package com.ksyun.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Every source plays as a fixed 60 s video of 1280 by 720 that starts and ends on a clock, whereas
 * the KSY view reports the stream's real size and length.
 */
public class KSYTextureView extends FrameLayout implements IMediaPlayer {
    private static final long DURATION = 60000;
    private static final int WIDTH = 1280, HEIGHT = 720;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnBufferingUpdateListener bufferingListener;
    private OnVideoSizeChangedListener sizeListener;
    private OnInfoListener infoListener;
    private String dataSource;
    private boolean prepared, playing, rendered;
    private long position, startedAt;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            position = DURATION;
            if (completionListener != null) completionListener.onCompletion(KSYTextureView.this);
        }
    };

    public KSYTextureView(Context context) {
        this(context, null);
    }

    public KSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        sizeListener = listener;
    }

    /**
     * The listener is dropped, so no error ever reaches the app; the KSY view reports playback
     * failures through it.
     */
    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("no data source");
        dataSource = path;
    }

    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (dataSource == null) return;
                prepared = true;
                if (preparedListener != null) preparedListener.onPrepared(KSYTextureView.this);
                if (sizeListener != null) sizeListener.onVideoSizeChanged(KSYTextureView.this, WIDTH, HEIGHT, 1, 1);
                if (bufferingListener != null) bufferingListener.onBufferingUpdate(KSYTextureView.this, 100);
            }
        });
    }

    public void start() {
        if (!prepared || playing) return;
        if (position >= DURATION) position = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, DURATION - position);
        if (!rendered) {
            rendered = true;
            info(MEDIA_INFO_VIDEO_RENDERING_START);
        }
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(msec, DURATION));
        if (wasPlaying) start();
    }

    public long getCurrentPosition() {
        return playing ? Math.min(DURATION, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    @Override
    public long getDuration() {
        return prepared ? DURATION : 0;
    }

    @Override
    public int getVideoWidth() {
        return prepared ? WIDTH : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? HEIGHT : 0;
    }

    public void reload(String path, boolean flushBuffer) {
        dataSource = path;
        seekTo(0);
        if (prepared) info(MEDIA_INFO_RELOADED);
    }

    public void reload(String path, boolean flushBuffer, KSYMediaPlayer.KSYReloadMode mode) {
        reload(path, flushBuffer);
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        prepared = playing = rendered = false;
        position = 0;
    }

    public void release() {
        reset();
    }

    /**
     * Always null here, whereas the KSY view returns a bitmap of the current frame.
     */
    public Bitmap getScreenShot() {
        return null;
    }

    public boolean canSeekForward() {
        return true;
    }

    public boolean canSeekBackward() {
        return true;
    }

    public void runInBackground(boolean keepAudio) {
    }

    public void runInForeground() {
    }

    /**
     * Volume and the other settings below have no effect in this stub, unlike the KSY player.
     */
    public void setVolume(float left, float right) {
    }

    public void setBufferSize(int size) {
    }

    public void setBufferTimeMax(float seconds) {
    }

    public void setTimeout(int prepareTimeout, int readTimeout) {
    }

    public void setDecodeMode(KSYMediaPlayer.KSYDecodeMode mode) {
    }

    public void setVideoScalingMode(int mode) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    private void info(final int what) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) infoListener.onInfo(KSYTextureView.this, what, 0);
            }
        });
    }
}
