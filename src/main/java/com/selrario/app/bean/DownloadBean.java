/*
 * Mutable holder for a download's state: an int progress plus current and total sizes as longs.
 * Each is set separately, so nothing ties progress to the sizes.
 */
package com.selrario.app.bean;

/**
 * Name：DownloadBean
 * Dsc：下载进度
 */
public class DownloadBean {

    private int progress;
    private long currentFileSize;
    private long totalFileSize;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setCurrentFileSize(long currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public void setTotalFileSize(long totalFileSize) {
        this.totalFileSize = totalFileSize;
    }
}
