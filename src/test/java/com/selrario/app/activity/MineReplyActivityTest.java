/*
 * Fills the logged-in user's reply list through the app's own services, then checks the reply
 * screen. A row shows the reply text and opens news item 3, and 21 replies arrive as a page of 20
 * followed by one more on scroll.
 */
package com.selrario.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.net.HttpUtils;
import com.selrario.app.net.api.NewsService;
import com.selrario.app.net.api.UserService;
import com.selrario.app.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class MineReplyActivityTest {

    /**
     * Logs in as me through the UI and as other through UserService alone, then has other post
     * count replies on news 3. Each service call blocks on first(), so every reply exists before
     * the reply screen is opened from the mine tab.
     */
    private static MineReplyActivity replies(String me, String other, int count) throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.mine_layout).performClick();
        Drive.login(Drive.next(main, 5000), me);
        String uid = AppPreferences.getInstance().getUserInfo().getUserId();
        UserService users = HttpUtils.getInstance(main).createService(UserService.class);
        users.sendSmsCode(other).toBlocking().first();
        UserInfo from = users.login(other, Backend.start().smsCode(other)).toBlocking().first().getContent();
        NewsService news = HttpUtils.getInstance(main).createService(NewsService.class);
        // Each reply passes other's user id and then the user id stored for me.
        for (int i = 0; i < count; i++) news.addNewsReply("3", "说得好", from.getUserId(), uid).toBlocking().first();
        main.findViewById(R.id.mine_layout).performClick();
        Drive.run(300);
        main.findViewById(R.id.tv_mine_reply).performClick();
        return Drive.next(main, 5000);
    }

    @Test
    public void replyRowOpensItsItem() throws Exception {
        MineReplyActivity replies = replies("13800000051", "13800000052", 1);
        RecyclerView list = replies.findViewById(R.id.rcv_reply);
        Drive.until(() -> list.getChildCount() > 0, 5000);
        assertEquals("说得好", ((TextView) list.getChildAt(0).findViewById(R.id.tv_reply_desc)).getText().toString());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(replies).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("newsId"));
    }

    @Test
    public void repliesPastTwentyLoadOnScroll() throws Exception {
        RecyclerView list = replies("13800000053", "13800000054", 21).findViewById(R.id.rcv_reply);
        assertTrue(Drive.until(() -> list.getAdapter().getItemCount() == 20, 5000));
        // Scrolling to the last row of the first page must trigger loading the 21st row.
        list.scrollToPosition(19);
        assertTrue(Drive.until(() -> list.getAdapter().getItemCount() == 21, 5000));
    }
}
