/*
 * Connects EduCommentEditActivity to its layout. The constructor finds the comment field and the
 * four image views, assigns them to the activity's fields, and sends clicks on six views to the
 * activity's onClick through debouncing listeners. The views are kept in fields so that unbind can
 * later remove those listeners and clear the activity's references. unbind can succeed only once
 * per binding, because it marks itself finished by clearing target.
 */
package com.selrario.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrario.app.R;

public class EduCommentEditActivity_ViewBinding implements Unbinder {
  private EduCommentEditActivity target;

  private View viewIvEduImg1;

  private View viewIvEduImg2;

  private View viewIvEduImg3;

  private View viewIvEduImg4;

  private View viewIvEduCommentCancel;

  private View viewTvDialogCommentEnsure;

  @UiThread
  public EduCommentEditActivity_ViewBinding(EduCommentEditActivity target) {
    // The window's decor view is used as the root for every view lookup in the two-argument
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EduCommentEditActivity_ViewBinding(final EduCommentEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout. The string names the field
    // or method in that error.
    target.etEduComment = Utils.findRequiredViewAsType(source, R.id.et_edu_comment, "field 'etEduComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edu_img1, "field 'ivEduImg1' and method 'onClick'");
    target.ivEduImg1 = Utils.castView(view, R.id.iv_edu_img1, "field 'ivEduImg1'", ImageView.class);
    viewIvEduImg1 = view;
    // DebouncingOnClickListener filters repeat clicks that arrive close together before handing
    // the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edu_img2, "field 'ivEduImg2' and method 'onClick'");
    target.ivEduImg2 = Utils.castView(view, R.id.iv_edu_img2, "field 'ivEduImg2'", ImageView.class);
    viewIvEduImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edu_img3, "field 'ivEduImg3' and method 'onClick'");
    target.ivEduImg3 = Utils.castView(view, R.id.iv_edu_img3, "field 'ivEduImg3'", ImageView.class);
    viewIvEduImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edu_img4, "field 'ivEduImg4' and method 'onClick'");
    target.ivEduImg4 = Utils.castView(view, R.id.iv_edu_img4, "field 'ivEduImg4'", ImageView.class);
    viewIvEduImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel and confirm views are bound only for clicks, so the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_edu_comment_cancel, "method 'onClick'");
    viewIvEduCommentCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_comment_ensure, "method 'onClick'");
    viewTvDialogCommentEnsure = view;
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
    EduCommentEditActivity target = this.target;
    // The target is set to null as the "cleared" marker, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEduComment = null;
    target.ivEduImg1 = null;
    target.ivEduImg2 = null;
    target.ivEduImg3 = null;
    target.ivEduImg4 = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    viewIvEduImg1.setOnClickListener(null);
    viewIvEduImg1 = null;
    viewIvEduImg2.setOnClickListener(null);
    viewIvEduImg2 = null;
    viewIvEduImg3.setOnClickListener(null);
    viewIvEduImg3 = null;
    viewIvEduImg4.setOnClickListener(null);
    viewIvEduImg4 = null;
    viewIvEduCommentCancel.setOnClickListener(null);
    viewIvEduCommentCancel = null;
    viewTvDialogCommentEnsure.setOnClickListener(null);
    viewTvDialogCommentEnsure = null;
  }
}
