/*
 * Supplies ViewPager pages from a prebuilt fragment list. Page titles come either from a string
 * array or from TabInfo entries, depending on which constructor was used.
 * FragmentStatePagerAdapter handles saving and restoring fragment state as pages leave and return.
 */
package com.selrario.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.selrario.app.bean.TabInfo;

import java.util.List;

/**
 * 标签Fragment适配器
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Set only by the first constructor; null when titles are used instead.
     */
    private List<TabInfo> tabs;                   // 标签数据
    /**
     * Set only by the second constructor; null when tabs are used instead.
     */
    private String[] titles;                      // 标签名称
    private List<Fragment> fragments;             // 页面Fragment列表

    /**
     * 根据标签数据构造适配器
     * @param manager Fragment管理器
     * @param fragments Fragment列表
     * @param tabs 标签数据
     */
    public TabPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<TabInfo> tabs) {
        super(manager);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    /**
     * 根据标签名称构造适配器
     * @param manager Fragment管理器
     * @param fragments Fragment列表
     * @param titles 标签名称
     */
    public TabPagerAdapter(FragmentManager manager, List<Fragment> fragments, String[] titles) {
        super(manager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone, so the titles or tabs must have an entry
        // for every position.
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // After the base class detaches the fragment, its view is also removed from the container.
        container.removeView(fragments.get(position).getView());  // 回收页面
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty titles array wins; otherwise the TabInfo name at the same position is used.
        return titles != null && titles.length != 0 ? titles[position] : tabs.get(position).getTabName();
    }
}
