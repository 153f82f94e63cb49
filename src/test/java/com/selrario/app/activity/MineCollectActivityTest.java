/*
 * Checks that news item 4, once collected from its detail screen by a logged-in user, appears as
 * the only row of the collect list. The collect screen's fragment at index 2 must show its no-data
 * view, and tapping the row opens item 4 again.
 */
package com.selrario.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class MineCollectActivityTest {

    @Test
    public void itemCollectedElsewhereListed() throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.mine_layout).performClick();
        Drive.login(Drive.next(main, 5000), "13800000031");
        Navigator.openNewsDetail(main, "4");
        NewsDetailActivity detail = Drive.next(main, 5000);
        Drive.until(() -> detail.findViewById(R.id.ll_news_detail_bottom).getVisibility() == View.VISIBLE, 5000);
        detail.findViewById(R.id.tv_news_detail_collect).performClick();
        // Waiting for the already_collect toast means the collect was answered before the mine tab
        // is reopened.
        Drive.until(() -> detail.getString(R.string.already_collect).equals(ShadowToast.getTextOfLatestToast()), 5000);
        main.findViewById(R.id.mine_layout).performClick();
        Drive.run(300);
        main.findViewById(R.id.tv_mine_collect).performClick();
        MineCollectActivity collect = Drive.next(main, 5000);
        RecyclerView list = collect.findViewById(R.id.rcv_child_tab);
        Drive.until(() -> list.getChildCount() > 0, 5000);
        assertEquals(1, list.getAdapter().getItemCount());
        // The fragment at index 2 must show no data, since only a news item was collected.
        View vods = collect.getSupportFragmentManager().getFragments().get(2).getView();
        assertTrue(Drive.until(() -> vods.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE, 5000));
        list.getChildAt(0).performClick();
        assertEquals("4", shadowOf(collect).getNextStartedActivity().getStringExtra("newsId"));
    }
}
