/*
 * Drives the app from the mine tab into the feedback screen. It checks that submitting empty
 * feedback keeps the screen open, while submitting typed text closes it and leaves exactly one new
 * entry on the test backend holding that text.
 */
package com.selrario.app.activity;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.selrario.app.MainActivity;
import com.selrario.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void feedbackKeptByBackend() throws Exception {
        MainActivity main = Drive.toMine("13800000041");
        main.findViewById(R.id.tv_mine_feed).performClick();
        FeedBackActivity feed = Drive.next(main, 5000);
        // The count taken here is the index at which the new entry must appear.
        int before = Backend.start().feedback().size();
        feed.findViewById(R.id.tv_feed_commit).performClick();
        Drive.run(300);
        assertFalse(feed.isFinishing());
        ((EditText) feed.findViewById(R.id.et_feedback_deal)).setText("多些课程");
        feed.findViewById(R.id.tv_feed_commit).performClick();
        Drive.until(feed::isFinishing, 5000);
        assertEquals(before + 1, Backend.start().feedback().size());
        assertEquals("多些课程", Backend.start().feedback().get(before).get("c").getAsString());
    }
}
