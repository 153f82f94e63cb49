/*
 * Signs in through the other-platform login to get a user with an empty phone, stores that user,
 * and posts a comment on a news detail so that the bind-phone popup appears. The test then enters
 * a phone number, requests an SMS code, reads that code from the test backend and confirms.
 * Finally it checks that both the local preferences and the backend user record now hold the
 * phone.
 */
package com.selrario.app.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.activity.NewsDetailActivity;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.net.HttpUtils;
import com.selrario.app.net.api.UserService;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class BindPhonePopupTest {

    @Test
    public void aUserWithoutPhoneBindsOneAtTheCommentGate() throws Exception {
        MainActivity main = Drive.toMain();
        // what a sign-in on another platform stores: a user with no phone
        UserInfo user = HttpUtils.getInstance(main).createService(UserService.class)
                .loginByOther("1", "微信用户", "", "openid-bind").toBlocking().first().getContent();
        assertEquals("", user.getPhone());
        AppPreferences.getInstance().saveUserInfo(user);
        Navigator.openNewsDetail(main, "1");
        NewsDetailActivity detail = Drive.next(main, 5000);
        Drive.run(1000);
        detail.findViewById(R.id.tv_news_comment).performClick();
        Drive.run(300);
        // The comment box is a DialogFragment added under the tag comment; its view holds the text
        // field and the send button.
        View box = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("comment")).getView();
        ((EditText) box.findViewById(R.id.et_dialog_comment)).setText("好");
        box.findViewById(R.id.tv_dialog_comment_ensure).performClick();
        Drive.run(300);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's views are reached by position: child 1 is the phone field, child 2 a row
        // with the code field followed by the send-code button, and child 3 the confirm button. A
        // change to that layout breaks these casts.
        ViewGroup root = (ViewGroup) popup.getContentView();
        EditText phone = (EditText) root.getChildAt(1);
        ViewGroup codeRow = (ViewGroup) root.getChildAt(2);
        phone.setText("13900000077");
        codeRow.getChildAt(1).performClick();
        // The code is taken from the backend once it holds a code for that number.
        Drive.until(() -> backend.Backend.start().smsCode("13900000077") != null, 5000);
        ((EditText) codeRow.getChildAt(0)).setText(backend.Backend.start().smsCode("13900000077"));
        root.getChildAt(3).performClick();
        // The popup closing marks the end of the bind, and only after that are the stored user and
        // the backend record compared.
        Drive.until(() -> !popup.isShowing(), 5000);
        assertEquals("13900000077", AppPreferences.getInstance().getUserInfo().getPhone());
        assertEquals("13900000077", backend.Backend.start().user(user.getUserId()).get("uphone").getAsString());
    }
}
