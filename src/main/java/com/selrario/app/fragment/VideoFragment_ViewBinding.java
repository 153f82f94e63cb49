/*
 * Binds VideoFragment's TabView and pager, and routes clicks on the search icon to the fragment's
 * no-argument onClick. unbind reverses both and throws if the binding was already cleared.
 */
package com.selrario.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.selrario.app.view.TabView;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Held only so unbind can detach the search icon's listener, which keeps a reference to the
   * fragment.
   */
  private View viewIvVideoSearch;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.tabVideo = Utils.findRequiredViewAsType(source, R.id.tab_video, "field 'tabVideo'", TabView.class);
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_video_search, "method 'onClick'");
    viewIvVideoSearch = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has handled
    // the first one, so one quick double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabVideo = null;
    target.vpVideo = null;

    viewIvVideoSearch.setOnClickListener(null);
    viewIvVideoSearch = null;
  }
}
