// Stand-in for the MiPush push service's receiver base class (com.xiaomi): hands the service's broadcast to the callbacks
// (MESSAGE_ARRIVED: a notification shown; RECEIVE_MESSAGE: a notification clicked if "notified", else a pass-through message).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Messages are built empty whatever the intent carries, unlike the library's filled ones,
        // and onCommandResult and onReceiveRegisterResult are never called from here.
        if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(intent.getAction())) onNotificationMessageArrived(context, new MiPushMessage());
        else if ("com.xiaomi.mipush.RECEIVE_MESSAGE".equals(intent.getAction())) {
            if (intent.getBooleanExtra("notified", false)) onNotificationMessageClicked(context, new MiPushMessage());
            else onReceivePassThroughMessage(context, new MiPushMessage());
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
