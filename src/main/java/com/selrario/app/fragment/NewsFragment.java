/*
 * Shows a row of tabs over a swipeable pager whose pages are built from a tab list delivered to
 * onTabsLoaded; initViews only creates the presenter, passing this fragment as its callback. The
 * first tab gets a hot page, every later tab gets a news page keyed by its cId, and onDestroy ends
 * the presenter's event subscriptions.
 */
package com.selrario.app.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.selrario.app.R;
import com.selrario.app.adapter.TabPagerAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.contract.TabListCallback;
import com.selrario.app.fragment.childFragment.Tab2HotFragment;
import com.selrario.app.fragment.childFragment.Tab2NewsFragment;
import com.selrario.app.presenter.TabPresenter;
import com.selrario.app.utils.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻页面
 */
public class NewsFragment extends BaseFragment implements TabListCallback {

  @BindView(R.id.tab_news)
  TabLayout       tabNews;
  @BindView(R.id.vp_news)
  ViewPager       vpNews;

  private TabPresenter newsPresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_news;
  }

  @Override
  protected void initViews() {
    newsPresenter = new TabPresenter(context, this);
  }

  List<TabInfo> tabs;

  @Override
  public void onTabsLoaded(List<TabInfo> tabInfoList) {
    tabs = tabInfoList;
    List<Fragment> fragments = new ArrayList<>();
    // Pages are added in tab order, so index i of fragments matches tab i; tabs A, B, C give
    // Tab2HotFragment(A's cId), Tab2NewsFragment(B's cId), Tab2NewsFragment(C's cId).
    for (int i = 0; i < tabs.size(); i++) {
      if (i == 0) {
        Tab2HotFragment hotFragment = Tab2HotFragment.newInstance(tabs.get(i).getcId());
        fragments.add(hotFragment);
      } else {
        Tab2NewsFragment news2Fragment = Tab2NewsFragment.newInstance(tabs.get(i).getcId());
        fragments.add(news2Fragment);
      }
    }
    TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabs);
    vpNews.setAdapter(adapter);
    vpNews.setOffscreenPageLimit(1);
    // The tabs are created from the adapter, so this must follow setAdapter, and the helper call
    // comes after so the tabs it receives already exist.
    tabNews.setupWithViewPager(vpNews);
    TabLayoutHelper.setupTabs(tabs, tabNews, 16.0F, 15.0F);
  }

  @Override
  public void onFirstInvisible() {
    // Asks for the second page; ViewPager ignores the call while no adapter is set and stays on
    // the only page when there is one tab.
    vpNews.setCurrentItem(1);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check skips unsubscribing when no presenter was created.
    if (newsPresenter!=null)newsPresenter.unsubscribeEvents();
  }
}
