/*
 * Shows a swipeable set of tabs, with one content page per tab entry passed in through the
 * launching Intent, and opens on a requested tab. initParams reads the live flag, the tab list and
 * the start position from the Intent. initViews then builds the pages, pairs them with the entries
 * in a pager adapter and links the tab strip to the pager.
 */
package com.selrario.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.TabPagerAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.fragment.childFragment.Tab4MoreFragment;
import com.selrario.app.utils.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoMoreActivity extends BaseActivity {

    @BindView(R.id.tab_video_more)
    TabLayout tabVideoMore;
    @BindView(R.id.iv_video_more_back)
    ImageView ivVideoMoreBack;
    @BindView(R.id.vp_video_more)
    ViewPager vpVideoMore;
    private List<TabInfo> tabInfos;
    private List<Fragment> fragments;
    private boolean isLive;
    private int currentPosition;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_video_more);
        isLive = getIntent().getBooleanExtra("isLive", false);
        tabInfos = getIntent().getParcelableArrayListExtra("infoList");
        // The field is still 0 at this point, so a missing extra opens the first tab.
        currentPosition = getIntent().getIntExtra("position", currentPosition);
    }

    @Override
    protected void initViews() {
        fragments = new ArrayList<>();
        // Page i is built from entry i, which keeps fragments and tabInfos index-aligned when both
        // go into the adapter; a null or empty list leaves the page list empty.
        if (tabInfos != null && tabInfos.size() > 0) {
            for (int i = 0; i < tabInfos.size(); i++) {
                Tab4MoreFragment fragment = Tab4MoreFragment.newInstance(isLive, tabInfos.get(i).getcId());
                fragments.add(fragment);
            }
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabInfos);
        vpVideoMore.setAdapter(adapter);
        // Keeps one page on each side of the current one alive while swiping.
        vpVideoMore.setOffscreenPageLimit(1);
        // This creates the tabs from the adapter, so it runs before the styling call and the
        // start-page selection.
        tabVideoMore.setupWithViewPager(vpVideoMore);
        TabLayoutHelper.setupTabs(tabInfos, tabVideoMore, 18.0F, 16.0F);
        vpVideoMore.setCurrentItem(currentPosition);
    }

    @OnClick(R.id.iv_video_more_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is created in initViews, so it is non-null here once that has run.
        fragments.clear();
        fragments = null;
    }

}
