/*
 * Replaces each tab's default label with a TextView built here, then keeps text sizes in step
 * through one OnTabSelectedListener. That listener enlarges the newly selected tab and shrinks the
 * one it leaves.
 */
package com.selrario.app.utils;

import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.selrario.app.bean.TabInfo;

import java.util.List;

/**
 * Gives each tab of a TabLayout (already set up with its ViewPager) a title view whose text is
 * selectedSize sp while the tab is selected and normalSize sp otherwise.
 */
public class TabLayoutHelper {

    public static void setupTabs(List<TabInfo> tabs, TabLayout tabLayout, final float selectedSize, final float normalSize) {
        // Stops at whichever count is shorter, so extra list entries are ignored and extra tabs
        // keep their default view.
        for (int i = 0; i < tabLayout.getTabCount() && i < tabs.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView title = new TextView(tabLayout.getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(tabs.get(i).getTabName());
            // Uses the layout's ColorStateList, so the selected and unselected colours still
            // follow the tab's state.
            title.setTextColor(tabLayout.getTabTextColors());
            // The starting size must match the current selection, because the listener only reacts
            // to later changes.
            title.setTextSize(tab.isSelected() ? selectedSize : normalSize);
            tab.setCustomView(title);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The instanceof check skips tabs that the loop did not give a TextView.
                if (tab.getCustomView() instanceof TextView) {
                    ((TextView) tab.getCustomView()).setTextSize(selectedSize);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    ((TextView) tab.getCustomView()).setTextSize(normalSize);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
