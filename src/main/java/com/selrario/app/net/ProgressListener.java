/*
 * Gets bytes read, body length (-1 if unknown), and an end flag.
 */
package com.selrario.app.net;

/**
 * 用于下载进度返回
 */
public interface ProgressListener {

    void onProgress(long progress, long total, boolean done);
}
