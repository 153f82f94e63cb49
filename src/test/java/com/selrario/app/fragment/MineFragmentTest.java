/*
 * Checks the Mine tab for a signed-in user: the header name, the points text, the tool grid, and
 * the about, active and class entries, each of which starts its own activity. Drive.toMine takes a
 * phone number, and the expected display name pairs with its last four digits, so 13800000021 goes
 * with 用户0021. Each test uses its own number.
 */
package com.selrario.app.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.activity.MineClassActivity;
import com.selrario.app.activity.MineWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void mineTabFilledForLoggedInUser() throws Exception {
        MainActivity main = Drive.toMine("13800000021");
        LinearLayout tools = main.findViewById(R.id.ll_mine_tool);
        // The grid fills later than the tab itself, so the test waits until it holds two tools
        // before checking anything; the second tool is expected to be the video entry.
        Drive.until(() -> tools.getChildCount() == 2, 5000);
        assertEquals("用户0021", ((TextView) main.findViewById(R.id.tv_head_name)).getText().toString());
        assertEquals(main.getString(R.string.points, "0"), ((TextView) main.findViewById(R.id.tv_mine_points_num)).getText().toString());
        assertEquals("推荐视频", ((TextView) tools.getChildAt(1).findViewById(R.id.tv_grid)).getText().toString());
        main.findViewById(R.id.tv_mine_about).performClick();
        MineWebActivity web = Drive.next(main, 5000);
        // Waiting for the share icon to leave VISIBLE lets the about page finish its setup before
        // its URL is read, because the about page is expected to offer no share.
        Drive.until(() -> web.findViewById(R.id.iv_web_share).getVisibility() != View.VISIBLE, 5000);
        // Here the URL carries a uid query, unlike the banner path, which loads page/gmabout with
        // no uid.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().contains("page/gmabout?uid="));
        main.findViewById(R.id.tv_mine_class).performClick();
        MineClassActivity classes = Drive.next(main, 5000);
        // The result of until is asserted here, unlike the grid wait above. A new user has no
        // classes, so the empty notice must appear.
        assertTrue(Drive.until(() -> classes.findViewById(R.id.tv_mine_noclass).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void activePageWithShareShowsItAndOpensSharePopup() throws Exception {
        MainActivity main = Drive.toMine("13800000022");
        main.findViewById(R.id.tv_mine_active).performClick();
        MineWebActivity web = Drive.next(main, 5000);
        WebView page = web.findViewById(R.id.webview);
        // The page loads only after the activity has finished its setup, so the test waits for a
        // non-null last URL before matching its path.
        assertTrue(Drive.until(() -> shadowOf(page).getLastLoadedUrl() != null, 5000));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("page/gma?uid="));
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_web_share).getVisibility());
        web.findViewById(R.id.iv_web_share).performClick();
        Drive.run(300);
        String[] roots = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
        assertTrue(android.view.WindowManagerGlobal.getInstance().getRootView(roots[roots.length - 1]).findViewById(R.id.tv_share_wechat).isShown());
    }
}
