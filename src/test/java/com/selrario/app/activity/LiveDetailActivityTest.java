/*
 * Tests the live room opened from the video tab's live list. Danmu posted by another client and by
 * the logged-in user both appear in the room's list, and a like raises the count by one. Leaving
 * the room lowers the audience count that the backend reports. Both tests reach the room through
 * LiveRecordDetailActivityTest.open(1).
 */
package com.selrario.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {

    /**
     * Only rows currently laid out as children are checked, so text scrolled out of view counts as
     * absent.
     */
    private static boolean listed(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_live_danmu)).getText().toString().contains(text)) return true;
        return false;
    }

    @Test
    public void liveRoomShowsDanmuOfOthersAndOfTheUser() throws Exception {
        LiveDetailActivity room = Drive.next(LiveRecordDetailActivityTest.open(1), 10000);
        // Posts a danmu for live 1 straight to the backend, with uid 0 and the stored apiKey, as
        // if from another viewer; the reply is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(Backend.start().url() + "live/danmu.php?a=sd").post(new FormBody.Builder()
                .add("lid", "1").add("c", "你好").add("uid", "0").add("k", AppPreferences.getInstance().getString("apiKey", "")).build()).build()).execute().close();
        room.findViewById(R.id.ll_vod_bottom).performClick();
        ((ViewPager) room.findViewById(R.id.vp_vod_detail)).setCurrentItem(1);
        RecyclerView danmu = room.findViewById(R.id.vp_vod_detail).findViewById(R.id.rcv_vod_comment);
        assertTrue(Drive.until(() -> listed(danmu, "你好"), 10000));
        int zan = Integer.parseInt(((TextView) room.findViewById(R.id.tv_live_zan)).getText().toString());
        // The first send happens while logged out: confirming the dialog leads to the login
        // screen, which Drive.login completes before the second attempt.
        room.findViewById(R.id.tv_live_send_danmu).performClick();
        Drive.run(300);
        DialogFragment dialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("danmu");
        dialog.getView().findViewById(R.id.tv_dialog_comment_ensure).performClick();
        Drive.login(Drive.next(room, 5000), "13800001501");
        room.findViewById(R.id.tv_live_send_danmu).performClick();
        Drive.run(300);
        dialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("danmu");
        ((EditText) dialog.getView().findViewById(R.id.et_dialog_comment)).setText("精彩");
        dialog.getView().findViewById(R.id.tv_dialog_comment_ensure).performClick();
        assertTrue(Drive.until(() -> listed(danmu, "精彩"), 10000));
        assertEquals(3, danmu.getAdapter().getItemCount());
        assertTrue(Integer.parseInt(((TextView) room.findViewById(R.id.tv_media_full_title_people)).getText().toString()) > 0);
        room.findViewById(R.id.tv_live_zan).performClick();
        // zan was read before any tap, so one tap must move the shown count to exactly zan + 1.
        assertTrue(Drive.until(() -> String.valueOf(zan + 1).equals(((TextView) room.findViewById(R.id.tv_live_zan)).getText().toString()), 5000));
    }

    @Test
    public void leavingTheRoomSendsOut() throws Exception {
        android.app.Activity record = LiveRecordDetailActivityTest.open(1);
        android.content.Intent[] in = new android.content.Intent[1];
        // The one-element array lets the lambda hand out the intent it found. Only an intent
        // carrying liveDetailInfo counts, and it is used to build a fresh room whose lifecycle the
        // controller steps by hand.
        assertTrue(Drive.until(() -> (in[0] = org.robolectric.Shadows.shadowOf(record).getNextStartedActivity()) != null && in[0].hasExtra("liveDetailInfo"), 10000));
        org.robolectric.android.controller.ActivityController<LiveDetailActivity> c = org.robolectric.Robolectric.buildActivity(LiveDetailActivity.class, in[0]).setup();
        c.get().findViewById(R.id.ll_vod_bottom).performClick();
        TextView people = c.get().findViewById(R.id.tv_media_full_title_people);
        assertTrue(Drive.until(() -> people.length() > 0 && !people.getText().toString().equals("0"), 10000));
        // The JSON fragment expected once this viewer leaves is the shown audience count minus
        // one, quoted as a string; for example, 5 shown gives "rs":"4".
        String left = "\"rs\":\"" + (Integer.parseInt(people.getText().toString()) - 1) + "\"";
        c.get().findViewById(R.id.iv_live_detail_back).performClick();
        assertTrue(c.get().isFinishing());
        // Pausing, stopping and destroying the activity runs its teardown. After that, the
        // backend's gd reply for live 1 must contain the lowered count, and a failed request
        // counts as not yet.
        c.pause().stop().destroy();
        assertTrue(Drive.until(() -> {
            try {
                return LiveRecordDetailActivityTest.post("live/danmu.php?a=gd", "lid", "1", "dn", "0").contains(left);
            } catch (Exception e) {
                return false;
            }
        }, 5000));
    }
}
