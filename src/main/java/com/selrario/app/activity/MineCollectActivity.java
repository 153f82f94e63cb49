/*
 * Shows the user's collections as a tab strip over a ViewPager, with one CollectResultFragment per
 * entry of the search_tab string array. getPageType maps each position to a content type string.
 * That mapping is used both when a fragment is created and when its page is selected, so the
 * array's order must match the switch. The page-change listener is added after the pager is set up
 * and removed in onDestroy.
 */
package com.selrario.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.TabPagerAdapter;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.fragment.childFragment.CollectResultFragment;
import com.selrario.app.utils.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class MineCollectActivity extends BaseActivity {


    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_collect)
    ViewPager vpCollect;
    /**
     * Built once in initTabs and indexed by page position. The page listener relies on it being
     * filled before any page is selected.
     */
    List<Fragment> fragments;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The cast holds because initTabs adds only CollectResultFragment instances. For
            // example, selecting page 1 calls switchTab("vod").
            CollectResultFragment collectResultFragment = (CollectResultFragment) fragments.get(position);
            collectResultFragment.switchTab(getPageType(position));
        }
    };

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_mine_collect);
    }

    @Override
    protected void initViews() {
        initTabs();
        vpCollect.addOnPageChangeListener(pageChangeListener);
    }

    private void initTabs() {
        String[] mRvTypeArray = context.getResources().getStringArray(R.array.search_tab);
        List<TabInfo> list = new ArrayList<>();
        // The guard stops a second call from building another set of fragments and another
        // adapter. Tab names are collected only on that first pass.
        if (fragments == null) {
            fragments = new ArrayList<>();
            for (int i = 0; i < mRvTypeArray.length; i++) {
                TabInfo tabInfo = new TabInfo();
                tabInfo.setTabName(mRvTypeArray[i]);
                list.add(tabInfo);
                CollectResultFragment collectResultFragment = CollectResultFragment.newInstance(getPageType(i));
                fragments.add(collectResultFragment);
            }
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, mRvTypeArray);
            vpCollect.setAdapter(tabPagerAdapter);
            // The limit equals the tab count, so with five tabs all pages stay in memory and are
            // not rebuilt when swiping.
            vpCollect.setOffscreenPageLimit(mRvTypeArray.length);
            tabCollect.setupWithViewPager(vpCollect);
            TabLayoutHelper.setupTabs(list, tabCollect, 16.0F, 15.0F);

        }
        // The listener is added only after this call, so the first page's type comes from
        // newInstance rather than switchTab.
        vpCollect.setCurrentItem(0);
    }

    @OnClick(R.id.iv_collect_back)
    public void onClick() {
        finish();
    }
    /**
     * Positions 0 to 4 give news, vod, live, class and famous. Any other position falls back to
     * "news", so a sixth tab would reuse that type.
     */
    private String getPageType(int position) {
        String type = "news";
        switch (position) {
            case 0:
                type = "news";
                break;
            case 1:
                type = "vod";
                break;
            case 2:
                type = "live";
                break;
            case 3:
                type = "class";
                break;
            case 4:
                type = "famous";
                break;
            default:
                break;
        }
        return type;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked in case the pager field was never bound.
        if (vpCollect != null) {
            vpCollect.removeOnPageChangeListener(pageChangeListener);
        }
    }
}
