/*
 * Lets the user edit either the nickname or the personal sign of the cached user, depending on the
 * "type" intent extra. initParams reads the type. initViews loads the user from appHelper and
 * fills the title and the editor. The save button sends only the edited field to
 * MemberInfoPresenter. When the presenter reports success through onMemberInfoSaved, the same
 * newValue is written into the cached user and saved back through appHelper.
 */
package com.selrario.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.contract.CompleteCallback;
import com.selrario.app.presenter.MemberInfoPresenter;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ToastUtils;

public class ChangeInfoActivity extends BaseActivity implements CompleteCallback {

    @BindView(R.id.tv_change_title)
    TextView tvChangeTitle;
    @BindView(R.id.et_change)
    EditText etChange;
    public int typeNickName = 1;    //修改昵称
    public int typeSign = 2;        //修改简介
    UserInfo user;
    private MemberInfoPresenter presenter;
    private int type;
    /**
     * Set on each save click and read in onMemberInfoSaved, which copies it into the cached user
     * once the update succeeds.
     */
    private String newValue;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_change_info);
        // Without the extra, the screen edits the nickname. Any other value, such as 2 or 7, takes
        // the sign branch everywhere below.
        type = getIntent().getIntExtra("type", typeNickName);
    }

    @Override
    protected void initViews() {
        user = appHelper.getUserInfo();
        presenter = new MemberInfoPresenter(context, this);
        if (type == typeNickName) {
            tvChangeTitle.setText(getString(R.string.nickname));
            etChange.setText(user.getNickName());
        } else {
            tvChangeTitle.setText(getString(R.string.personal_sign));
            etChange.setText(user.getSign());
        }
    }

    @OnClick({R.id.iv_personal_back, R.id.tv_change_save, R.id.iv_change_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_change_clear:
                // Clearing only empties the editor; nothing is sent until save is pressed.
                etChange.setText(null);
                break;
            case R.id.iv_personal_back:
                // RESULT_OK is returned on every exit, including the system back press below,
                // whether or not a save happened.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_change_save:
                //获取输入内容
                newValue = etChange.getText().toString();
                if (type == typeNickName) {
                    // The request is sent only when the text is non-empty and differs from the
                    // stored nickname. An empty or unchanged value is ignored without any message.
                    // The sign argument is null because it is not the field being edited.
                    if (!TextUtils.isEmpty(newValue) && !TextUtils.equals(newValue, user.getNickName())) {
                        presenter.updateMemberInfo(appHelper.getString("userId", null), newValue, null);
                    }
                } else {
                    if (!TextUtils.isEmpty(newValue) && !TextUtils.equals(newValue, user.getSign())) {
                        // Mirrors the nickname branch, comparing against the stored sign and
                        // passing null in the nickname slot.
                        presenter.updateMemberInfo(appHelper.getString("userId", null), null, newValue);
                    }
                }
                break;
        }
    }

    @Override
    public void onMemberInfoSaved() {
        ScreenUtils.hideKeyboard(this);
        ToastUtils.show(context, getString(R.string.success));
        if (type == typeNickName) {
            user.setNickName(newValue);
        } else {
            user.setSign(newValue);
        }
        // The cached user is updated only after the presenter confirms the save, so a failed
        // update leaves the stored values unchanged.
        appHelper.saveUserInfo(user);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
