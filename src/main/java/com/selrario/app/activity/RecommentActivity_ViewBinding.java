/*
 * Connects RecommentActivity's view fields and its back-button handler to the inflated layout, and
 * undoes that on unbind. The one-argument constructor searches the window's decor view, so it has
 * to run after the activity's content view is set. Each lookup is required and fails at once if
 * the id is absent or the view has another type. The back icon is kept in a field here only so
 * unbind can detach its listener, and unbind may run once.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;
import com.liaoinstan.springview.widget.SpringView;

public class RecommentActivity_ViewBinding implements Unbinder {
  private RecommentActivity target;

  /**
   * Held only so unbind can clear the back icon's click listener, since the activity has no field
   * for this view.
   */
  private View ivRecommendBackView;

  @UiThread
  public RecommentActivity_ViewBinding(RecommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommentActivity_ViewBinding(final RecommentActivity target, View source) {
    this.target = target;

    View view;
    target.tvRecommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_recomment_title, "field 'tvRecommentTitle'", TextView.class);
    target.rcvRecomment = Utils.findRequiredViewAsType(source, R.id.rcv_recomment, "field 'rcvRecomment'", RecyclerView.class);
    target.svRecommend = Utils.findRequiredViewAsType(source, R.id.sv_recommend, "field 'svRecommend'", SpringView.class);
    target.ivChildNodata = Utils.findRequiredViewAsType(source, R.id.iv_child_nodata, "field 'ivChildNodata'", ImageView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // The back icon gets no field on the activity; its clicks go to the no-argument onClick, and
    // the description string appears only in the failure message.
    view = Utils.findRequiredView(source, R.id.iv_recommend_back, "method 'onClick'");
    ivRecommendBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommentActivity target = this.target;
    // A second unbind finds target already null and throws, so calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing the old view hierarchy through them.
    target.tvRecommentTitle = null;
    target.rcvRecomment = null;
    target.svRecommend = null;
    target.ivChildNodata = null;
    target.llNodata = null;

    ivRecommendBackView.setOnClickListener(null);
    ivRecommendBackView = null;
  }
}
