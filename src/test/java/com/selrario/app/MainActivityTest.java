/*
 * Robolectric tests that drive MainActivity through tab switching, the home feed, renewal of a
 * stale API key and the daily draw popup, each starting from Drive.toMain(). The helper loggedIn
 * replays the login round trip: the mine tab launches IndexActivity for a result, that activity is
 * built and signed in with a phone number, and RESULT_OK is fed back to main. Tests move time
 * forward with Drive.run and poll with Drive.until. The AppPreferences singleton and the user
 * records read through backend.Backend are shared state that the assertions read.
 */
package com.selrario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selrario.app.activity.IndexActivity;
import com.selrario.app.activity.NewsDetailActivity;
import com.selrario.app.activity.WebActivity;
import com.selrario.app.presenter.AppInitPresenter2;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.IndexedObject;
import com.selrario.app.utils.RxBus;
import com.selrario.app.view.LuckDrawPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.Drive;
import start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fragment that is found but hidden counts as not shown, so the check holds whether tabs are
     * swapped by hide/show or by add/remove.
     */
    private static boolean shown(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }

    private static MainActivity loggedIn(MainActivity main, String phone) {
        // While logged out, the mine tab must not open its fragment but start IndexActivity for a
        // result with request code 1000.
        main.findViewById(R.id.mine_layout).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(IndexActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1000, login.requestCode);
        // Robolectric records a start-for-result in the plain started-activity queue as well, so
        // this drains it and later getNextStartedActivity calls see only newer starts.
        shadowOf(main).getNextStartedActivity();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, login.intent).setup().get();
        Drive.login(index, phone);
        // Delivers the result as the system would on return; Robolectric matches it to request
        // code 1000 through the same intent.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        Drive.run(500);
        return main;
    }

    @Test
    public void tabsSwitchAndMineAsksForLoginFirst() throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.news_layout).performClick();
        Drive.run(300);
        assertTrue(shown(main, "newsFragment"));
        // The first mine click leads to login; only the second one, after signing in, must show
        // mineFragment.
        loggedIn(main, "13900001101");
        main.findViewById(R.id.mine_layout).performClick();
        Drive.run(300);
        assertTrue(shown(main, "mineFragment"));
        assertTrue(((RadioButton) main.findViewById(R.id.mine_layout)).isChecked());
        // A bus message under AppInitPresenter2's name, not a click, must move the selection to
        // the video tab and check its radio button.
        RxBus.getInstance().dispatch(AppInitPresenter2.class.getName(), new IndexedObject(3, 1));
        Drive.run(300);
        assertTrue(shown(main, "videoFragment"));
        assertTrue(((RadioButton) main.findViewById(R.id.video_layout)).isChecked());
        // The first back press only shows the exit toast; the second one finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeFeedComesFromTheBackendAndOpensDetails() throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.index_layout).performClick();
        Drive.run(300);
        RecyclerView news = main.findViewById(R.id.rcv_index_news);
        // The feed loads asynchronously: wait up to 10 s for a first item, then run one more
        // second so that all four items are in before counting.
        assertTrue(Drive.until(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0, 10000));
        Drive.run(1000);
        assertEquals(4, news.getAdapter().getItemCount());
        assertTrue(((TextView) main.findViewById(R.id.tv_index_vod_title)).getText().toString().endsWith("书法入门"));
        // Forces a measure and layout pass so that the recycler creates child views and
        // getChildAt(0) is not null.
        news.measure(1080, 1920);
        news.layout(0, 0, 1080, 1920);
        news.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("newsId"));
        // The ViewPager is the first child of the banner view; clicking the page at index 1 must
        // open WebActivity.
        ViewPager banners = (ViewPager) ((ViewGroup) main.getSupportFragmentManager().findFragmentByTag("indexFragment")
                .getView().findViewById(R.id.index_banner)).getChildAt(0);
        banners.getChildAt(1).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.iv_index_vod_pic).performClick();
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("vodId"));
    }

    @Test
    public void aStaleKeyIsRenewedAndTheHomeTabReloaded() throws Exception {
        MainActivity main = Drive.toMain();
        // Keeps the valid key, then stores "stale". The home tab must still load, and the stored
        // key must end up equal to the kept one.
        String key = AppPreferences.getInstance().getString("apiKey", null);
        AppPreferences.getInstance().putString2("apiKey", "stale");
        main.findViewById(R.id.index_layout).performClick();
        Drive.run(300);
        RecyclerView news = main.findViewById(R.id.rcv_index_news);
        assertTrue(Drive.until(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0, 10000));
        assertEquals(key, AppPreferences.getInstance().getString("apiKey", null));
    }

    @Test
    public void aDrawArrivingWhileTheWindowHasFocusIsShownAtOnce() throws Exception {
        MainActivity main = loggedIn(Drive.toMain(), "13900001103");
        // the window gets its focus as the system gives it, before the draw is asked for
        Object root = ReflectionHelpers.callInstanceMethod(main.getWindow().getDecorView(), "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(root, "windowFocusChanged", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        Drive.run(300);
        assertTrue(main.hasWindowFocus());
        // A stale key makes the news click go through key renewal, while the window already has
        // focus; the draw popup must show without a new focus change.
        AppPreferences.getInstance().putString2("apiKey", "stale");
        main.findViewById(R.id.news_layout).performClick();
        assertTrue(Drive.until(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup instanceof LuckDrawPopup && popup.isShowing();
        }, 10000));
        assertFalse(AppPreferences.getInstance().getBoolean("is_first_today", true));
    }

    @Test
    public void theDailyDrawAddsItsRewardToTheScore() throws Exception {
        loggedIn(Drive.toMain(), "13900001102");
        String uid = AppPreferences.getInstance().getString("userId", null);
        // The backend score before relaunch; once a fresh launch grants the draw, uscore grows,
        // and the difference is the reward.
        int before = Integer.parseInt(backend.Backend.start().user(uid).get("uscore").getAsString());
        MainActivity main = Drive.next(StartApp.launch(), 20000);
        assertTrue(Drive.until(() -> Integer.parseInt(backend.Backend.start().user(uid).get("uscore").getAsString()) > before, 10000));
        Drive.run(1000);
        int reward = Integer.parseInt(backend.Backend.start().user(uid).get("uscore").getAsString()) - before;
        // The locally stored score is read before focus arrives. With stored 100 and reward 5, the
        // stored value must become "105" once the popup is shown.
        int stored = Integer.parseInt(AppPreferences.getInstance().getString("score", null));
        // The focus change is what lets the popup show; before it, the reward is only on the
        // backend.
        main.onWindowFocusChanged(true);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertEquals(String.valueOf(stored + reward), AppPreferences.getInstance().getString("score", null));
        assertFalse(AppPreferences.getInstance().getBoolean("is_first_today", true));
    }
}
