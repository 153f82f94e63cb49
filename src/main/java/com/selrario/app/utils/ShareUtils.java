/*
 * Offers two ways to share. The static method only fills and shows a SharePopup. The instance
 * method maps a platform name to SHARE_MEDIA and sends a web link, with its title, description and
 * optional thumbnail, through ShareAction.
 */
package com.selrario.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.selrario.app.view.SharePopup;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Opens the share popup for a page, and shares a link to one platform through the share SDK.
 */
public class ShareUtils {
    /**
     * This must be an Activity: the instance share casts it, and any other Context throws
     * ClassCastException.
     */
    private Context context;

    public ShareUtils(Context context) {
        this.context = context;
    }

    // SharePopup builds the link from type and id; with any other type id is the link itself.
    public static void share(Context context, String type, String id, String image, String title, String desc, View parent) {
        SharePopup popup = new SharePopup(context);
        popup.setShareData(type, id, title, desc, image);
        // Creates a new popup on each call, anchored to the bottom of the parent's window.
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    // platform: "qq", "qqZone", "wechat" or "wechatMoments".
    public void share(String platform, String url, String title, String image, String desc) {
        SHARE_MEDIA media;
        switch (platform) {
            case "qq":
                media = SHARE_MEDIA.QQ;
                break;
            case "qqZone":
                media = SHARE_MEDIA.QZONE;
                break;
            case "wechatMoments":
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            // "wechat" and any unrecognised name end up here; a null platform throws
            // NullPointerException at the switch.
            default:
                media = SHARE_MEDIA.WEIXIN;
                break;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // Without an image, the link is shared with no thumbnail.
        if (image != null) {
            web.setThumb(new UMImage(context, image));
        }
        new ShareAction((Activity) context).setPlatform(media).withMedia(web).share();
    }
}
