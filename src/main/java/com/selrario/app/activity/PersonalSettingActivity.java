/*
 * Shows the signed-in user's profile (phone, avatar, nickname) and lets them change the avatar,
 * nickname or signature, bind a phone, bind or unbind WeChat and QQ, and sign out. initParams
 * fills the views from the UserInfo stored in appHelper. initViews builds the AccountPresenter and
 * asks it for the third-party bind state, so it relies on userInfo already being loaded. The
 * presenter reports back through the OtherBindCallback methods, which keep the two bound flags and
 * their rows in step. An avatar change runs from the permission check to the pick popup, then
 * through onActivityResult to the cropper and an upload, after which onAvatarUploaded and
 * onAvatarSaved push the new path to the profile and the local copy.
 */
package com.selrario.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsResultAction;
import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.OtherBindStatus;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.contract.OtherBindCallback;
import com.selrario.app.dialog.ExitConfirmDialog;
import com.selrario.app.dialog.UpdateDialog;
import com.selrario.app.presenter.AccountPresenter;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.PermissionUtils;
import com.selrario.app.utils.PhotoUtils;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ShareAuthHelper;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.view.BindPhonePopup;
import com.selrario.app.view.PhotoPickPopup;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Map;

/**
 * 个人设置页面
 */
public class PersonalSettingActivity extends BaseActivity implements OtherBindCallback {


