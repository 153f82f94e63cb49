/*
 * Covers app start: a first run through SplashActivity to the guide, a later run to MainActivity,
 * and the retry dialog after a failed version check. It also covers the guide's permission request
 * and the way its last page opens MainActivity. StartApp.launch starts the splash screen, and
 * Drive.next returns whatever it opens. Backend.start is called first where no other helper does
 * so.
 */
package com.selrario.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.Drive;
import start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunFetchesTheKeyAndShowsTheGuide() throws Exception {
        backend.Backend.start();
        // Clearing every preference makes this run look like a first install.
        AppPreferences.getInstance().clearAll();
        Activity guide = Drive.next(StartApp.launch(), 20000);
        assertTrue(guide instanceof GuideActivity);
        // The first start stores today's date under "api_date", an apiKey and the
        // is_version_for_300 flag.
        assertEquals(DateUtils.getToday(), AppPreferences.getInstance().getString("api_date", null));
        assertNotNull(AppPreferences.getInstance().getString("apiKey", null));
        assertTrue(AppPreferences.getInstance().getBoolean("is_version_for_300", false));
    }

    @Test
    public void laterRunOpensMainOnTheTechnologyTab() throws Exception {
        MainActivity main = Drive.toMain();
        assertNotNull(main);
        // A normal start lands on the technology tab.
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.technology_layout)).isChecked());
    }

    @Test
    public void aFailedVersionCheckOffersARetryThatChecksAgain() throws Exception {
        Drive.toMain();
        String key = AppPreferences.getInstance().getString("apiKey", null);
        // A wrong key makes the version check fail, and the real key is kept so it can be
        // restored.
        AppPreferences.getInstance().putString2("apiKey", "stale");
        Activity splash = StartApp.launch();
        assertTrue(Drive.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("网络异常，请重试", ((TextView) dialog.findViewById(R.id.tv_dialog_update_desc)).getText().toString());
        // Putting the key back before tapping retry lets the second check pass and MainActivity
        // open.
        AppPreferences.getInstance().putString2("apiKey", key);
        dialog.findViewById(R.id.tv_update_now).performClick();
        assertTrue(Drive.next(splash, 20000) instanceof MainActivity);
    }

    @Test
    public void theGuideAsksForPermissionsAndItsLastPageOpensMain() throws Exception {
        backend.Backend.start();
        // isUpdate is set here to check that the guide passes it on to MainActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("isUpdate", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        // The guide asks for permissions on creation with request code 1.
        assertEquals(1, shadowOf(guide).getLastRequestedPermission().requestCode);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        int pages = pager.getAdapter().getCount();
        // There is one page per entry of R.array.app_guide.
        assertEquals(guide.getResources().obtainTypedArray(R.array.app_guide).length(), pages);
        pager.setCurrentItem(pages - 1);
        Drive.run(300);
        // The pager holds several page views at once. Only pages with a click listener are
        // clicked, so the tap reaches the one page that opens MainActivity.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i).findViewById(R.id.rl_guide_bg);
            if (page.hasOnClickListeners()) page.performClick();
        }
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The isUpdate extra is carried through, and the guide finishes.
        assertTrue(main.getBooleanExtra("isUpdate", false));
        assertTrue(guide.isFinishing());
    }
}
