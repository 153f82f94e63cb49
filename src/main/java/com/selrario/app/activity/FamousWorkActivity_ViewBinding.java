/*
 * Binds FamousWorkActivity's eleven view fields and five click targets to views found under a root
 * view, and clears them again in unbind. Each click target is stored in a field so that unbind can
 * detach its listener. Every listener forwards to target.onClick, which switches on the view id.
 * Unbinding a second time throws IllegalStateException.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.selrario.app.view.CustomScrollView;

public class FamousWorkActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, where that null marks the bindings as already cleared.
   */
  private FamousWorkActivity target;

  /**
   * This field and the four after it hold clicked views only so that unbind can remove their
   * listeners.
   */
  private View worksImgView;

  private View backView;

  private View whiteBackView;

  private View shareView;

  private View titleShareView;

  @UiThread
  public FamousWorkActivity_ViewBinding(FamousWorkActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousWorkActivity_ViewBinding(final FamousWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class, and
    // the quoted text identifies the field in that error.
    target.tvWorksTitle = Utils.findRequiredViewAsType(source, R.id.tv_works_title, "field 'tvWorksTitle'", TextView.class);
    target.tvWorksRule = Utils.findRequiredViewAsType(source, R.id.tv_works_rule, "field 'tvWorksRule'", TextView.class);
    target.tvWorksMaterial = Utils.findRequiredViewAsType(source, R.id.tv_works_material, "field 'tvWorksMaterial'", TextView.class);
    target.tvWorksYear = Utils.findRequiredViewAsType(source, R.id.tv_works_year, "field 'tvWorksYear'", TextView.class);
    target.tvWorksShape = Utils.findRequiredViewAsType(source, R.id.tv_works_shape, "field 'tvWorksShape'", TextView.class);
    target.tvWorksQuality = Utils.findRequiredViewAsType(source, R.id.tv_works_quality, "field 'tvWorksQuality'", TextView.class);
    target.wvWorks = Utils.findRequiredViewAsType(source, R.id.wv_works, "field 'wvWorks'", WebView.class);
    target.rlWorksTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_works_titlebar, "field 'rlWorksTitlebar'", RelativeLayout.class);
    // The custom scroll view is bound by its own type, so the activity can attach its scroll
    // listener to it.
    target.scrollWorks = Utils.findRequiredViewAsType(source, R.id.scroll_works, "field 'scrollWorks'", CustomScrollView.class);
    // The work's image is both a field and a click target. It is found once untyped, then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_works_img, "field 'ivWorksImg' and method 'onClick'");
    target.ivWorksImg = Utils.castView(view, R.id.iv_works_img, "field 'ivWorksImg'", ImageView.class);
    worksImgView = view;
    // The debouncing listener drops a click that follows too closely on the previous one, then
    // forwards it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWorksNum = Utils.findRequiredViewAsType(source, R.id.tv_works_num, "field 'tvWorksNum'", TextView.class);
    // Both back icons and both share icons get listeners but no fields.
    view = Utils.findRequiredView(source, R.id.iv_works_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_works_white_back, "method 'onClick'");
    whiteBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share icons are bound to onClick like the others.
    view = Utils.findRequiredView(source, R.id.iv_works_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_works_title_share, "method 'onClick'");
    titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousWorkActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity drops its references to the views.
    target.tvWorksTitle = null;
    target.tvWorksRule = null;
    target.tvWorksMaterial = null;
    target.tvWorksYear = null;
    target.tvWorksShape = null;
    target.tvWorksQuality = null;
    target.wvWorks = null;
    target.rlWorksTitlebar = null;
    target.scrollWorks = null;
    target.ivWorksImg = null;
    target.tvWorksNum = null;

    // Detaching each listener removes the last reference the views hold to the activity through
    // the listeners' captured target.
    worksImgView.setOnClickListener(null);
    worksImgView = null;
    backView.setOnClickListener(null);
    backView = null;
    whiteBackView.setOnClickListener(null);
    whiteBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    titleShareView.setOnClickListener(null);
    titleShareView = null;
  }
}
