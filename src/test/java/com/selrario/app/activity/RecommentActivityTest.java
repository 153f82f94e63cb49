/*
 * Checks RecommentActivity lists, both from the Mine tab tile and opened directly from an
 * IndexRecommend parsed from JSON, including paging and the empty view.
 */
package com.selrario.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.bean.IndexRecommend;
import com.selrario.app.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class RecommentActivityTest {

    /**
     * Parses the JSON into IndexRecommend, opens the screen, gives it 1500 to load and returns its
     * list.
     */
    private static RecyclerView open(android.app.Activity from, String json) {
        Navigator.openRecommend(from, new Gson().fromJson(json, IndexRecommend.class));
        RecommentActivity r = Drive.next(from, 3000);
        Drive.run(1500);
        return r.findViewById(R.id.rcv_recomment);
    }

    @Test
    public void mineTileOpensItsListWhichPagesAndShowsEmptyView() throws Exception {
        MainActivity main = Drive.toMine("13900000171");
        Drive.run(1500);
        ViewGroup tiles = main.findViewById(R.id.ll_mine_tool);
        // The second tile opens the recommended-video list.
        tiles.getChildAt(1).performClick();
        RecommentActivity videos = Drive.next(main, 3000);
        Drive.run(1500);
        assertEquals("推荐视频", ((TextView) videos.findViewById(R.id.tv_recomment_title)).getText().toString());
        assertEquals(2, ((RecyclerView) videos.findViewById(R.id.rcv_recomment)).getAdapter().getItemCount());

        RecyclerView news = open(main, "{rname:'资讯',rtype:'1',rvalue:'1'}");
        // The first page holds 20 rows. Scrolling to the last row loads the next page, which adds
        // 5 for a total of 25.
        assertEquals(20, news.getAdapter().getItemCount());
        news.scrollToPosition(19);
        Drive.until(() -> news.getAdapter().getItemCount() == 25, 5000);
        assertEquals(25, news.getAdapter().getItemCount());
        assertEquals(4, open(main, "{rname:'直播',rtype:'3',rvalue:'1'}").getAdapter().getItemCount());
        assertEquals(4, open(main, "{rname:'作品',rtype:'5',rvalue:'2'}").getAdapter().getItemCount());
        // This rtype and rvalue pair returns no rows, so ll_nodata must be shown.
        RecyclerView empty = open(main, "{rname:'访谈',rtype:'1',rvalue:'4'}");
        assertEquals(0, empty.getAdapter().getItemCount());
        assertTrue(((android.app.Activity) empty.getContext()).findViewById(R.id.ll_nodata).isShown());
    }
}
