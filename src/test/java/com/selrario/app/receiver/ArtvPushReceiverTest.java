/*
 * Sends push broadcasts to the app and follows the launcher badge count and the activity that a
 * notification click starts. Launcher records each change_badge call into the static badge field,
 * so the test can read the count the receiver wrote without a device. The faked task list puts a
 * launcher on top with the app's own task behind it, which is the background case named in the
 * test.
 */
package com.selrario.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.selrario.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class ArtvPushReceiverTest {
    /**
     * Starts at -1, so any value of 0 or above can only come from a change_badge call.
     */
    static int badge = -1;

    /** The launcher's badge provider, as a device's launcher has it. */
    public static class Launcher extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Other method names are ignored, and for change_badge the extras must not be null.
            if (method.equals("change_badge")) badge = extras.getInt("badgenumber");
            return null;
        }

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    static ActivityManager.RunningTaskInfo task(String pkg) {
        ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
        // Only topActivity is set; its package alone tells the app's task apart from the
        // launcher's.
        t.topActivity = new ComponentName(pkg, pkg + ".Top");
        return t;
    }

    @Test
    public void aMessageRaisesTheBadgeAndItsClickOpensMainInTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers Launcher under the authority that the app's badge code calls, so Launcher's
        // call() receives the count.
        Robolectric.setupContentProvider(Launcher.class, "com.huawei.android.launcher.settings");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Arrays.asList(task("com.android.launcher"), task(app.getPackageName())));
        Intent arrived = new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").setPackage(app.getPackageName());
        app.sendBroadcast(arrived);
        Drive.run(200);
        // Each arrival adds one, giving 1 after the first and 2 after the second. A received
        // message with notified set to true then resets the count to 0 and starts MainActivity,
        // and the next arrival counts up again from 1.
        assertEquals(1, badge);
        app.sendBroadcast(arrived);
        Drive.run(200);
        assertEquals(2, badge);
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName()).putExtra("notified", true));
        Drive.run(200);
        assertEquals(0, badge);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        app.sendBroadcast(arrived);
        Drive.run(200);
        assertEquals(1, badge);
    }
}
