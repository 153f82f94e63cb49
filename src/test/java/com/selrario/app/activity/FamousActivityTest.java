/*
 * Robolectric tests of the artist pages: the artist screen with its lists and links, login-gated
 * collecting, and the work detail with its image preview and save. Screens are opened through
 * Navigator, reached with Drive.next, and awaited with Drive.until until their network data is in.
 * Taps go through ClassDetailActivityTest.click, so queued posts run before each check.
 */
package com.selrario.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class FamousActivityTest {

    /**
     * Opens artist 1 through Navigator and waits for its name to load. It then drains started
     * intents, so later checks see only new starts.
     */
    private static FamousActivity open(MainActivity main) {
        Navigator.openFamous(main, "1");
        FamousActivity famous = Drive.next(main, 5000);
        TextView name = famous.findViewById(R.id.tv_famous_name);
        assertTrue(Drive.until(() -> name.getText().length() > 0, 10000));
        while (shadowOf(famous).getNextStartedActivity() != null) ;
        return famous;
    }

    @Test
    public void artistPageShowsItsLists() throws Exception {
        FamousActivity famous = open(Drive.toMain());
        assertEquals("王书家", ((TextView) famous.findViewById(R.id.tv_famous_name)).getText().toString());
        assertEquals("王书家简介", ((TextView) famous.findViewById(R.id.tv_famous_desc)).getText().toString());
        // Each of the four lists must hold data.
        for (int id : new int[]{R.id.rcv_famous_news, R.id.rcv_famous_vod, R.id.rcv_famous_live, R.id.rcv_famous_works})
            assertTrue(((RecyclerView) famous.findViewById(id)).getAdapter().getItemCount() > 0);
        RecyclerView works = famous.findViewById(R.id.rcv_famous_works);
        // Waits for laid-out rows before tapping the first work, which must start
        // FamousWorkActivity.
        Drive.until(() -> works.getChildCount() > 0, 3000);
        ClassDetailActivityTest.click(works.getChildAt(0));
        assertEquals(FamousWorkActivity.class.getName(), shadowOf(famous).getNextStartedActivity().getComponent().getClassName());
        ClassDetailActivityTest.click(famous.findViewById(R.id.iv_famous_introduce));
        IntroduceDetailActivity intro = Drive.next(famous, 5000);
        ShadowWebView web = Shadow.extract(intro.findViewById(R.id.webview));
        assertTrue(Drive.until(() -> web.getLastLoadDataWithBaseURL() != null, 5000));
        // The introduce screen loads the artist's HTML text unchanged into its WebView.
        assertEquals("<p>王书家生平</p>", web.getLastLoadDataWithBaseURL().data);
        ClassDetailActivityTest.click(famous.findViewById(R.id.iv_famous_news_more));
        FamousMoreActivity more = Drive.next(famous, 5000);
        RecyclerView news = more.findViewById(R.id.rcv_famore);
        assertTrue(Drive.until(() -> news.getAdapter().getItemCount() == 10, 5000));
    }

    @Test
    public void collectAsksForLoginThenFlipsTheIcon() throws Exception {
        FamousActivity famous = open(Drive.toMain());
        ClassDetailActivityTest.click(famous.findViewById(R.id.iv_famous_collect));
        // The first tap, while logged out, opens login; the second tap collects and swaps the icon
        // to ic_famous_collect.
        Drive.login(Drive.next(famous, 5000), "13800160001");
        ClassDetailActivityTest.click(famous.findViewById(R.id.iv_famous_collect));
        ImageView icon = famous.findViewById(R.id.iv_famous_collect);
        assertTrue(Drive.until(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_famous_collect, 10000));
    }

    /**
     * Native graphics mode makes Robolectric back bitmaps and canvas drawing with real pixels for
     * the image preview and save.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void workDetailShowsItsFields() throws Exception {
        MainActivity main = Drive.toMain();
        Navigator.openFamousWork(main, "1");
        FamousWorkActivity work = Drive.next(main, 5000);
        TextView title = work.findViewById(R.id.tv_works_title);
        assertTrue(Drive.until(() -> title.getText().length() > 0, 10000));
        // The number and size fields show the work's values with their No. prefix and cm unit.
        assertEquals("No.1", ((TextView) work.findViewById(R.id.tv_works_num)).getText().toString());
        assertEquals("68x136cm", ((TextView) work.findViewById(R.id.tv_works_rule)).getText().toString());
        ClassDetailActivityTest.click(work.findViewById(R.id.iv_works_img));
        android.widget.PopupWindow preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(preview.isShowing());
        // Saving from the preview popup must end with that toast.
        ClassDetailActivityTest.click(preview.getContentView().findViewById(R.id.iv_save_img));
        assertTrue(Drive.until(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