    /**
     * These views are package-private rather than private because
     * PersonalSettingActivity_ViewBinding assigns them directly. They stay null until that binding
     * has run.
     */
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.iv_personal_header)
    ImageView ivPersonalHeader;
    @BindView(R.id.tv_personal_nickname)
    TextView tvPersonalNickname;
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.tv_bind_qq)
    TextView tvBindQq;

    /**
     * Can be null in initParams, which checks for that. The click handlers and callbacks below
     * read it without a check, so they expect a signed-in user.
     */
    private UserInfo userInfo;
    /**
     * Mirror the server bind state. They decide whether a click binds or unbinds, and are set by
     * onBindStatusLoaded, onBindSuccess and onUnbindSuccess.
     */
    private boolean wechatBound, qqBound;
    /**
     * Runs the third-party login used by bindThirdParty. Its result comes back through an
     * AuthCallback rather than a return value.
     */
    private ShareAuthHelper loginHelper;
    private PhotoPickPopup avatarPopup;
    /**
     * Set when the camera is started and read by request 102 in onActivityResult. While it is
     * null, that case skips the cropper.
     */
    private Uri cameraImageUri;
    private BindPhonePopup bindPhonePopup;
    private AccountPresenter presenter;
    /**
     * A single confirm dialog shared by WeChat and QQ. Each show call passes its own listener,
     * which decides which account type gets unbound.
     */
    private UpdateDialog unbindDialog;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_personal_setting);
        loginHelper = new ShareAuthHelper(context);
        userInfo = appHelper.getUserInfo();
        // With no stored user, every view keeps its layout default.
        if(userInfo != null) {
            // The phone is written only when non-empty, so an account without a phone keeps the
            // layout's text in this row.
            if(!TextUtils.isEmpty(userInfo.getPhone())) {
                tvPhoneNum.setText(userInfo.getPhone());
            }
            loadingHelper.loadImage(userInfo.getHeadImg(), ivPersonalHeader);
            tvPersonalNickname.setText(userInfo.getNickName());
        }
    }


    @Override
    protected void initViews() {
        presenter = new AccountPresenter(context, this);
        // The answer arrives in onBindStatusLoaded. Until then both bound flags are false, so a
        // tap on a row takes the bind path.
        presenter.loadBindStatus(userInfo.getUserId());
        unbindDialog = new UpdateDialog(context);
    }

    /**
     * Runtime permissions exist only from API 23 (M), so older devices open the popup directly. On
     * a denial onDenied does nothing and no popup appears.
     */
    private void requestAvatarPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (PermissionUtils.hasCameraAndStoragePermission(context)) {
                showAvatarPopup();
            } else {
                PermissionUtils.requestCameraAndStoragePermission(this, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        showAvatarPopup();
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
            }
        } else {
            showAvatarPopup();
        }
    }

    private void showAvatarPopup() {
        // A new popup is built on every call. Its listener is attached right after it is shown.
        avatarPopup = new PhotoPickPopup(context);
        if (!avatarPopup.isShowing()) {
            avatarPopup.showAtLocation((View) this.findViewById(R.id.activity_personal_setting),
                    Gravity.BOTTOM, 0, 0);
            avatarPopup.setListener(new PhotoPickPopup.PhotoPickListener() {

                @Override
                public void takePhoto() {
                    // Case 102 in onActivityResult reads this stored Uri rather than the result
                    // Intent when it builds the crop request.
                    cameraImageUri = PhotoUtils.startCamera(PersonalSettingActivity.this);
                }

                @Override
                public void chooseFromAlbum() {
                    PhotoUtils.pickImage(PersonalSettingActivity.this);
                }
            });
        }
    }


    @OnClick({R.id.iv_personal_back, R.id.rl_header, R.id.rl_personal_nickname, R.id.rl_personal_sign,
            R.id.rl_bind_wechat, R.id.rl_bind_qq, R.id.tv_exit,R.id.rl_bind_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_personal_back:
                // Every exit path here (the back arrow, the back key and sign-out) sets RESULT_OK
                // before finishing.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_bind_phone:
                // The popup is offered only when no phone is stored. With a phone already set,
                // tapping this row does nothing.
                if(TextUtils.isEmpty(userInfo.getPhone())) {
                    bindPhonePopup = new BindPhonePopup(context);
                    if (!bindPhonePopup.isShowing()) {
                        bindPhonePopup.showAtLocation((View) this.findViewById(R.id.activity_personal_setting),
                                Gravity.BOTTOM, 0, 0);
                        bindPhonePopup.setListener(new BindPhonePopup.FinishListener() {
                            @Override
                            public void onFinished() {
                                // Re-reads the profile from appHelper instead of using the field's
                                // earlier copy, then updates the phone row only if a phone is now
                                // present.
                                userInfo = appHelper.getUserInfo();
                                if(!TextUtils.isEmpty(userInfo.getPhone())) {
                                    tvPhoneNum.setText(getString(R.string.bind));
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.rl_header:
                requestAvatarPermission();
                break;
            case R.id.rl_personal_nickname:
                // The nickname row passes 1 and the signature row passes 2 to the same editor
                // entry point.
                Navigator.openChangeInfo(context, 1);
                break;
            case R.id.rl_personal_sign:
                Navigator.openChangeInfo(context, 2);
                break;
            case R.id.rl_bind_wechat:
                // The install check comes first, so without the app neither bind nor unbind can
                // start, even for an account that is already bound.
                if(!ScreenUtils.isWeChatInstalled(context)) {
                    ToastUtils.show(context, "未安装微信");
                    break;
                }
                // If wechatBound is false, the auth flow runs and then bindOtherAccount. If it is
                // true, the confirm dialog leads to unbindOtherAccount with type "2", which
                // onUnbindSuccess maps back to the WeChat row.
                if(!wechatBound) {
                    bindThirdParty("wechat");
                } else {
                    unbindDialog.show(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unbindDialog.dismiss();
                            presenter.unbindOtherAccount(userInfo.getUserId(), "2");
                        }
                    });
                }
                break;
            case R.id.rl_bind_qq:
                if(!ScreenUtils.isQQInstalled(context)) {
                    ToastUtils.show(context, "未安装QQ");
                    break;
                }
                // Same flow as WeChat, but QQ uses type "1" for unbinding.
                if(!qqBound) {
                    bindThirdParty("qq");
                } else {
                    unbindDialog.show(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unbindDialog.dismiss();
                            presenter.unbindOtherAccount(userInfo.getUserId(), "1");
                        }
                    });
                }

                break;
            case R.id.tv_exit:
                final ExitConfirmDialog exitDialog = new ExitConfirmDialog(context);
                exitDialog.show(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The phone used as the push alias is read from appHelper before the
                        // stored user data is cleared two lines below.
                        MiPushClient.unsetAlias(context,
                                appHelper.getString("phone", null), null);
                        appHelper.clearUserInfo();
                        // Besides the user, sign-out also removes the search_key and
                        // is_first_today entries.
                        appHelper.remove2("search_key");
                        appHelper.remove2("is_first_today");
                        setResult(RESULT_OK);
                        exitDialog.dismiss();
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onBindStatusLoaded(OtherBindStatus otherBindStatus) {
        // Only the exact string "0" counts as unbound. Any other value, null included, marks the
        // platform bound and shows the bound label.
        if (TextUtils.equals(otherBindStatus.getQq(), "0")) {
            tvBindQq.setText(getString(R.string.unbind));
        } else {
            qqBound = true;
            tvBindQq.setText(getString(R.string.bind));
        }
        if (TextUtils.equals(otherBindStatus.getWechat(), "0")) {
            tvBindWechat.setText(getString(R.string.unbind));
        } else {
            wechatBound = true;
            tvBindWechat.setText(getString(R.string.bind));
        }
    }

    @Override
    public void onBindSuccess(String type) {
        // The type codes match the unbind calls: "2" is WeChat and "1" is QQ. Any other value
        // changes no row, but the success toast still shows.
        if (TextUtils.equals(type, "2")) {
            tvBindWechat.setText(getString(R.string.bind));
            wechatBound = true;
        } else if (TextUtils.equals(type, "1")) {
            tvBindQq.setText(getString(R.string.bind));
            qqBound = true;
        }
        ToastUtils.show(context, getString(R.string.bind_success));
    }

    @Override
    public void onUnbindSuccess(String type) {
        if (TextUtils.equals(type, "2")) {
            tvBindWechat.setText(getString(R.string.unbind));
            wechatBound = false;
        } else if (TextUtils.equals(type, "1")) {
            tvBindQq.setText(getString(R.string.unbind));
            qqBound = false;
        }
        ToastUtils.show(context, getString(R.string.unbind_success));
    }

    @Override
    public void onAvatarUploaded(String path) {
        loadingHelper.loadImage(path, ivPersonalHeader);
        presenter.updateUserInfo(userInfo.getUserId(), null, path, null);
    }

    @Override
    public void onAvatarSaved(String path) {
        // Writes the new path into the cached profile and saves it, so later appHelper.getUserInfo
        // reads carry the new avatar.
        userInfo.setHeadImg(path);
        appHelper.saveUserInfo(userInfo);
    }

    private void bindThirdParty(String platform) {
        // The returned map's "uid" goes with the current user id to bindOtherAccount, and success
        // then comes back through onBindSuccess. If the map has no "uid", a null is passed.
        loginHelper.login(platform, new ShareAuthHelper.AuthCallback() {
            @Override
            public void onAuthResult(String platform, Map<String, String> data) {
                presenter.bindOtherAccount(platform, data.get("uid"), userInfo.getUserId());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, whatever its code or status, so the auth
        // flows started through loginHelper receive their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Non-OK results stop here after that forwarding. A cancelled camera or album pick
        // therefore leaves the pick popup open.
        if (resultCode == RESULT_OK) {
            Uri imageUri = null;
            switch (requestCode) {
                // cropped image is ready
                case 2:

                    if (data != null) {
                        // The cropper returns its output under "crop_image_uri". It is turned into
                        // a file path for the upload.
                        imageUri = data.getParcelableExtra("crop_image_uri");
                        String imagePath = PhotoUtils.getCacheUriPath(context, imageUri);
                        presenter.uploadAvatar(imagePath);
                    }
                    break;
                // photo taken with the camera
                case 102:
                    if (cameraImageUri != null) {
                        // A fresh output Uri is made for each crop. The camera and album requests
                        // build the same bundle and differ only in the source Uri and in
                        // isTakePic.
                        Uri outputUri = PhotoUtils.getOutputUri(context, null);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("image_uri", cameraImageUri);
                        bundle.putBoolean("aspect", true);
                        bundle.putParcelable(MediaStore.EXTRA_OUTPUT, outputUri);
                        bundle.putBoolean("isTakePic", true);
                        Navigator.openCropper(context, bundle);
                    }
                    if (avatarPopup != null) {
                        avatarPopup.dismiss();
                    }
                    break;
                // image picked from the album
                case 103:
                    if (data != null) {
                        // Any exception while building the crop request is printed and swallowed.
                        // The popup is still dismissed below.
                        try {
                            imageUri = data.getData();
                            Uri outputUri = PhotoUtils.getOutputUri(context, null);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("image_uri", imageUri);
                            bundle.putBoolean("aspect", true);
                            bundle.putParcelable(MediaStore.EXTRA_OUTPUT, outputUri);
                            bundle.putBoolean("isTakePic", false);
                            Navigator.openCropper(context, bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (avatarPopup != null) {
                        avatarPopup.dismiss();
                    }
                    break;

                // user info was changed elsewhere
                case 1001:
                    // Reloads the profile from appHelper so the nickname row shows the value saved
                    // elsewhere.
                    userInfo = appHelper.getUserInfo();
                    tvPersonalNickname.setText(userInfo.getNickName());
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key first closes an open phone popup. Only a press with no popup showing leaves
        // the screen, with RESULT_OK.
        if (bindPhonePopup != null && bindPhonePopup.isShowing()) {
            bindPhonePopup.dismiss();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }
}
