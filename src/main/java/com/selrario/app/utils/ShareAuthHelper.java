/*
 * Runs a third-party login through UMShareAPI and hands the result to a single AuthCallback. login
 * maps the platform string, starts getPlatformInfo with the shared authListener and stores the
 * callback, which the listener reads only when the request completes.
 */
package com.selrario.app.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selrario.app.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShareAuthHelper {
  private Context context;
  private UMShareAPI shareApi;
  AuthCallback authCallback;

  public ShareAuthHelper(Context context) {
    this.context = context;
    shareApi = UMShareAPI.get(context);
  }

  /**
   * platform must be "qq" or "wechat"; any other value passes a null platform on. context must be
   * an Activity, since it is cast for the request.
   */
  public void login(String platform, AuthCallback callback) {
    SHARE_MEDIA platformType = null;
    switch (platform) {
      case "qq":
        platformType = SHARE_MEDIA.QQ;
        break;
      case "wechat":
        platformType = SHARE_MEDIA.WEIXIN;
        break;
    }

    shareApi.getPlatformInfo((Activity) context, platformType, authListener);
    // Stored after the request starts; a later login replaces it, so only the latest caller hears
    // results.
    setAuthCallback(callback);
  }

  UMAuthListener authListener = new UMAuthListener() {
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
      // The platform becomes a type code: QQ gives "1", WEIXIN gives "2", and any other platform
      // an empty string; the data map is passed on as received.
      String platType = "";
      if (TextUtils.equals(platform.name(), SHARE_MEDIA.QQ.name())) {
        platType = "1";
      } else if (TextUtils.equals(platform.name(), SHARE_MEDIA.WEIXIN.name())) {
        platType = "2";
      }

      if (authCallback != null) {
        authCallback.onAuthResult(platType, data);
      }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      // Errors and cancels only show a toast; the callback is never called for them.
      ToastUtils.show(context, context.getString(R.string.auth_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
      ToastUtils.show(context, context.getString(R.string.auth_cancel));
    }
  };

  private void setAuthCallback(AuthCallback callback) {
    authCallback = callback;
  }

  public interface AuthCallback {
    void onAuthResult(String type, Map<String, String> data);
  }
}
