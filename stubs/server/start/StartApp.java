// The start: runs the app as its users run it here. It starts the backend replacement on 127.0.0.1, points the app at
// it, launches the manifest's launcher activity in Robolectric (which creates the manifest's application first), lets
// the looper and the clock run through the guide to the main screen, and writes a picture of each screen.
// Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.selrario.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        backend.Backend.start();
        Activity activity = launch();
        for (int screen = 0; activity != null && screen < 5; screen++) {
            String name = activity.getClass().getSimpleName();
            System.out.println("reached " + name);
            if (name.equals("MainActivity")) {
                Drive.run(3000);
                System.out.println("picture " + Drive.picture(activity, name));
                return;
            }
            if (name.equals("GuideActivity")) {
                ViewPager pager = activity.findViewById(R.id.viewPager);
                for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                    pager.setCurrentItem(i);
                    Drive.run(300);
                }
                System.out.println("picture " + Drive.picture(activity, name));
                tapLastPage(pager);
            } else {
                System.out.println("picture " + Drive.picture(activity, name));
            }
            activity = Drive.next(activity, 20000);
        }
        throw new AssertionError("the main screen was not reached");
    }

    /** The launcher activity of the manifest, started with its launch intent. */
    public static Activity launch() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tapLastPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View clickable = pager.getChildAt(i).findViewById(R.id.rl_guide_bg);
            if (clickable != null && clickable.hasOnClickListeners()) {
                clickable.performClick();
            }
        }
    }
}
