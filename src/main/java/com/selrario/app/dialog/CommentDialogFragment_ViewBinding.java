/*
 * Connects CommentDialogFragment's annotated fields and its onClick handler to views in an
 * inflated layout, and undoes that on unbind. The constructor looks up each required view by id,
 * casts the typed ones, and installs DebouncingOnClickListener instances that forward to
 * target.onClick. The three clicked views are kept so that unbind can detach their listeners.
 * unbind may run only once: a second call finds target null and throws.
 */
package com.selrario.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class CommentDialogFragment_ViewBinding implements Unbinder {
  private CommentDialogFragment target;

  /**
   * Views carrying click listeners, kept only so that unbind can remove those listeners.
   */
  private View editBgView;

  private View ensureView;

  private View cancelView;

  @UiThread
  public CommentDialogFragment_ViewBinding(final CommentDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the exception message
    // names the field or method from this description string.
    target.tvDialogCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_comment_title, "field 'tvDialogCommentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_comment_ensure, "field 'tvDialogCommentEnsure' and method 'onClick'");
    target.tvDialogCommentEnsure = Utils.castView(view, R.id.tv_dialog_comment_ensure, "field 'tvDialogCommentEnsure'", TextView.class);
    ensureView = view;
    // Filters rapid repeat clicks, then passes the clicked view to the fragment's single onClick,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etDialogComment = Utils.findRequiredViewAsType(source, R.id.et_dialog_comment, "field 'etDialogComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_edit_bg, "method 'onClick'");
    editBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_comment_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialogFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogCommentTitle = null;
    target.tvDialogCommentEnsure = null;
    target.etDialogComment = null;

    // The listeners are removed so these views no longer refer to the fragment after unbinding.
    ensureView.setOnClickListener(null);
    ensureView = null;
    editBgView.setOnClickListener(null);
    editBgView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
