// Stand-in for the MiPush push service's logger setup (com.xiaomi): the logger is kept, nothing is logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    /**
     * The logger is dropped and never called; the library writes its log through it.
     */
    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
