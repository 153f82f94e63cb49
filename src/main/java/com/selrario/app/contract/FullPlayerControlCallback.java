package com.selrario.app.contract;

/**
 * Same callbacks as PlayerControlCallback, minus setViewerCount, plus setSeekBarProgress to push a
 * progress value to the seek bar.
 */
public interface FullPlayerControlCallback {
    /** 播放地址设置回调 */
    void onPlayUrlSet(String playUrl);

    /** 切换全屏/小屏回调 */
    void setFullScreen(boolean isFullScreen);

    /** 隐藏控制栏 */
    void hideControls();

    /** 释放播放器 */
    void release();

    /** 设置点赞数 */
    void setZanNum(String zanNum);

    /** 切到后台运行 */
    void moveToBackground();

    /** 重新加载播放地址 */
    void reconnect();

    /** 回到前台继续播放 */
    void moveToForeground();

    /** 显示控制栏 */
    void showControls();

    /** 设置收藏状态 */
    void setCollected(boolean isCollected);

    /** 播放/暂停切换 */
    void togglePlayPause();

    /** 设置标题 */
    void setTitle(String title);

    /** 设置全屏方向 */
    void setFullScreenOrientation(boolean isOrientationPortrait);

    /** 设置进度条进度 */
    void setSeekBarProgress(int progress);
}
