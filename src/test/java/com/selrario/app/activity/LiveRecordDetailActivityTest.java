/*
 * Covers the detail screen shown for a row of the video tab's live list, and holds helpers shared
 * with the live-room tests. open reaches a row's screen, post calls the backend directly with the
 * stored apiKey, and comments has a second account post 21 comments. The tests check replay
 * playback, the not-started toast, collect behind login, and comment paging, liking and reporting.
 */
package com.selrario.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class LiveRecordDetailActivityTest {

    /** Opens the live page of the video tab and taps the live at the given row (row 0 is the banner). */
    static android.app.Activity open(int row) throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.video_layout).performClick();
        Drive.until(() -> main.findViewById(R.id.vp_video) != null, 5000);
        ((ViewPager) main.findViewById(R.id.vp_video)).setCurrentItem(1);
        RecyclerView list = main.findViewById(R.id.vp_video).findViewById(R.id.rcv_live);
        // Waiting until the list holds more than row items means the requested row exists before
        // the scroll and the view-holder wait. The list is then expected to hold exactly 5 rows,
        // banner included.
        Drive.until(() -> list.getAdapter().getItemCount() > row, 10000);
        list.scrollToPosition(row);
        Drive.until(() -> list.findViewHolderForAdapterPosition(row) != null, 5000);
        assertEquals(5, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return Drive.next(main, 5000);
    }

    @Test
    public void replayOpensAndPlays() throws Exception {
        // Row 4 is a replay: once its title loads it must read 油画回看, and tapping the bottom bar
        // must start the texture view playing.
        LiveRecordDetailActivity detail = (LiveRecordDetailActivity) open(4);
        assertTrue(Drive.until(() -> ((TextView) detail.findViewById(R.id.tv_vod_detail_title)).length() > 0, 10000));
        assertEquals("油画回看", ((TextView) detail.findViewById(R.id.tv_vod_detail_title)).getText().toString());
        detail.findViewById(R.id.ll_vod_bottom).performClick();
        assertTrue(Drive.until(((com.selrario.app.view.CustomVodTextureView) detail.findViewById(R.id.texture_vod_detail))::isPlaying, 5000));
    }

    @Test
    public void liveNotStartedSaysSo() throws Exception {
        // Row 2 is a live that has not begun, so the same tap yields the live_not_ready toast
        // instead of playback.
        LiveRecordDetailActivity detail = (LiveRecordDetailActivity) open(2);
        Drive.until(() -> ((TextView) detail.findViewById(R.id.tv_vod_detail_title)).length() > 0, 10000);
        detail.findViewById(R.id.ll_vod_bottom).performClick();
        Drive.run(100);
        assertEquals(detail.getString(R.string.live_not_ready), ShadowToast.getTextOfLatestToast());
    }

    /** Posts a form to the backend as another device of the app would (with the day's key); returns the reply. */
    static String post(String path, String... form) throws Exception {
        okhttp3.FormBody.Builder f = new okhttp3.FormBody.Builder().add("k", com.selrario.app.utils.AppPreferences.getInstance().getString("apiKey", ""));
        // form is read as alternating names and values, and k is always added before them.
        for (int i = 0; i < form.length; i += 2) f.add(form[i], form[i + 1]);
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(Backend.start().url() + path).post(f.build()).build()).execute()) {
            return r.body().string();
        }
    }

    /** Another user (logged in on another device) posts 21 comments on the item. */
    static void comments(String path, String key, String id, String phone) throws Exception {
        // Requests an SMS code for the phone, logs in with the code the backend reports for it,
        // and takes uid from the reply's content object.
        post("public/sms.php?a=ssms", "p", phone);
        String uid = com.google.gson.JsonParser.parseString(post("member/member.php?a=login", "p", phone, "c", Backend.start().smsCode(phone)))
                .getAsJsonObject().getAsJsonObject("content").get("uid").getAsString();
        // 21 is one past a page of 20, so the list must load a second page to show them all.
        for (int i = 0; i < 21; i++) post(path, key, id, "c", "评" + i, "uid", uid);
    }

    @Test
    public void collectAsksLoginThenFlips() throws Exception {
        LiveRecordDetailActivity detail = (LiveRecordDetailActivity) open(4);
        Drive.until(() -> ((TextView) detail.findViewById(R.id.tv_vod_detail_title)).length() > 0, 10000);
        TextView collect = detail.findViewById(R.id.tv_vod_collect);
        // The first tap, made while logged out, opens login; after Drive.login, the second tap
        // must turn the collect text to colour c347776.
        collect.performClick();
        Drive.login(Drive.next(detail, 5000), "13800001502");
        collect.performClick();
        int on = detail.getResources().getColor(R.color.c347776);
        assertTrue(Drive.until(() -> collect.getCurrentTextColor() == on, 5000));
    }

    @Test
    public void commentsPageAndAreLikedAndReportedBehindLogin() throws Exception {
        // The app is started before comments, whose posts carry the apiKey read from the app's
        // preferences.
        Drive.toMain();
        comments("live/live.php?a=ac", "lid", "3", "13800001503");
        int reports = Backend.start().reports().size();
        LiveRecordDetailActivity detail = (LiveRecordDetailActivity) open(3);
        Drive.until(() -> ((TextView) detail.findViewById(R.id.tv_vod_detail_title)).length() > 0, 10000);
        ((ViewPager) detail.findViewById(R.id.vp_vod_detail)).setCurrentItem(1);
        RecyclerView list = detail.findViewById(R.id.vp_vod_detail).findViewById(R.id.rcv_vod_comment);
        // Twenty rows arrive first, and scrolling to row 19 must fetch the 21st.
        assertTrue(Drive.until(() -> list.getAdapter().getItemCount() == 20, 10000));
        list.scrollToPosition(19);
        assertTrue(Drive.until(() -> list.getAdapter().getItemCount() == 21, 10000));
        list.scrollToPosition(0);
        Drive.until(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The like on the top row is checked on the backend: the gcbi reply for page 0 of live 3
        // must show czan of 1, and a failed request counts as not yet.
        row.findViewById(R.id.tv_item_comment_like).performClick();
        assertTrue(Drive.until(() -> {
            try {
                return post("live/live.php?a=gcbi", "n", "0", "lid", "3").contains("\"czan\":\"1\"");
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        // Reporting while logged out leads to login; after it, the same long-press and report must
        // add a report of type 3 at the index counted earlier.
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_hint_report).performClick();
        Drive.login(Drive.next(detail, 5000), "13800001504");
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_hint_report).performClick();
        assertTrue(Drive.until(() -> Backend.start().reports().size() > reports, 5000));
        assertEquals("3", Backend.start().reports().get(reports).get("type").getAsString());
    }
}
