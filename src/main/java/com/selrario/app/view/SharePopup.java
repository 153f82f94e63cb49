/*
 * Full-screen share sheet with QQ, QQ Zone, WeChat, WeChat Moments and cancel buttons.
 * setShareData builds the share URL from a content type and an id, stores it in shareUrl, and
 * binds the four share buttons; until that call only cancel responds. Each share tap first checks
 * that the target app is installed and shows a toast if it is not. Otherwise it dismisses the
 * sheet and passes a platform key, the URL, title, image and description to ShareUtils.
 */
package com.selrario.app.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ShareUtils;
import com.selrario.app.utils.StatusBarUtils;
import com.selrario.app.utils.ToastUtils;

/**
 * 分享弹出层
 */
public class SharePopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    /**
     * Fallback URL, replaced on every setShareData call.
     */
    private String shareUrl = "http://www.portal.example/";
    private ShareUtils shareHelper;
    TextView qqButton, qqZoneButton, cancelButton, wechatButton, wechatMomentsButton;

    public SharePopup(Context context) {
        this.context = context;
        shareHelper = new ShareUtils(context);
        initView();
    }

    private void initView() {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.view_share, null);
        cancelButton = (TextView) inflatedView.findViewById(R.id.tv_share_cancel);
        qqButton = (TextView) inflatedView.findViewById(R.id.tv_share_qq);
        qqZoneButton = (TextView) inflatedView.findViewById(R.id.tv_share_qqzone);
        wechatButton = (TextView) inflatedView.findViewById(R.id.tv_share_wechat);
        wechatMomentsButton = (TextView) inflatedView.findViewById(R.id.tv_share_wechat_moments);
        cancelButton.setOnClickListener(this);
        StatusBarUtils.setPopupLayoutInScreen(this);
        setBackgroundDrawable(new BitmapDrawable());// 设置背景
        setOutsideTouchable(true);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(inflatedView);
    }

    public void setShareData(String type, String id, final String title, final String desc, final String image) {

        // Known types map to a per-type page with the id appended; for example, type "vod" with id
        // "42" gives the sharevideo.php page ending in "?id=42". Any other type uses id itself as
        // the full URL. A null type throws, because a switch on a String calls hashCode.
        switch (type) {
            case "news":
                shareUrl = "http://share.portal.example/share/sharenews.php?id=" + id;
                break;
            case "vod":
                shareUrl = "http://share.portal.example/share/sharevideo.php?id=" + id;
                break;
            case "live":
                shareUrl = "http://share.portal.example/share/sharelive.php?id=" + id;
                break;
            case "class":
                shareUrl = "http://share.portal.example/share/shareclass.php?id=" + id;
                break;
            default:
                shareUrl = id;
                break;
        }

        // The listeners read the shareUrl field at tap time, so a later setShareData call changes
        // the URL for all four buttons. Dismiss runs before share, so the sheet is already closing
        // when the share starts.
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isQQInstalled(context)) {
                    ToastUtils.show(context, "您未安装QQ，请安装后分享");
                } else {
                    dismiss();
                    shareHelper.share("qq", shareUrl, title, image, desc);
                }
            }
        });

        qqZoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isQQInstalled(context)) {
                    ToastUtils.show(context, "您未安装QQ，请安装后分享");
                } else {
                    dismiss();
                    shareHelper.share("qqZone", shareUrl, title, image, desc);
                }
            }
        });

        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isWeChatInstalled(context)) {
                    ToastUtils.show(context, "您未安装微信，请安装后分享");
                } else {
                    dismiss();
                    shareHelper.share("wechat", shareUrl, title, image, desc);
                }
            }
        });

        wechatMomentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isWeChatInstalled(context)) {
                    ToastUtils.show(context, "您未安装微信，请安装后分享");
                } else {
                    dismiss();
                    shareHelper.share("wechatMoments", shareUrl, title, image, desc);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is wired to this method; the share buttons use their own
        // listeners.
        switch (v.getId()) {
            case R.id.tv_share_cancel:
                dismiss();
                break;
        }
    }

}
