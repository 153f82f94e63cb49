/*
 * Drives the app from the main screen into a web page opened from a banner, then checks the page
 * title, whether the share icon shows, the URL loaded into the WebView, back navigation through
 * web history and the share popup. openBanner is the shared path for both tests: it switches to a
 * tab, takes the banner ViewPager out of that tab's fragment, taps one of its pages and returns
 * the activity the tap started.
 */
package com.selrario.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /** From the start, the tab's banner page at the index, tapped. */
    private static WebActivity openBanner(int tab, String fragmentTag, int index) throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(tab).performClick();
        Drive.run(1500);
        View page = main.getSupportFragmentManager().findFragmentByTag(fragmentTag).getView();
        // The pager is taken as the first child of the index_banner view, so this cast holds only
        // while that view's layout puts the ViewPager first.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) page.findViewById(R.id.index_banner)).getChildAt(0);
        banner.getChildAt(index).performClick();
        return Drive.next(main, 3000);
    }

    @Test
    public void bannerOpensItsPageWithoutShareAndBackStepsThroughHistory() throws Exception {
        WebActivity web = openBanner(R.id.news_layout, "newsFragment", 0);
        assertEquals("展览公告", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
        assertEquals(View.INVISIBLE, web.findViewById(R.id.iv_web_share).getVisibility());
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webview));
        // The expected URL comes from the test backend's API base with api1/ swapped for the page
        // path, so host/api1/ becomes host/page/gmabout.
        assertEquals(backend.Backend.start().url().replace("api1/", "page/gmabout"), page.getLastLoadedUrl());
        // While canGoBack is true, the back icon must step the WebView back once and keep the
        // activity open; once it is false, the same tap has to finish the activity.
        page.setCanGoBack(true);
        web.findViewById(R.id.iv_web_back).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        Drive.run(100);
        web.findViewById(R.id.iv_web_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void homeBannerPageWithShareShowsItAndOpensSharePopup() throws Exception {
        // The home tab's second banner, at index 1, is expected to lead to a page that offers
        // sharing, unlike the news tab's first banner.
        WebActivity web = openBanner(R.id.index_layout, "indexFragment", 1);
        assertEquals("关于我们", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_web_share).getVisibility());
        web.findViewById(R.id.iv_web_share).performClick();
        Drive.run(300);
        // The share popup is looked up as the newest window root, so this relies on no other
        // window opening after the tap.
        String[] roots = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
        assertTrue(android.view.WindowManagerGlobal.getInstance().getRootView(roots[roots.length - 1]).findViewById(R.id.tv_share_wechat).isShown());
    }
}
