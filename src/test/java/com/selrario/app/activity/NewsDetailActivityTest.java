/*
 * Tests the news detail screen against the test backend: article content and counts, like and
 * collect toggles, sharing, and comment flows. The all-comments screen is covered with paging,
 * copying, liking, reporting and replying. Login-gated actions are checked by tapping while logged
 * out, completing the login screen with Drive.login, and tapping again.
 */
package com.selrario.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    /**
     * Opens item nid from any activity and waits for the scroll view to show. It then runs 1000
     * more so the lists and counts can fill in before the caller reads them.
     */
    private static NewsDetailActivity open(Activity from, String nid) {
        Navigator.openNewsDetail(from, nid);
        NewsDetailActivity d = Drive.next(from, 5000);
        Drive.until(() -> d.findViewById(R.id.scroll_news).getVisibility() == View.VISIBLE, 5000);
        Drive.run(1000);
        return d;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static RecyclerView comments(Activity a) {
        return a.findViewById(R.id.rcv_news_detail_comments);
    }

    /**
     * Taps the comment bar, finds the dialog by its tag comment, and confirms it with the given
     * text. The 1000 run afterwards gives the post and the list refresh time to finish.
     */
    private static void send(NewsDetailActivity d, String text) {
        d.findViewById(R.id.tv_news_comment).performClick();
        Drive.run(300);
        View box = ((DialogFragment) d.getSupportFragmentManager().findFragmentByTag("comment")).getView();
        ((EditText) box.findViewById(R.id.et_dialog_comment)).setText(text);
        box.findViewById(R.id.tv_dialog_comment_ensure).performClick();
        Drive.run(1000);
    }

    @Test
    public void articleShowsBodyCountsVideoAndRelatedListsAndLikesOnce() throws Exception {
        // Item 2 is expected to have its title, 15 views, a video, a body containing its marker
        // text, 4 recommended rows and 3 course rows.
        NewsDetailActivity d = open(Drive.toMain(), "2");
        assertEquals("篆刻资讯 2", text(d, R.id.tv_news_name));
        assertEquals("15", text(d, R.id.tv_news_detail_browse));
        assertEquals(View.VISIBLE, d.findViewById(R.id.custom_texture_view).getVisibility());
        assertTrue(shadowOf((android.webkit.WebView) d.findViewById(R.id.wv_news_detail)).getLastLoadDataWithBaseURL().data.contains("资讯正文 2"));
        assertEquals(4, ((RecyclerView) d.findViewById(R.id.rcv_recommond)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.rcv_edu)).getAdapter().getItemCount());
        String zan = text(d, R.id.tv_news_detail_zan_num);
        // A like raises the shown count by one and disables the counter, and reopening item 2
        // shows the same raised count.
        d.findViewById(R.id.tv_news_detail_like).performClick();
        Drive.run(500);
        assertEquals(String.valueOf(Integer.parseInt(zan) + 1), text(d, R.id.tv_news_detail_zan_num));
        assertFalse(d.findViewById(R.id.tv_news_detail_zan_num).isEnabled());
        assertEquals(String.valueOf(Integer.parseInt(zan) + 1), text(open(d, "2"), R.id.tv_news_detail_zan_num));
        d.findViewById(R.id.iv_news_detail_share).performClick();
        Drive.run(300);
        // The share panel is read from the newest root view held by WindowManagerGlobal, which is
        // the window the share tap added.
        android.view.WindowManagerGlobal wm = android.view.WindowManagerGlobal.getInstance();
        String[] roots = wm.getViewRootNames();
        View wechat = wm.getRootView(roots[roots.length - 1]).findViewById(R.id.tv_share_wechat);
        wechat.performClick();
        assertEquals("您未安装微信，请安装后分享", ShadowToast.getTextOfLatestToast());
        // With no package under this name the tap only toasts; once the shadow package manager
        // lists it, the same tap must detach the panel.
        android.content.pm.PackageInfo mm = new android.content.pm.PackageInfo();
        mm.packageName = "com.tencent.mm";
        shadowOf(d.getPackageManager()).installPackage(mm);
        wechat.performClick();
        Drive.run(300);
        assertFalse(wechat.isAttachedToWindow());
        // Item 29 must keep its player GONE.
        assertEquals(View.GONE, open(d, "29").findViewById(R.id.custom_texture_view).getVisibility());
    }

    @Test
    public void commentNeedsLoginThenIsPostedAndListedAndRepliedTo() throws Exception {
        NewsDetailActivity d = open(Drive.toMain(), "5");
        // Logged out, the send ends on the login screen. After login, an empty send must leave the
        // dialog showing, and only the third send posts.
        send(d, "先登录");
        IndexActivity login = Drive.next(d, 3000);
        assertNotNull(login);
        Drive.login(login, "13900000121");
        send(d, "");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        send(d, "好文章");
        Drive.until(() -> comments(d).getAdapter().getItemCount() == 1, 5000);
        Drive.run(300);
        View row = comments(d).getChildAt(0);
        assertEquals("好文章", ((TextView) row.findViewById(R.id.tv_item_comment)).getText().toString());
        // Replying from the long-press menu reopens the comment dialog; the reply is then listed
        // first, ending in a colon and the reply text.
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_hint_reply).performClick();
        Drive.run(300);
        View box = ((DialogFragment) d.getSupportFragmentManager().findFragmentByTag("comment")).getView();
        ((EditText) box.findViewById(R.id.et_dialog_comment)).setText("同意");
        box.findViewById(R.id.tv_dialog_comment_ensure).performClick();
        Drive.until(() -> comments(d).getAdapter().getItemCount() == 2, 5000);
        Drive.run(300);
        assertTrue(((TextView) comments(d).getChildAt(0).findViewById(R.id.tv_item_comment)).getText().toString().endsWith(":同意"));
        // The reopened item must count both comments, and its all-comments screen must list the
        // same two rows.
        NewsDetailActivity again = open(d, "5");
        assertEquals("2", text(again, R.id.tv_news_detail_comment_num));
        again.findViewById(R.id.tv_news_detail_comment_num).performClick();
        NewsCommentsActivity all = Drive.next(again, 3000);
        Drive.run(1500);
        RecyclerView list = all.findViewById(R.id.rcv_comment);
        assertEquals(2, list.getAdapter().getItemCount());
        // Likes and reports the top row; the newest backend report must carry the stored userId,
        // and the success toast must show.
        list.getChildAt(0).findViewById(R.id.tv_item_comment_like).performClick();
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_hint_report).performClick();
        Drive.run(1000);
        com.google.gson.JsonObject report = backend.Backend.start().reports().get(backend.Backend.start().reports().size() - 1);
        assertEquals(login.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(com.selrario.app.utils.AppPreferences.getInstance().getString("userId", null), report.get("uid").getAsString());
        // Reopening the all-comments screen must show the top row's like count as 1.
        again.findViewById(R.id.tv_news_detail_comment_num).performClick();
        NewsCommentsActivity reopened = Drive.next(again, 3000);
        Drive.run(1500);
        assertEquals("1", text(((RecyclerView) reopened.findViewById(R.id.rcv_comment)).getChildAt(0), R.id.tv_item_comment_like));
    }

    @Test
    public void allCommentsPageCopyReportGateAndReply() throws Exception {
        MainActivity main = Drive.toMain();
        com.selrario.app.net.api.UserService users = com.selrario.app.net.HttpUtils.getInstance(main).createService(com.selrario.app.net.api.UserService.class);
        users.sendSmsCode("13900000123").toBlocking().first();
        String other = users.login("13900000123", backend.Backend.start().smsCode("13900000123")).toBlocking().first().getContent().getUserId();
        com.selrario.app.net.api.NewsService news = com.selrario.app.net.HttpUtils.getInstance(main).createService(com.selrario.app.net.api.NewsService.class);
        // A second account posts 21 comments on item 7, blocking on each one, so the detail
        // preview has more comments than it shows.
        for (int i = 0; i < 21; i++) news.addNewsComment("7", "评论" + i, other).toBlocking().first();
        NewsDetailActivity d = open(main, "7");
        // Five comments and the "more" row, which opens this article's whole list.
        assertEquals(6, comments(d).getAdapter().getItemCount());
        comments(d).getChildAt(5).findViewById(R.id.tv_comment_more).performClick();
        NewsCommentsActivity all = Drive.next(d, 3000);
        RecyclerView list = all.findViewById(R.id.rcv_comment);
        // A first page of 20 arrives, then scrolling to row 19 loads the 21st. Row 0 then holds
        // the newest comment, 评论20, which the copy item puts on the clipboard.
        Drive.until(() -> list.getAdapter().getItemCount() == 20, 5000);
        list.scrollToPosition(19);
        assertTrue(Drive.until(() -> list.getAdapter().getItemCount() == 21, 5000));
        list.scrollToPosition(0);
        Drive.run(300);
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_hint_copy).performClick();
        assertEquals("评论20", ((android.content.ClipboardManager) all.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals(all.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        // Reporting while logged out leads to login. The reply that follows must appear on top as
        // @ plus the commenter's name and the text, and the list must be back to 20 rows, meaning
        // it was reloaded from its first page.
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_hint_report).performClick();
        Drive.login(Drive.next(all, 3000), "13900000124");
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_hint_reply).performClick();
        Drive.run(300);
        View box = ((DialogFragment) all.getSupportFragmentManager().findFragmentByTag("comment")).getView();
        ((EditText) box.findViewById(R.id.et_dialog_comment)).setText("回复你");
        box.findViewById(R.id.tv_dialog_comment_ensure).performClick();
        assertTrue(Drive.until(() -> list.getAdapter().getItemCount() == 20 && list.getChildAt(0) != null
                && text(list.getChildAt(0), R.id.tv_item_comment).equals("@用户0123:回复你"), 5000));
    }

    @Test
    public void collectNeedsLoginThenToggles() throws Exception {
        // On item 3, a tap while logged out opens login. A tap after login shows already_collect
        // and sets a colour that a reopen keeps. Tapping on the reopened screen changes the
        // colour, and the change holds on a further reopen.
        MainActivity main = Drive.toMain();
        NewsDetailActivity d = open(main, "3");
        d.findViewById(R.id.tv_news_detail_collect).performClick();
        IndexActivity login = Drive.next(d, 3000);
        assertNotNull(login);
        Drive.login(login, "13900000122");
        d.findViewById(R.id.tv_news_detail_collect).performClick();
        Drive.run(1000);
        assertEquals(d.getString(R.string.already_collect), ShadowToast.getTextOfLatestToast());
        int on = ((TextView) d.findViewById(R.id.tv_news_detail_collect)).getCurrentTextColor();
        NewsDetailActivity again = open(d, "3");
        assertEquals(on, ((TextView) again.findViewById(R.id.tv_news_detail_collect)).getCurrentTextColor());
        again.findViewById(R.id.tv_news_detail_collect).performClick();
        Drive.run(1000);
        assertTrue(on != ((TextView) again.findViewById(R.id.tv_news_detail_collect)).getCurrentTextColor());
        assertTrue(on != ((TextView) open(d, "3").findViewById(R.id.tv_news_detail_collect)).getCurrentTextColor());
    }
}
