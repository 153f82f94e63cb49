// Stand-in for the MiPush push service's message (com.xiaomi).
package com.xiaomi.mipush.sdk;

/**
 * Holds nothing; the library's message carries content, title and extras.
 */
public class MiPushMessage {
}
