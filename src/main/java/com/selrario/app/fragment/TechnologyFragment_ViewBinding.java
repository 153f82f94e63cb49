/*
 * Links TechnologyFragment's tab strip and pager to the tab_news and vp_news ids of the shared
 * news layout. A missing or mistyped view makes the constructor throw IllegalStateException, and
 * unbind nulls both fields.
 */
package com.selrario.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class TechnologyFragment_ViewBinding implements Unbinder {
  private TechnologyFragment target;

  @UiThread
  public TechnologyFragment_ViewBinding(TechnologyFragment target, View source) {
    this.target = target;

    target.tabTechnology = Utils.findRequiredViewAsType(source, R.id.tab_news, "field 'tabTechnology'", TabLayout.class);
    target.vpTechnology = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vpTechnology'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnologyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call throw instead of silently doing nothing.
    this.target = null;

    target.tabTechnology = null;
    target.vpTechnology = null;
  }
}
