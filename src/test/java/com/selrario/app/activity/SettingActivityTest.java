/*
 * Checks the settings screen reached from the Mine tab. It covers the device model and version
 * labels, the push switch persisted under "is_push_open", cache clearing and the link to rate the
 * app.
 */
package com.selrario.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static SettingActivity open(MainActivity main) {
        main.findViewById(R.id.iv_mine_setting).performClick();
        return Drive.next(main, 5000);
    }

    @Test
    public void pushSwitchStoredCacheClearedRatingAndDeviceShown() throws Exception {
        MainActivity main = Drive.toMine("13800000061");
        SettingActivity s = open(main);
        assertEquals(Build.MODEL, ((TextView) s.findViewById(R.id.tv_now_phone)).getText().toString());
        assertEquals("3.2.2", ((TextView) s.findViewById(R.id.tv_now_version)).getText().toString());
        ToggleButton push = s.findViewById(R.id.tb_setting_switch);
        assertTrue(push.isChecked());
        push.performClick();
        // The value is read with a default of true, so false must really have been written. A
        // freshly opened settings screen shows the switch off.
        assertFalse(AppPreferences.getInstance().getBoolean("is_push_open", true));
        assertFalse(((ToggleButton) open(main).findViewById(R.id.tb_setting_switch)).isChecked());
        push.performClick();
        assertTrue(AppPreferences.getInstance().getBoolean("is_push_open", false));
        // A file placed in the cache dir must be gone after clearing, and the clear_success toast
        // must show.
        File cached = new File(s.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        s.findViewById(R.id.tv_setting_clear).performClick();
        Drive.run(100);
        assertFalse(cached.exists());
        assertEquals(s.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
        // With activity checking on, the market intent has no handler and the no_app_market toast
        // shows. With checking off, the intent starts with the app's market URL.
        shadowOf(s.getApplication()).checkActivities(true);
        s.findViewById(R.id.rl_setting_like).performClick();
        Drive.run(100);
        assertEquals(s.getString(R.string.no_app_market), ShadowToast.getTextOfLatestToast());
        shadowOf(s.getApplication()).checkActivities(false);
        s.findViewById(R.id.rl_setting_like).performClick();
        Drive.run(100);
        assertEquals("market://details?id=com.selrario.app", shadowOf(s).getNextStartedActivity().getDataString());
    }
}
