/*
 * Exercises the login screen reached from the mine tab. A phone plus the code issued by the
 * backend logs in and closes the screen. A missing phone, a short phone, a wrong code or a
 * third-party attempt each end in a toast, with the user still logged out and the screen open.
 */
package com.selrario.app.activity;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void loginWithBackendCode() throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.mine_layout).performClick();
        IndexActivity index = Drive.next(main, 5000);
        // No WeChat or QQ here: the third-party row is hidden, the phone form is not.
        assertFalse(index.findViewById(R.id.ll_index_login).isShown());
        assertTrue(index.findViewById(R.id.et_index_phone).isShown());
        assertTrue(index.findViewById(R.id.tv_index_login).isShown());
        Drive.login(index, "13800000001");
        assertTrue(index.isFinishing());
        assertEquals("13800000001", AppPreferences.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void mistakesAndOtherPlatformStopLogin() throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.mine_layout).performClick();
        IndexActivity index = Drive.next(main, 5000);
        ((EditText) index.findViewById(R.id.et_index_code)).setText("123456");
        // Only the code is filled and the phone is empty, so login stops at the phone_null check.
        index.findViewById(R.id.tv_index_login).performClick();
        assertEquals(index.getString(R.string.phone_null), ShadowToast.getTextOfLatestToast());
        ((EditText) index.findViewById(R.id.et_index_phone)).setText("1380000002");
        // The number set just above has ten digits, one short of a valid phone, so asking for a
        // code fails with phone_error.
        Drive.run(50);
        index.findViewById(R.id.tv_index_time).performClick();
        assertEquals(index.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        ((EditText) index.findViewById(R.id.et_index_phone)).setText("13800000002");
        Drive.run(50);
        // The phone is now valid, but the code is still the typed one rather than the backend's,
        // so the backend must answer with the code-error toast.
        index.findViewById(R.id.tv_index_login).performClick();
        Drive.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The third-party icon is tapped even though its row is hidden; this must end in
        // auth_failed, with no login.
        index.findViewById(R.id.iv_index_wechat).performClick();
        Drive.until(() -> index.getString(R.string.auth_failed).equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals(index.getString(R.string.auth_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(LoginChecker.isLoggedIn());
        assertFalse(index.isFinishing());
    }
}
