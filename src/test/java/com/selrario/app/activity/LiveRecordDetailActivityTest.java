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
import org.robolectric.shadows.ShadowToast;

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
        Drive.until(() -> list.getAdapter().getItemCount() > row, 10000);
        list.scrollToPosition(row);
        Drive.until(() -> list.findViewHolderForAdapterPosition(row) != null, 5000);
        assertEquals(5, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return Drive.next(main, 5000);
    }

    @Test
    public void replayOpensAndPlays() throws Exception {
        LiveRecordDetailActivity detail = (LiveRecordDetailActivity) open(4);
        assertTrue(Drive.until(() -> ((TextView) detail.findViewById(R.id.tv_vod_detail_title)).length() > 0, 10000));
        assertEquals("油画回看", ((TextView) detail.findViewById(R.id.tv_vod_detail_title)).getText().toString());
        detail.findViewById(R.id.ll_vod_bottom).performClick();
        assertTrue(Drive.until(((com.selrario.app.view.CustomVodTextureView) detail.findViewById(R.id.texture_vod_detail))::isPlaying, 5000));
    }

    @Test
    public void liveNotStartedSaysSo() throws Exception {
        LiveRecordDetailActivity detail = (LiveRecordDetailActivity) open(2);
        Drive.until(() -> ((TextView) detail.findViewById(R.id.tv_vod_detail_title)).length() > 0, 10000);
        detail.findViewById(R.id.ll_vod_bottom).performClick();
        Drive.run(100);
        assertEquals(detail.getString(R.string.live_not_ready), ShadowToast.getTextOfLatestToast());
    }
}
