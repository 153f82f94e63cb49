// Stand-in for the Umeng share/sign-in SDK's platform type (com.umeng.socialize).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four platforms here; the library's enum lists many more.
     */
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
