/*
 * Runs a two-page video screen where a custom TabView and a ViewPager keep each other in step.
 * Picking a tab moves the pager, and swiping the pager selects the tab. Both paths also switch the
 * tab text size between the first page and the rest. Pages and titles are fixed in initViews, a
 * search icon opens search, and onPositionChanged lets the PositionCallback caller move the pager.
 */
package com.selrario.app.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.adapter.TabPagerAdapter;
import com.selrario.app.base.BaseFragment;
import com.selrario.app.contract.PositionCallback;
import com.selrario.app.fragment.childFragment.Tab4FirstLiveFragment;
import com.selrario.app.fragment.childFragment.Tab4VodFragment;
import com.selrario.app.presenter.EventPresenter;
import com.selrario.app.utils.Navigator;
import com.selrario.app.view.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频页面
 */
public class VideoFragment extends BaseFragment implements PositionCallback {

  @BindView(R.id.tab_video)
  TabView tabVideo;
  @BindView(R.id.vp_video)
  ViewPager vpVideo;

  private EventPresenter videoPresenter;
  private String[] titles;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_video;
  }

  @Override
  protected void initViews() {
    videoPresenter = new EventPresenter(context, this);
    tabVideo.setOnTabListener(new TabView.OnTabSelectListener() {
      @Override
      public void onTabSelected(int i) {
        // setTextSize(true) is used only for index 0, so the first tab is styled differently from
        // the second.
        if (i == 0)
          tabVideo.setTextSize(true);
        else
          tabVideo.setTextSize(false);
        vpVideo.setCurrentItem(i);
      }
    });
    vpVideo.addOnPageChangeListener(pageChangeListener);
    titles = context.getResources().getStringArray(R.array.video_tab);
    //初始化 Tab 内容
    List<Fragment> fragments = new ArrayList<>();
    Tab4FirstLiveFragment firstFragment = new Tab4FirstLiveFragment();
    Tab4VodFragment recommendFragment = new Tab4VodFragment();
    // Insertion order fixes the page index: the Vod page is 0 and the live page is 1, and the
    // video_tab titles are matched to them by the same index.
    fragments.add(recommendFragment);
    fragments.add(firstFragment);

    TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
    vpVideo.setAdapter(adapter);
  }

  /**
   * Built as a field initializer, so it exists before initViews registers it and is the same
   * instance that onDestroy later removes.
   */
  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      super.onPageSelected(position);
      if (position == 0)
        tabVideo.setTextSize(true);
      else
        tabVideo.setTextSize(false);
      // Mirrors a swipe back into the TabView, so the tab highlight follows the page.
      tabVideo.selectTab(position);
    }
  };

  @OnClick(R.id.iv_video_search)
  public void onClick() {
    Navigator.openSearch(context);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    videoPresenter.unsubscribeEvents();
    if (vpVideo != null) vpVideo.removeOnPageChangeListener(pageChangeListener);
  }

  @Override
  public void onPositionChanged(int position) {
    vpVideo.setCurrentItem(position);
  }
}
