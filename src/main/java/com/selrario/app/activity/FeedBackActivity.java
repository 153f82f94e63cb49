/*
 * Lets the user type feedback and submit it through FormPresenter with the stored user id, then
 * closes with a success toast once the presenter reports that the submission went through.
 */
package com.selrario.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.contract.EmptyCallback;
import com.selrario.app.presenter.FormPresenter;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ToastUtils;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity implements EmptyCallback {

  @BindView(R.id.et_feedback_deal)
  EditText etFeedbackDeal;

  /**
   * Built in initViews with this activity as its EmptyCallback, so success arrives in
   * onFeedbackSubmitted.
   */
  private FormPresenter feedBackPresenter;

  @Override
  protected void initParams() {
    setContentView(R.layout.activity_feed_back);
  }

  @Override
  protected void initViews() {
    feedBackPresenter = new FormPresenter(context, this);
  }

  @OnClick({R.id.iv_feed_back, R.id.tv_feed_commit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_feed_back:
        finish();
        break;

      case R.id.tv_feed_commit:
        // The keyboard is hidden before the text is checked, so it closes even when nothing is
        // sent.
        ScreenUtils.hideKeyboard(FeedBackActivity.this);
        // 提交反馈建议
        if (!TextUtils.isEmpty(etFeedbackDeal.getText().toString())) {
          // The user id is null when none is stored.
          String userId = appHelper.getString("userId", (String) null);
          String content = etFeedbackDeal.getText().toString();
          feedBackPresenter.submitFeedback(userId, content);
        }
        break;
    }
  }

  @Override
  public void onFeedbackSubmitted() {
    // 提交成功
    ToastUtils.show(context, context.getString(R.string.success));
    // The screen closes only on this success callback.
    finish();
  }
}
