/*
 * Connects VideoMoreActivity's annotated fields and its back-button handler to views in the
 * inflated layout, and undoes both on unbind.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class VideoMoreActivity_ViewBinding implements Unbinder {
  private VideoMoreActivity target;

  private View viewIvVideoMoreBack;

  @UiThread
  public VideoMoreActivity_ViewBinding(VideoMoreActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoMoreActivity_ViewBinding(final VideoMoreActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is absent or the view has the wrong type.
    target.tabVideoMore = Utils.findRequiredViewAsType(source, R.id.tab_video_more, "field 'tabVideoMore'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_more_back, "field 'ivVideoMoreBack' and method 'onClick'");
    target.ivVideoMoreBack = Utils.castView(view, R.id.iv_video_more_back, "field 'ivVideoMoreBack'", ImageView.class);
    // Kept so unbind can detach the listener from this exact view.
    viewIvVideoMoreBack = view;
    // A debouncing listener drops rapid repeat taps, so finish is not triggered twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.vpVideoMore = Utils.findRequiredViewAsType(source, R.id.vp_video_more, "field 'vpVideoMore'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMoreActivity target = this.target;
    // A second unbind fails here rather than silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabVideoMore = null;
    target.ivVideoMoreBack = null;
    target.vpVideoMore = null;

    // The listener holds the final target captured in the constructor, so it must be removed too,
    // or the activity stays reachable from the view.
    viewIvVideoMoreBack.setOnClickListener(null);
    viewIvVideoMoreBack = null;
  }
}
