/*
 * Downloads a file from the URL in the starting intent into app-specific external storage, shows
 * its progress in notification 0, then opens the package installer on it. onHandleIntent builds
 * the notification and calls downloadApk. downloadApk names the target file and starts an
 * asynchronous Retrofit call whose client reports read progress to a listener that feeds
 * updateProgress. A successful response body is copied by writeStream on a new thread, which then
 * sets downloadFinished and calls installApk. The builder, manager, apkFile and downloadFinished
 * are shared by the callback, listener and writer threads.
 */
package com.selrario.app.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.selrario.app.R;
import com.selrario.app.bean.DownloadBean;
import com.selrario.app.net.ProgressListener;
import com.selrario.app.net.RetrofitClient;
import com.selrario.app.net.api.MainApi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class UpdateVersionService extends IntentService {
  private NotificationManager notificationManager;
  private NotificationCompat.Builder notificationBuilder;
  /**
   * Progress percentage that a new value must exceed before the notification is updated.
   */
  private int lastProgress = 0;
  private File apkFile;
  private String apkFileName;
  /**
   * Set by the writer thread once every byte is written, so later progress callbacks no longer
   * touch the notification.
   */
  private boolean downloadFinished;
  NotificationChannel channel;

  public UpdateVersionService() {
    super("UpdateVersionService");
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    // Reads two extras: "address" is the download URL, and a "type" of "update" selects the update
    // title while anything else gets the download title.
    String url = intent.getStringExtra("address");
    String type = intent.getStringExtra("type");
    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    // The bar starts determinate at 0 of 100. With auto-cancel and ongoing both false, the
    // notification stays after a tap but can be swiped away.
    notificationBuilder = new NotificationCompat.Builder(this)
            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(false)
            .setOngoing(false)
            .setShowWhen(false)
            .setContentTitle("update".equals(type) ? "示例应用更新" : "应用下载")
            .setProgress(100, 0, false)
            .setPriority(Notification.PRIORITY_HIGH);

    // API 26 and above need a notification channel, here with id "0" and low importance, before
    // the builder can be bound to it.
    if (Build.VERSION.SDK_INT >= 26) {
      String id = "0";
      CharSequence name = "下载通知";
      int importance = NotificationManager.IMPORTANCE_LOW;
      channel = new NotificationChannel(id, name,importance);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(channel);
        notificationBuilder.setChannelId(id);
        Notification notification = notificationBuilder.build();
      }
    } else {
      if (notificationManager != null) {
        // Every later notify and cancel reuses id 0, so each one replaces or removes this
        // notification.
        notificationManager.notify(0, notificationBuilder.build());
      }
    }

    downloadApk(url);
  }

  private void downloadApk(final String url) {
    String apkPath = getExternalFilesDir("apk").getAbsolutePath();
    File apkDir = new File(apkPath);

    if (!apkDir.exists() || !apkDir.isDirectory()) {
      apkDir.mkdirs();
    }

    // Keeps the text after the last slash. For example, ".../files/app-2.apk" becomes
    // "artv_app-2.apk", and a URL with no slash (index -1) is used whole.
    apkFileName = "artv_" + url.substring(url.lastIndexOf("/") + 1, url.length());
    apkFile = new File(apkDir, apkFileName);

    ProgressListener progressListener = new ProgressListener() {
      @Override
      public void onProgress(long progress, long total, boolean done) {
        // For example, 512 of 2048 bytes gives 0.25 × 100, which is 25. When progress and total
        // are both 0, the NaN casts to 0 and no update is posted.
        int curProgress = (int) ((double) progress / total * 100);
        // Called from the writer thread's reads, so at 100% the last bytes are not yet written:
        // the writer installs once the file is complete.
        if (curProgress > lastProgress && !downloadFinished) {
          DownloadBean downloadBean = new DownloadBean();
          downloadBean.setTotalFileSize(total);
          downloadBean.setCurrentFileSize(progress);
          downloadBean.setProgress(curProgress);
          updateProgress(downloadBean);
        }
      }
    };

    // The client gets the listener so that progress is reported as the body stream is read.
    final RetrofitClient client = new RetrofitClient(progressListener);
    MainApi mainApi = client.getRetrofit().create(MainApi.class);
    Call<ResponseBody> call = mainApi.downloadFile(url);
    // enqueue returns at once, so onHandleIntent finishes before the download does.
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-2xx status or a null body writes nothing, and the notification stays where it was.
        if (response.isSuccessful()) {
          if (response.body() != null) {
            InputStream inputStream = response.body().byteStream();
            writeStream(inputStream);
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    notificationManager.cancel(0);
  }

  private void updateProgress(DownloadBean downloadBean) {
    notificationBuilder.setProgress(100, downloadBean.getProgress(), false);
    notificationBuilder.setContentText("下载中..." + downloadBean.getProgress() + "%");
    notificationManager.notify(0, notificationBuilder.build());
  }

  private void installApk(File apkFile) {
    DownloadBean downloadBean = new DownloadBean();
    downloadBean.setProgress(100);
    // A maximum of 0 removes the bar, leaving only the completion text.
    notificationBuilder.setProgress(0, 0, false);
    notificationBuilder.setContentText("下载完成");
    notificationManager.notify(0, notificationBuilder.build());

    Intent intent = new Intent(Intent.ACTION_VIEW);
    if (Build.VERSION.SDK_INT >= 24) {
      // 如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
      // 使用FileProvider适配
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
      Uri uriForFile = FileProvider.getUriForFile(
              UpdateVersionService.this.getApplicationContext(),
              "bjqpgame.onlineg.jghyqp.provider",
              apkFile);
      intent.setDataAndType(uriForFile,
              "application/vnd.android.package-archive");
    } else {
      intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
      // A service has no task of its own, so both branches add FLAG_ACTIVITY_NEW_TASK before
      // startActivity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    startActivity(intent);
    notificationManager.cancel(0);
  }

  private void writeStream(final InputStream inputStream) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        FileOutputStream os = null;
        try {
          // Each read pulls up to 128 KiB, and each read drives the progress listener.
          byte[] buf = new byte[1024 * 128];
          int len = 0;
          os = new FileOutputStream(apkFile);
          while ((len = inputStream.read(buf)) != -1) {
            os.write(buf, 0, len);
          }
          os.flush();
          // Set before installApk so that no late progress update can overwrite the "done"
          // notification.
          downloadFinished = true;
          installApk(apkFile);
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        } finally {
          // Both streams are closed in finally whether the copy worked or failed. Failures are
          // only printed, so the installer is not started.
          if (inputStream != null) {
            try {
              inputStream.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }

          if (os != null) {
            try {
              os.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      }
    }).start();
  }
}
