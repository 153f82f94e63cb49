package com.selrario.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Drive;
import start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunFetchesTheKeyAndShowsTheGuide() throws Exception {
        backend.Backend.start();
        AppPreferences.getInstance().clearAll();
        Activity guide = Drive.next(StartApp.launch(), 20000);
        assertTrue(guide instanceof GuideActivity);
        assertEquals(DateUtils.getToday(), AppPreferences.getInstance().getString("api_date", null));
        assertNotNull(AppPreferences.getInstance().getString("apiKey", null));
        assertTrue(AppPreferences.getInstance().getBoolean("is_version_for_300", false));
    }

    @Test
    public void laterRunOpensMainOnTheTechnologyTab() throws Exception {
        MainActivity main = Drive.toMain();
        assertNotNull(main);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.technology_layout)).isChecked());
    }
}
