/*
 * Keeps a launcher badge count in step with push messages and routes notification taps back into
 * the app. Passthrough and notification arrivals both raise the static counter num and push it to
 * the badge through setBadgeNum. A tap reports the click, resets the badge to zero, then uses
 * getAppSatus to choose between doing nothing, reopening MainActivity, or starting the app from
 * its launch intent. Registration and set-account results set the push alias to the stored user's
 * phone once LoginChecker reports a complete profile.
 */
package com.selrario.app.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.selrario.app.MainActivity;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.LoginChecker;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class ArtvPushReceiver extends PushMessageReceiver {
  /**
   * Static, so the count is shared by every receiver instance in the process; arrivals only raise
   * it and a tap sets it back to 0, e.g. two arrivals show 2 and a tap then shows 0.
   */
  private static int num = 0;
  /**
   * Cleared by setBadgeNum when the badge call throws, after which arrivals on this instance stop
   * counting; a tap still sends 0 regardless.
   */
  boolean mIsSupportedBade = true;


  @Override
  public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    super.onReceivePassThroughMessage(context, message);
    if (mIsSupportedBade) {
      num += 1;
      setBadgeNum(context,num);
    }
  }

  @Override
  public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    MiPushClient.reportMessageClicked(context, message);
    num = 0;
    setBadgeNum(context, 0);
    // Both start branches add FLAG_ACTIVITY_NEW_TASK because startActivity is called from a
    // receiver's context, not from an activity.
    switch (getAppSatus(context, context.getPackageName())) {
      case 1:
        break;
      case 2:
        Intent intent =new Intent(context,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        break;
      case 3:
        PackageManager packageManager = context.getPackageManager();
        Intent intent2 = packageManager.getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher entry, and the
        // start is then skipped.
        if (null != intent2){
          intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
          context.startActivity(intent2);
        }
        break;
    }
  }

  @Override
  public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    super.onNotificationMessageArrived(context, message);
    if (mIsSupportedBade) {
      num += 1;
      setBadgeNum(context, num);
    }
  }

  @Override
  public void onCommandResult(Context context, MiPushCommandMessage message) {
    String command = message.getCommand();
    List<String> arguments = message.getCommandArguments();
    if ("register".equals(command)) {
      if (message.getResultCode() == 0) {
        String regId = arguments.get(0);
      }
    } else if ("set-alias".equals(command)) {
      if (message.getResultCode() == 0) {
        String alias = arguments.get(0);
      }
    } else if ("set-account".equals(command)) {
      // Only a successful set-account result with a complete profile sets the alias to the stored
      // user's phone, the same step onReceiveRegisterResult takes after registration.
      if (message.getResultCode() == 0) {
        String account = arguments.get(0);
        if (LoginChecker.isProfileComplete()){
          MiPushClient.setAlias(context, AppPreferences.getInstance().getUserInfo().getPhone(), null);
        }
      }
    } else if ("subscribe-topic".equals(command)) {
      if (message.getResultCode() == 0) {
        String topic = arguments.get(0);
      }
    }
  }

  @Override
  public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    String command = message.getCommand();
    List<String> arguments = message.getCommandArguments();
    // Guarded read: cmdArg1 is null when the result carries no arguments, so a bare result cannot
    // throw here.
    String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
    if ("register".equals(command)) {
      if (message.getResultCode() == 0) {
        String regId = cmdArg1;
        if (LoginChecker.isProfileComplete()){
          MiPushClient.setAlias(context, AppPreferences.getInstance().getUserInfo().getPhone(), null);
        }

      }
    }
  }



  // 1: 应用在前台, 2: 应用在后台, 3: 应用未运行
  public static int getAppSatus(Context context, String pageName) {

    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Reads up to 20 running tasks, where list.get(0) is the task in front.
    List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
    if (list.isEmpty()) {
      return 3;
    }

    // Example: tasks [other app, this app] give 2, [this app, other app] give 1, and a list that
    // never shows this package gives 3.
    if (!list.get(0).topActivity.getPackageName().equals(pageName)) {
      // 应用程序已经不在堆栈的顶层
      for (ActivityManager.RunningTaskInfo runningTaskInfo : list) {
        if (runningTaskInfo.topActivity.getPackageName().equals(pageName)) {
          return 2;
        }
      }
      return 3;
    } else {
      return 1;
    }
  }

  // 华为桌面角标
  public void setBadgeNum(Context context, int num) {
    try {
      Bundle extra = new Bundle();
      // Names the package and splash activity whose launcher icon carries the badge, with
      // badgenumber as the count to draw.
      extra.putString("package", "com.selrario.app");
      extra.putString("class", "com.selrario.app.activity.SplashActivity");
      extra.putInt("badgenumber", num);
      context.getApplicationContext().getContentResolver()
              .call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                      "change_badge", null, extra);
    } catch (Exception e) {
      // ContentResolver.call throws when no provider answers the URI, so a launcher without this
      // badge provider switches off further arrival counting on this instance.
      mIsSupportedBade = false;
    }
  }
}
