/*
 * Builds the same tab-and-pager screen as the news page, reusing its layout and ids, from a tab
 * list handed to onTabsLoaded. The presenter that delivers it is created in initViews with this
 * fragment as callback. The first page is a Tab3HotFragment that takes no tab id, and every other
 * page is a Tab3OtherFragment for that tab's cId.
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
import com.selrario.app.contract.TabRefreshCallback;
import com.selrario.app.fragment.childFragment.Tab3HotFragment;
import com.selrario.app.fragment.childFragment.Tab3OtherFragment;
import com.selrario.app.presenter.TabListPresenter;
import com.selrario.app.utils.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class TechnologyFragment extends BaseFragment implements TabRefreshCallback {

  @BindView(R.id.tab_news)
  TabLayout       tabTechnology;
  @BindView(R.id.vp_news)
  ViewPager vpTechnology;

  private TabListPresenter technologyPresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_news;
  }

  @Override
  protected void initViews() {
    technologyPresenter = new TabListPresenter(context, this);
  }

  @Override
  public void onTabsLoaded(List<TabInfo> tabInfoList) {
    List<Fragment> fragments = new ArrayList<>();
    // Index i of fragments pairs with index i of tabInfoList inside the adapter; an empty list
    // yields an adapter with no pages.
    for (int i = 0; i < tabInfoList.size(); i++) {
      if (i == 0) {
        fragments.add(new Tab3HotFragment());
      } else {
        fragments.add(Tab3OtherFragment.newInstance(tabInfoList.get(i).getcId()));
      }
    }
    TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabInfoList);
    vpTechnology.setAdapter(adapter);
    // Keeps one page on each side of the visible one alive.
    vpTechnology.setOffscreenPageLimit(1);
    tabTechnology.setupWithViewPager(vpTechnology);
    TabLayoutHelper.setupTabs(tabInfoList, tabTechnology, 16.0F, 15.0F);
  }

  @Override
  public void onSwitchTabRequested() {
    // Requests the second page, which is the first non-hot tab.
    vpTechnology.setCurrentItem(1);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    technologyPresenter.unsubscribeEvents();
  }
}
