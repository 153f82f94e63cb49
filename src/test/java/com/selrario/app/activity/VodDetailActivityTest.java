/*
 * Tests the video detail screen reached from the video tab: free playback, and the login and pay
 * flow of a paid video. It also covers posting, liking and reporting comments, collecting, sharing
 * and comment paging, plus the tab's column pages. open waits for the tab's pager, for enough list
 * rows and then for the detail title, because each of these loads asynchronously.
 */
package com.selrario.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class VodDetailActivityTest {

    /** Opens the video tab and taps the item at the given place of the hot (or new) list. */
    private static VodDetailActivity open(boolean hot, int index) throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.video_layout).performClick();
        // The tab's pager may not be there right after the click, so the test waits for it.
        Drive.until(() -> main.findViewById(R.id.vp_video) != null, 5000);
        RecyclerView list = main.findViewById(R.id.vp_video).findViewById(hot ? R.id.rcv_live_recommond : R.id.rcv_live_latest);
        // Waits until the row at index exists before tapping it.
        Drive.until(() -> list.getChildCount() > index, 10000);
        list.getChildAt(index).performClick();
        VodDetailActivity detail = Drive.next(main, 5000);
        // A non-empty title is the sign that the detail data has arrived.
        Drive.until(() -> ((TextView) detail.findViewById(R.id.tv_vod_detail_title)).length() > 0, 10000);
        return detail;
    }

    @Test
    public void hotVideoOpensDetailAndPlays() throws Exception {
        VodDetailActivity detail = open(true, 0);
        assertEquals("雕塑之美", ((TextView) detail.findViewById(R.id.tv_vod_detail_title)).getText().toString());
        // For a free video the price label is hidden, and tapping the bottom bar starts playback.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_vod_money).getVisibility());
        detail.findViewById(R.id.ll_vod_bottom).performClick();
        assertTrue(Drive.until(((com.selrario.app.view.CustomVodTextureView) detail.findViewById(R.id.texture_vod_detail))::isPlaying, 5000));
    }

    @Test
    public void paidVideoAsksLoginThenShowsThePayPanel() throws Exception {
        VodDetailActivity detail = open(false, 1);
        assertEquals("6", ((TextView) detail.findViewById(R.id.tv_vod_money)).getText().toString());
        detail.findViewById(R.id.ll_vod_bottom).performClick();
        // Without a login the tap opens IndexActivity instead of paying. After logging in, the
        // same tap shows the pay panel, and confirming opens OrderDetailActivity.
        IndexActivity index = Drive.next(detail, 5000);
        Drive.login(index, "13800001401");
        detail.findViewById(R.id.ll_vod_bottom).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_vod_pay).getVisibility());
        detail.findViewById(R.id.tv_pay_ensure).performClick();
        assertTrue(Drive.next(detail, 5000) instanceof OrderDetailActivity);
    }

    @Test
    public void commentIsPostedAndListed() throws Exception {
        // The report count before the test lets the new report be found by its index.
        int reports = Backend.start().reports().size();
        VodDetailActivity detail = open(true, 1);
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp_vod_detail)).setCurrentItem(1);
        Drive.run(300);
        detail.findViewById(R.id.ll_vod_comment).performClick();
        Drive.run(300);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) dialog.getView().findViewById(R.id.et_dialog_comment)).setText("好看");
        dialog.getView().findViewById(R.id.tv_dialog_comment_ensure).performClick();
        // Sending while logged out opens login. Afterwards the dialog is reopened under the same
        // "comment" tag and the comment is sent again.
        Drive.login(Drive.next(detail, 5000), "13800001402");
        detail.findViewById(R.id.ll_vod_comment).performClick();
        Drive.run(300);
        DialogFragment again = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) again.getView().findViewById(R.id.et_dialog_comment)).setText("好看");
        again.getView().findViewById(R.id.tv_dialog_comment_ensure).performClick();
        RecyclerView comments = detail.findViewById(R.id.vp_vod_detail).findViewById(R.id.rcv_vod_comment);
        assertTrue(Drive.until(() -> comments.getChildCount() > 0, 10000));
        View row = comments.getChildAt(0);
        assertEquals("好看", ((TextView) row.findViewById(R.id.tv_item_comment)).getText().toString());
        row.findViewById(R.id.tv_item_comment_like).performClick();
        // A long press opens a hint dialog whose report option files a backend report of type "2".
        row.performLongClick();
        android.app.Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.tv_dialog_hint_report).performClick();
        assertTrue(Drive.until(() -> Backend.start().reports().size() > reports, 5000));
        assertEquals("2", Backend.start().reports().get(reports).get("type").getAsString());
        TextView count = detail.findViewById(R.id.tab_vod_detail).findViewById(R.id.tv_tab_right_title);
        // The comment tab title ends with the comment count, now " 1".
        assertTrue(count.getText().toString().endsWith(" 1"));
    }

    @Test
    public void columnTileAndMoreIconOpenTheColumnPages() throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.video_layout).performClick();
        Drive.until(() -> main.findViewById(R.id.vp_live_top) != null && ((ViewPager) main.findViewById(R.id.vp_live_top)).getChildCount() > 0, 5000);
        android.widget.GridView grid = (android.widget.GridView) ((ViewPager) main.findViewById(R.id.vp_live_top)).getChildAt(0);
        // Tapping grid item 1 opens VideoMoreActivity on page 1 of its pager.
        grid.performItemClick(null, 1, 1);
        VideoMoreActivity more = Drive.next(main, 5000);
        ViewPager pages = more.findViewById(R.id.vp_video_more);
        assertEquals(1, pages.getCurrentItem());
        RecyclerView list = ((com.selrario.app.adapter.TabPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.rcv_child_tab);
        assertTrue(Drive.until(() -> list.getAdapter().getItemCount() == 2, 5000));
        Drive.run(1500); // the end of the column asked for its next page (n=20): nothing added twice
        assertEquals(2, list.getAdapter().getItemCount());
        // The more icon opens the same screen on page 0.
        main.findViewById(R.id.vp_video).findViewById(R.id.iv_live_more).performClick();
        ViewPager first = ((VideoMoreActivity) Drive.next(main, 5000)).findViewById(R.id.vp_video_more);
        assertEquals(0, first.getCurrentItem());
    }

    @Test
    public void collectAsksLoginThenFlipsTheIcon() throws Exception {
        VodDetailActivity detail = open(true, 1);
        TextView collect = detail.findViewById(R.id.tv_vod_collect);
        collect.performClick();
        Drive.login(Drive.next(detail, 5000), "13800001403");
        collect.performClick();
        // The collected state shows as text colour c347776. The click after login turns it on and
        // the next click turns it off.
        int on = detail.getResources().getColor(R.color.c347776);
        assertTrue(Drive.until(() -> collect.getCurrentTextColor() == on, 5000));
        collect.performClick();
        assertTrue(Drive.until(() -> collect.getCurrentTextColor() != on, 5000));
    }

    @Test
    public void shareOpensThePopup() throws Exception {
        VodDetailActivity detail = open(true, 0);
        detail.findViewById(R.id.iv_vod_detail_share).performClick();
        Drive.run(300);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(detail.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // With no QQ client installed, the QQ option only shows a toast.
        popup.getContentView().findViewById(R.id.tv_share_qq).performClick();
        assertEquals("您未安装QQ，请安装后分享", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsPage() throws Exception {
        Drive.toMain();
        // Calls the comments helper of LiveRecordDetailActivityTest with the video endpoint path,
        // the "vid" key, the id "5" and a phone.
        LiveRecordDetailActivityTest.comments("video/video.php?a=ac", "vid", "5", "13800001404");
        VodDetailActivity detail = open(false, 0);
        ((ViewPager) detail.findViewById(R.id.vp_vod_detail)).setCurrentItem(1);
        RecyclerView list = detail.findViewById(R.id.vp_vod_detail).findViewById(R.id.rcv_vod_comment);
        // The first page of comments holds 20. Scrolling to the last row loads one more, for 21.
        assertTrue(Drive.until(() -> list.getAdapter().getItemCount() == 20, 10000));
        list.scrollToPosition(19);
        assertTrue(Drive.until(() -> list.getAdapter().getItemCount() == 21, 10000));
    }
}
