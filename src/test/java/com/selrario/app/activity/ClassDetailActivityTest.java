/*
 * Robolectric tests of the class detail screen: reaching it from the main screen, login-gated
 * liking, collecting and paying, playing a lesson to its end, and posting and paging comments.
 * open and openLoggedIn build the screen for a class id and clear earlier started intents, so each
 * assertion sees only what its own tap starts. Taps go through click, so the looper runs queued
 * posts before checks. Results that come back from the network are awaited with Drive.until, and
 * results between activities are handed back by hand through receiveResult.
 */
package com.selrario.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.net.HttpUtils;
import com.selrario.app.net.api.EducationApi;
import com.selrario.app.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class ClassDetailActivityTest {

    /** Clicks, then lets the looper run the click's posts (butterknife re-enables clicks through one). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a class directly with isPlay false and waits until its lessons list has items. It then
     * drains every started intent, so the test's next getNextStartedActivity sees only what the
     * test triggers.
     */
    private static ClassDetailActivity open(Activity from, String classId) {
        Intent intent = new Intent(from, ClassDetailActivity.class).putExtra("classId", classId).putExtra("isPlay", false);
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        RecyclerView lessons = detail.findViewById(R.id.rcv_edu_class);
        assertTrue(Drive.until(() -> lessons.getAdapter().getItemCount() > 0, 10000));
        while (shadowOf(detail).getNextStartedActivity() != null) ;
        return detail;
    }

    @Test
    public void classListOpensDetailWithLessons() throws Exception {
        MainActivity main = Drive.toMain();
        ViewPager pager = main.findViewById(R.id.vp_news);
        RecyclerView hot = main.findViewById(R.id.rcv_live_recommond);
        assertTrue(Drive.until(() -> hot.getChildCount() > 0, 10000));
        // The hot list must have rows before the more button is tapped; the tap must move the
        // pager to page 1, whose column list holds 2 entries.
        click(main.findViewById(R.id.iv_live_more));
        assertTrue(Drive.until(() -> pager.getCurrentItem() == 1, 3000));
        RecyclerView column = main.findViewById(R.id.rcv_child_tab);
        assertTrue(Drive.until(() -> column.getAdapter().getItemCount() == 2, 5000));
        click(hot.getChildAt(0));
        ClassDetailActivity detail = Drive.next(main, 10000);
        RecyclerView lessons = detail.findViewById(R.id.rcv_edu_class);
        assertTrue(Drive.until(() -> lessons.getChildCount() > 1, 10000));
        assertTrue(((TextView) detail.findViewById(R.id.tv_edu_detail_title)).getText().toString().contains("课"));
        // A like disables its button, so the test waits for it to become disabled.
        click(detail.findViewById(R.id.tv_edu_zan));
        assertTrue(Drive.until(() -> !detail.findViewById(R.id.tv_edu_zan).isEnabled(), 5000));
        click(detail.findViewById(R.id.iv_edu_introduce));
        IntroduceDetailActivity intro = Drive.next(detail, 5000);
        ShadowWebView web = Shadow.extract(intro.findViewById(R.id.webview));
        assertTrue(Drive.until(() -> web.getLastLoadDataWithBaseURL() != null, 5000));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("课程介绍"));
        // Tapping another lesson starts a new detail screen and finishes this one.
        click(lessons.getChildAt(1));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void paidLessonAsksForLoginThenShowsThePayPanel() throws Exception {
        MainActivity main = Drive.toMain();
        ClassDetailActivity detail = open(main, "4");
        // Class 4 costs ¥99; the order screen later receives the price as the bare number.
        assertEquals("¥99", ((TextView) detail.findViewById(R.id.tv_edu_money)).getText().toString());
        // While logged out, the bottom bar opens the login screen.
        click(detail.findViewById(R.id.ll_edu_bottom));
        IndexActivity index = Drive.next(detail, 5000);
        Drive.login(index, "13800130001");
        TextView collect = detail.findViewById(R.id.tv_edu_collect);
        click(collect);
        // After login, collecting turns the label's text to c347776.
        assertTrue(Drive.until(() -> collect.getCurrentTextColor() == detail.getResources().getColor(R.color.c347776), 5000));
        click(detail.findViewById(R.id.ll_edu_bottom));
        // Once logged in, the same bottom bar shows the pay panel.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_vod_pay).getVisibility());
        click(detail.findViewById(R.id.tv_pay_ensure));
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("99", order.getStringExtra("price"));
    }

    @Test
    public void tapsOnAClassWhoseDetailFailsDoNothingAndTheScreenCloses() throws Exception {
        MainActivity main = Drive.toMain();
        // Built by hand rather than through open, because open waits for lessons; here the detail
        // fails, so the test only lets 500 ms run.
        Intent intent = new Intent(main, ClassDetailActivity.class).putExtra("classId", "999").putExtra("isPlay", false);
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        Drive.run(500);
        click(detail.findViewById(R.id.tv_edu_zan));
        click(detail.findViewById(R.id.iv_edu_detail_share));
        click(detail.findViewById(R.id.iv_edu_detail_more));
        // The three taps must not throw, and the screen must be finishing afterwards.
        assertTrue(detail.isFinishing());
    }

    /**
     * Starts playback from the bottom bar, then advances the main looper by 61 s, enough for the
     * lesson to end and show the finish view. A further 6 s lets whatever follows the finish run.
     */
    private static ClassDetailActivity playToTheEnd(MainActivity main, String classId) {
        ClassDetailActivity detail = open(main, classId);
        click(detail.findViewById(R.id.ll_edu_bottom));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_vod_finish).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return detail;
    }

    @Test
    public void freeLessonOfAPaidCoursePlaysThenTheNextOpensOrTheLastToasts() throws Exception {
        MainActivity main = Drive.toMain();
        // Class 3's next lesson is 4, opened with isPlay true. Class 2 has no next lesson, so
        // nothing starts and a toast shows instead.
        Intent next = shadowOf(playToTheEnd(main, "3")).getNextStartedActivity();
        assertEquals("4", next.getStringExtra("classId"));
        assertTrue(next.getBooleanExtra("isPlay", false));
        assertNull(shadowOf(playToTheEnd(main, "2")).getNextStartedActivity());
        assertEquals("已是最后一课", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Tapping send-comment while logged out opens the login screen; after logging in there, the
     * detail screen is still open.
     */
    private static ClassDetailActivity openLoggedIn(String classId, String phone) throws Exception {
        ClassDetailActivity detail = open(Drive.toMain(), classId);
        click(detail.findViewById(R.id.tv_edu_send_comment));
        Drive.login(Drive.next(detail, 5000), phone);
        return detail;
    }

    @Test
    public void commentWithPictureIsPostedThenListed() throws Exception {
        ClassDetailActivity detail = openLoggedIn("1", "13800130002");
        click(detail.findViewById(R.id.tv_edu_send_comment));
        EduCommentEditActivity edit = Drive.next(detail, 5000);
        // Submitting empty content only shows a toast.
        click(edit.findViewById(R.id.tv_dialog_comment_ensure));
        assertEquals("请输入评论内容或上传图片", ShadowToast.getTextOfLatestToast());
        // Granting these up front lets the picture popup go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(edit.findViewById(R.id.iv_edu_img1));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_picture).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Writes a real 20x20 PNG to the cache and returns its Uri as the picked image. The file's
        // bytes must be unchanged afterwards, and the second image slot must appear.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] picked = Files.readAllBytes(file.toPath());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertArrayEquals(picked, Files.readAllBytes(file.toPath()));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_edu_img2).getVisibility());
        ((EditText) edit.findViewById(R.id.et_edu_comment)).setText("好课");
        click(edit.findViewById(R.id.tv_dialog_comment_ensure));
        assertTrue(Drive.until(edit::isFinishing, 10000));
        // Robolectric does not pass a finished activity's result back, so the test hands the edit
        // screen's result code to the detail screen itself.
        shadowOf(detail).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        RecyclerView comments = detail.findViewById(R.id.rcv_edu_comment);
        assertTrue(Drive.until(() -> comments.getAdapter().getItemCount() == 1, 10000));
        click(detail.findViewById(R.id.tv_edu_comment_num));
        ClassCommentActivity all = Drive.next(detail, 5000);
        RecyclerView listed = all.findViewById(R.id.rcv_comment);
        assertTrue(Drive.until(() -> listed.getChildCount() == 1, 10000));
        // The listed comment shows its image block, and tapping the image opens a preview popup.
        assertEquals(View.VISIBLE, listed.getChildAt(0).findViewById(R.id.ll_edu_comment).getVisibility());
        click(listed.getChildAt(0).findViewById(R.id.iv_edu_img1));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void allCommentsLoadTheNextPageOnScroll() throws Exception {
        ClassDetailActivity detail = openLoggedIn("6", "13800130003");
        String uid = AppPreferences.getInstance().getUserInfo().getUserId();
        EducationApi edu = HttpUtils.getInstance(detail).createService(EducationApi.class);
        // Posts 21 comments straight through the API, blocking on each, which is one more than the
        // first page the list shows.
        for (int i = 0; i < 21; i++) edu.addClassComment("6", "评" + i, uid, "", "", "", "").toBlocking().first();
        click(detail.findViewById(R.id.tv_edu_comment_num));
        RecyclerView list = ((ClassCommentActivity) Drive.next(detail, 5000)).findViewById(R.id.rcv_comment);
        // The first page holds 20 comments; scrolling to its last row must load the 21st.
        assertTrue(Drive.until(() -> list.getAdapter().getItemCount() == 20, 10000));
        list.scrollToPosition(19);
        assertTrue(Drive.until(() -> list.getAdapter().getItemCount() == 21, 10000));
    }
}
