// The start's and the tests' driver: runs the app's looper and clock as Android would, and follows started activities.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.widget.EditText;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.activity.IndexActivity;
import com.selrario.app.utils.AppPreferences;

import org.robolectric.Robolectric;

/**
 * Moves the app's activities forward under Robolectric by building each newly started activity
 * from the intent its caller sent, and keeps the latest MainActivity so the next toMain can tear
 * it down before launching again.
 */
public final class Drive {
    private static org.robolectric.android.controller.ActivityController<?> main;

    private Drive() {
    }

    /** Runs the main looper (and the clock, step by step) until the condition holds; false on timeout. */
    public static boolean until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            // Each pass moves the looper's clock forward 50 ms while only about 20 ms of real time
            // pass, so posted delays fire sooner than on a device, where that clock follows real
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Lets the clock run for the given time, the network answering meanwhile. */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        until(() -> System.currentTimeMillis() > end, ms + 1000);
    }

    /** Waits for the activity to start another one, then creates, starts and resumes it with the intent it was given. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, long timeoutMs) {
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null, timeoutMs);
        if (started[0] == null || started[0].getComponent() == null) return null;
        try {
            Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            // Unlike Android, the calling activity is not paused or stopped here; it stays resumed
            // beside the new one.
            org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, started[0]).setup();
            if (c.get() instanceof MainActivity) main = c;
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a PNG picture of the activity's window under target/screens. */
    public static File picture(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080, h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A later run (guide already seen): from the launcher through the splash (which fetches the day's key) to main. */
    public static MainActivity toMain() throws Exception {
        // a test that ended right after a click left butterknife's click guard shut (its re-enable was still queued)
        java.lang.reflect.Field guard = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.setBoolean(null, true);
        freshStorage();
        backend.Backend.start();
        org.robolectric.android.controller.ActivityController<?> last = main;
        main = null;
        // the last test's main: its onDestroy drops its bus subscriptions; its window may belong to that test's looper
        if (last != null) try {
            last.pause().stop().destroy();
        } catch (IllegalStateException e) {
            // the window's removal failed after onDestroy ran
        }
        AppPreferences.getInstance().clearAll();
        AppPreferences.getInstance().putBoolean2("is_version_for_300", true);
        Activity splash = StartApp.launch();
        MainActivity main = next(splash, 20000);
        until(() -> false, 1500);
        return main;
    }

    /** FileProvider keeps the roots it resolved for an earlier test's storage: each test has its own. */
    private static void freshStorage() throws Exception {
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** From the start to the mine tab, logged in with the phone through the login screen the mine tab opens. */
    public static MainActivity toMine(String phone) throws Exception {
        MainActivity main = toMain();
        main.findViewById(R.id.mine_layout).performClick();
        login(next(main, 5000), phone);
        main.findViewById(R.id.mine_layout).performClick();
        run(300);
        return main;
    }

    /** Logs in on the login screen the way a user does, with the code the backend sent to the phone. */
    public static void login(IndexActivity index, String phone) {
        ((EditText) index.findViewById(R.id.et_index_phone)).setText(phone);
        index.findViewById(R.id.tv_index_time).performClick();
        until(() -> backend.Backend.start().smsCode(phone) != null, 10000);
        ((EditText) index.findViewById(R.id.et_index_code)).setText(backend.Backend.start().smsCode(phone));
        index.findViewById(R.id.tv_index_login).performClick();
        until(index::isFinishing, 10000);
    }
}
