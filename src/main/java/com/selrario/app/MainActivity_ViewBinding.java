/*
 * Wires MainActivity's five tab RadioButtons. Each one is found by id, cast, stored in the
 * activity's field and given a debouncing click listener that forwards to MainActivity.onClick.
 * unbind undoes this by nulling the fields and listeners; a second call throws
 * IllegalStateException.
 */
package com.selrario.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * The views are kept so unbind can remove their click listeners.
   */
  private View indexLayoutView;
  private View newsLayoutView;
  private View technologyLayoutView;
  private View videoLayoutView;
  private View mineLayoutView;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with the description string
    // placed in the error message.
    view = Utils.findRequiredView(source, R.id.index_layout, "field 'indexLayout' and method 'onClick'");
    target.indexLayout = Utils.castView(view, R.id.index_layout, "field 'indexLayout'", RadioButton.class);
    indexLayoutView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_layout, "field 'newsLayout' and method 'onClick'");
    target.newsLayout = Utils.castView(view, R.id.news_layout, "field 'newsLayout'", RadioButton.class);
    newsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.technology_layout, "field 'technologyLayout' and method 'onClick'");
    target.technologyLayout = Utils.castView(view, R.id.technology_layout, "field 'technologyLayout'", RadioButton.class);
    technologyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayout' and method 'onClick'");
    target.videoLayout = Utils.castView(view, R.id.video_layout, "field 'videoLayout'", RadioButton.class);
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout, "field 'mineLayout' and method 'onClick'");
    target.mineLayout = Utils.castView(view, R.id.mine_layout, "field 'mineLayout'", RadioButton.class);
    mineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexLayout = null;
    target.newsLayout = null;
    target.technologyLayout = null;
    target.videoLayout = null;
    target.mineLayout = null;

    indexLayoutView.setOnClickListener(null);
    indexLayoutView = null;
    newsLayoutView.setOnClickListener(null);
    newsLayoutView = null;
    technologyLayoutView.setOnClickListener(null);
    technologyLayoutView = null;
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    mineLayoutView.setOnClickListener(null);
    mineLayoutView = null;
  }
}
