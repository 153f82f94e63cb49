/*
 * Binds FeedBackActivity's views from a root view: it fills the feedback EditText field and gives
 * two views debounced click listeners that both call the activity's onClick(View). unbind undoes
 * that work, nulling the field and detaching both listeners, and it may run only once per binding.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewFeedBack;

  private View viewFeedCommit;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // the required lookups throw when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedbackDeal = Utils.findRequiredViewAsType(source, R.id.et_feedback_deal, "field 'etFeedbackDeal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_feed_back, "method 'onClick'");
    viewFeedBack = view;
    // Butterknife's debouncing listener drops a click that lands while an earlier one is still
    // pending, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_commit, "method 'onClick'");
    viewFeedCommit = view;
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
    FeedBackActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackDeal = null;

    // The listeners are detached so the views stop holding anonymous listeners that reference the
    // activity.
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewFeedCommit.setOnClickListener(null);
    viewFeedCommit = null;
  }
}
