/*
 * Runs the in-app update end to end. The installed versionCode is set to 321 and the update dialog
 * is expected at launch. Its "update now" button must start UpdateVersionService, which the test
 * builds and starts by hand from the recorded intent. The service must leave the downloaded
 * package under the app's external "apk" dir and start a single installer with the APK MIME type
 * through the provider authority.
 */
package com.selrario.app.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class UpdateVersionServiceTest {

    @Test
    public void aNewerVersionIsDownloadedFromTheBackendAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the installed versionCode before MainActivity launches, so the version check sees
        // 321.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 321;
        // a device's layout: the app's external files dir lies under the external storage
        ShadowEnvironment.setExternalStorageDirectory(new File(app.getExternalFilesDir(null).getPath().replaceFirst("/Android/.*", "")).toPath());
        MainActivity main = Drive.toMain();
        Drive.until(() -> ShadowDialog.getLatestDialog() != null, 5000);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_dialog_update_desc)).getText().toString());
        dialog.findViewById(R.id.tv_update_now).performClick();
        Intent[] started = new Intent[1];
        // Robolectric only records startService, so the intent is taken from main's shadow and the
        // service is run here with startId 1.
        Drive.until(() -> (started[0] = shadowOf(main).getNextStartedService()) != null, 5000);
        Robolectric.buildService(UpdateVersionService.class, started[0]).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        // Other activity starts may be queued first, so the queue is drained until an ACTION_VIEW
        // intent comes out.
        Drive.until(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()), 10000);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("bjqpgame.onlineg.jghyqp.provider", install[0].getData().getAuthority());
        File apk = new File(app.getExternalFilesDir("apk"), "artv_selrario.apk");
        // The file must hold exactly the bytes the backend serves.
        assertArrayEquals("selrario update package".getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
        Drive.run(1000);
        // One more second must not queue a second installer start.
        assertNull("the installer starts once", shadowOf(app).getNextStartedActivity());
    }
}
