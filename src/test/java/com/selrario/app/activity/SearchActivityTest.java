/*
 * Exercises SearchActivity: hot labels, typed searches across the result tabs, search history kept
 * in AppPreferences, and what tapping a result opens. page switches the ViewPager and reads the
 * view of s.fragments at the same index, so that list must follow pager order. rows counts the
 * entries of a tab's list.
 */
package com.selrario.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selrario.app.MainActivity;
import com.selrario.app.R;
import com.selrario.app.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import start.Drive;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Selecting the tab and running 1500 lets that fragment load its results before its view is
     * read.
     */
    private static View page(SearchActivity s, int i) {
        ViewPager pager = s.findViewById(R.id.vp_search);
        pager.setCurrentItem(i);
        Drive.run(1500);
        return ((Fragment) s.fragments.get(i)).getView();
    }

    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.rcv_child_tab)).getAdapter().getItemCount();
    }

    @Test
    public void keywordSearchesEachTabKeepsHistoryAndOpensResults() throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.video_layout).performClick();
        Drive.run(1000);
        main.findViewById(R.id.iv_video_search).performClick();
        SearchActivity s = Drive.next(main, 3000);
        Drive.run(1000);
        // Three hot labels are laid out.
        assertEquals(3, ((android.view.ViewGroup) s.findViewById(R.id.label_search)).getChildCount());
        EditText box = s.findViewById(R.id.et_search);
        // Searching with an empty box leaves the results panel hidden.
        s.findViewById(R.id.tv_search).performClick();
        assertEquals(View.GONE, s.findViewById(R.id.ll_search_result).getVisibility());
        box.setText("书法");
        // The keyboard search action is a second entry point beside tv_search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Drive.run(1500);
        // 书法 gives 6 rows on tab 0, 1 on tab 1 and none on tab 4, where the no-data view shows.
        assertEquals(6, rows(page(s, 0)));
        assertEquals(1, rows(page(s, 1)));
        View artists = page(s, 4);
        assertEquals(0, rows(artists));
        assertTrue(artists.findViewById(R.id.ll_nodata).isShown());
        box.setText("国画");
        s.findViewById(R.id.tv_search).performClick();
        Drive.run(1500);
        RecyclerView news = page(s, 0).findViewById(R.id.rcv_child_tab);
        assertEquals(6, news.getAdapter().getItemCount());
        news.getChildAt(0).performClick();
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // The newest keyword comes first: 国画, then 书法.
        assertEquals(Arrays.asList("国画", "书法"), AppPreferences.getInstance().getSearchKeys());

        s.finish();
        main.findViewById(R.id.iv_video_search).performClick();
        SearchActivity again = Drive.next(main, 3000);
        Drive.run(1000);
        RecyclerView history = again.findViewById(R.id.rcv_search_history);
        assertEquals(2, history.getAdapter().getItemCount());
        // Tapping a history row fills the box and reruns the search, giving the same 6 rows on tab
        // 0.
        history.getChildAt(0).performClick();
        Drive.run(1500);
        assertEquals("国画", ((EditText) again.findViewById(R.id.et_search)).getText().toString());
        assertEquals(6, rows(page(again, 0)));

        again.finish();
        main.findViewById(R.id.iv_video_search).performClick();
        SearchActivity third = Drive.next(main, 3000);
        // Clearing history empties AppPreferences and shows the no-history text at once.
        third.findViewById(R.id.tv_search_clear).performClick();
        assertEquals(Collections.emptyList(), AppPreferences.getInstance().getSearchKeys());
        assertEquals(View.VISIBLE, third.findViewById(R.id.tv_search_nodata).getVisibility());
        Drive.run(1000);
        ((android.view.ViewGroup) third.findViewById(R.id.label_search)).getChildAt(2).performClick();
        Drive.run(1500);
        assertEquals(2, rows(page(third, 2)));
        assertEquals(Collections.emptyList(), AppPreferences.getInstance().getSearchKeys());
    }

    @Test
    public void homeSearchBoxSearchesAndClassResultOpensItsFirstClass() throws Exception {
        MainActivity main = Drive.toMain();
        main.findViewById(R.id.index_layout).performClick();
        Drive.run(1000);
        // The home tab's search box opens the same SearchActivity.
        main.findViewById(R.id.tv_index_search).performClick();
        SearchActivity s = Drive.next(main, 3000);
        ((EditText) s.findViewById(R.id.et_search)).setText("篆刻");
        s.findViewById(R.id.tv_search).performClick();
        Drive.run(1500);
        RecyclerView classes = page(s, 3).findViewById(R.id.rcv_child_tab);
        assertEquals(1, classes.getAdapter().getItemCount());
        classes.getChildAt(0).performClick();
        android.content.Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), open.getComponent().getClassName());
        // Tab 3 lists classes. Tapping the single 篆刻 match opens ClassDetailActivity with classId
        // "6".
        assertEquals("6", open.getStringExtra("classId"));
    }
}
