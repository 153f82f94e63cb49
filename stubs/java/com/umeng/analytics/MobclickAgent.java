// Stand-in for the Umeng analytics SDK's session agent (com.umeng.analytics): no-ops, nothing is reported.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
