/*
 * Covers the personal settings screen opened from the Mine tab: nickname editing, avatar pick,
 * crop and upload, logout, and unbinding a WeChat login. Robolectric does not deliver child
 * results on its own, so they are handed back with shadowOf(...).receiveResult. Each test then
 * checks the saved user in AppPreferences and the backend user record, which stored reads as
 * "nickname|head image".
 */
package com.selrario.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import android.content.pm.PackageInfo;

import com.selrario.app.bean.UserInfo;
import com.selrario.app.net.HttpUtils;
import com.selrario.app.net.api.UserService;
import com.selrario.app.utils.Navigator;

import backend.Backend;
import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class PersonalSettingActivityTest {

    /**
     * Reaches the screen through the Mine tab's personal entry, logged in as the given phone.
     */
    private PersonalSettingActivity open(String phone) throws Exception {
        MainActivity main = Drive.toMine(phone);
        main.findViewById(R.id.iv_mine_personal).performClick();
        return Drive.next(main, 5000);
    }

    /**
     * Joins the backend nickname and head image with "|" so one assertion covers both fields. An
     * empty image leaves a trailing "|".
     */
    private static String stored(String uid) {
        return Backend.start().user(uid).get("unickname").getAsString() + "|" + Backend.start().user(uid).get("uheadimg").getAsString();
    }

    @Test
    public void nicknameChangeShownOnReturn() throws Exception {
        PersonalSettingActivity personal = open("13800000011");
        personal.findViewById(R.id.rl_personal_nickname).performClick();
        ChangeInfoActivity change = Drive.next(personal, 5000);
        ((EditText) change.findViewById(R.id.et_change)).setText("新名字");
        change.findViewById(R.id.tv_change_save).performClick();
        // Saving updates the stored user asynchronously, and the wait returns true once the new
        // nickname arrives.
        assertTrue(Drive.until(() -> "新名字".equals(AppPreferences.getInstance().getUserInfo().getNickName()), 5000));
        change.findViewById(R.id.iv_personal_back).performClick();
        // Simulates the child screen returning RESULT_OK so the settings screen refreshes its
        // nickname row.
        shadowOf(personal).receiveResult(change.getIntent(), Activity.RESULT_OK, null);
        assertEquals("新名字", ((TextView) personal.findViewById(R.id.tv_personal_nickname)).getText().toString());
        // Only the nickname changed, and the backend head image is still empty.
        assertEquals("新名字|", stored(AppPreferences.getInstance().getUserInfo().getUserId()));
    }

    @Test
    public void avatarPickedCroppedAndUploaded() throws Exception {
        PersonalSettingActivity personal = open("13800000013");
        // Camera and storage permissions are granted up front so the avatar flow does not stop to
        // ask.
        shadowOf(personal.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File png = new File(personal.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 400 by 300 PNG gives the cropper an image it can decode.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        personal.findViewById(R.id.rl_header).performClick();
        Drive.run(100);
        shadowOf(personal.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_picture).performClick();
        // The picture option starts a picker for a result. Answering it with the file URI opens
        // CropperActivity.
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        CropperActivity crop = Drive.next(personal, 5000);
        Drive.run(300);
        crop.findViewById(R.id.btn_usephoto).performClick();
        assertTrue(Drive.until(crop::isFinishing, 5000));
        // The cropper's own result intent goes back under a CropperActivity component, and that is
        // what starts the upload.
        shadowOf(personal).receiveResult(new Intent().setComponent(new ComponentName(personal, CropperActivity.class)),
                Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The upload has finished once the saved head image is a URL containing "/files/".
        assertTrue(Drive.until(() -> AppPreferences.getInstance().getUserInfo().getHeadImg().contains("/files/"), 5000));
        String uid = AppPreferences.getInstance().getUserInfo().getUserId();
        // The nickname is untouched, and the backend holds the same image URL as the app.
        assertEquals("用户0013|" + AppPreferences.getInstance().getUserInfo().getHeadImg(), stored(uid));
    }

    @Test
    public void logoutClearsUser() throws Exception {
        PersonalSettingActivity personal = open("13800000012");
        // A saved search key shows that logout wipes search history as well as the user.
        AppPreferences.getInstance().saveSearchKey("画");
        personal.findViewById(R.id.tv_exit).performClick();
        // tv_update_now is the confirm button of the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_now).performClick();
        assertTrue(personal.isFinishing());
        assertFalse(LoginChecker.isLoggedIn());
        assertTrue(AppPreferences.getInstance().getSearchKeys().isEmpty());
    }

    @Test
    public void wechatUnbindAsksThenUnbinds() throws Exception {
        MainActivity main = Drive.toMain();
        // what a WeChat sign-in stores: a user bound to WeChat
        UserInfo user = HttpUtils.getInstance(main).createService(UserService.class)
                .loginByOther("2", "微信用户", "", "openid-unbind").toBlocking().first().getContent();
        AppPreferences.getInstance().saveUserInfo(user);
        // A package named com.tencent.mm is registered so the app finds the client installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(main.getPackageManager()).installPackage(wechat);
        Navigator.openPersonalSetting(main);
        PersonalSettingActivity settings = Drive.next(main, 5000);
        TextView state = settings.findViewById(R.id.tv_bind_wechat);
        // The bound state loads asynchronously after the screen opens.
        assertTrue(Drive.until(() -> "已绑定".equals(state.getText().toString()), 5000));
        settings.findViewById(R.id.rl_bind_wechat).performClick();
        // Confirming in the dialog unbinds, and the label flips to 未绑定.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_now).performClick();
        assertTrue(Drive.until(() -> "未绑定".equals(state.getText().toString()), 5000));
        settings.finish();
        Navigator.openPersonalSetting(main);
        // Reopening and waiting 1000 shows the unbound state is read back, not only set on the old
        // screen.
        TextView reopened = ((PersonalSettingActivity) Drive.next(main, 5000)).findViewById(R.id.tv_bind_wechat);
        Drive.run(1000);
        assertEquals("未绑定", reopened.getText().toString());
    }
}
