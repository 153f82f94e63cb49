/*
 * Exercises the News tab: five column pages in the pager, five latest-live items, the more button
 * moving to page 1, a column list growing from 20 to 25 items when scrolled to its end, opening a
 * detail from a row, and the empty view on page 4. list() selects a page and reaches that page's
 * RecyclerView through the pager's adapter.
 */
package com.selrario.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    private static RecyclerView list(ViewPager pager, int page) {
        pager.setCurrentItem(page);
        Drive.run(1500);
        // instantiateItem on a FragmentStatePagerAdapter returns the fragment already held for a
        // position that exists, so this reads the list of the page on screen rather than building
        // a new one.
        return ((android.support.v4.app.Fragment) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, page)).getView().findViewById(R.id.rcv_child_tab);
    }

    @Test
    public void columnsListPageByOffsetAndShowEmptyView() throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.news_layout).performClick();
        Drive.run(1500);
        View news = main.getSupportFragmentManager().findFragmentByTag("newsFragment").getView();
        ViewPager pager = news.findViewById(R.id.vp_news);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, ((RecyclerView) news.findViewById(R.id.rcv_live_latest)).getAdapter().getItemCount());
        news.findViewById(R.id.iv_live_more).performClick();
        Drive.run(500);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView first = list(pager, 1);
        assertEquals(20, first.getAdapter().getItemCount());
        // Scrolling to the last of the 20 rows is what makes the list ask for the next offset; 20
        // rows plus the five more expected gives 25.
        first.scrollToPosition(19);
        Drive.until(() -> first.getAdapter().getItemCount() == 25, 5000);
        assertEquals(25, first.getAdapter().getItemCount());
        first.getChildAt(0).performClick();
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        RecyclerView empty = list(pager, 4);
        assertEquals(0, empty.getAdapter().getItemCount());
        // The no-data view sits beside the list two levels up, so it is reached through the list's
        // grandparent.
        assertTrue(((View) empty.getParent().getParent()).findViewById(R.id.ll_nodata).isShown());
    }
}
