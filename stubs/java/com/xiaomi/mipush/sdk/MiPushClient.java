// Stand-in for the MiPush push service client (com.xiaomi): registration and alias calls succeed and do nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    /**
     * No register or command result ever reaches the receiver, unlike the service.
     */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }

    public static void reportMessageClicked(Context context, MiPushMessage message) {
    }
}
