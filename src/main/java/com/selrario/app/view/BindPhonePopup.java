/*
 * Builds its layout in code, then drives two requests through LoginPresenter, which answers on
 * this class's UserInfoCallback methods. The code button validates the number and asks for an SMS
 * code, and the presenter's initParams reply starts the countdown. The bind button validates both
 * fields and sends them with the stored userId, and onUserInfoLoaded finishes the flow. A
 * validation failure shows a toast and sends nothing.
 */
package com.selrario.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.contract.UserInfoCallback;
import com.selrario.app.presenter.LoginPresenter;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ToastUtils;

/**
 * Binds a phone number to the signed-in account: the number gets an SMS code, and number plus
 * code are sent with the user id. On success the returned user is stored, the popup closes and
 * the FinishListener, if set, is told.
 */
public class BindPhonePopup extends PopupWindow implements UserInfoCallback, View.OnClickListener {
    private Context context;
    private LoginPresenter presenter;
    private FinishListener listener;
    private EditText phoneEdit, codeEdit;
    private TextView codeButton, bindButton;

    public BindPhonePopup(Context context) {
        super(context);
        this.context = context;
        // The presenter gets this popup as its callback, so its replies come back to initParams
        // and onUserInfoLoaded.
        presenter = new LoginPresenter(context, this);
        initView();
    }

    private void initView() {
        int pad = ScreenUtils.dpToPx(context, 15);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("绑定手机号");
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        root.addView(title);

        phoneEdit = new EditText(context);
        phoneEdit.setHint("请输入手机号");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phoneEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout codeRow = new LinearLayout(context);
        codeRow.setGravity(Gravity.CENTER_VERTICAL);
        codeEdit = new EditText(context);
        codeEdit.setHint("请输入验证码");
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Weight 1 with zero width lets the code field take whatever room in the row the button
        // leaves.
        codeRow.addView(codeEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        codeButton = new TextView(context);
        codeButton.setGravity(Gravity.CENTER);
        codeButton.setPadding(pad / 2, pad / 3, pad / 2, pad / 3);
        codeButton.setText(context.getString(R.string.get_verification_code));
        codeButton.setTextColor(ContextCompat.getColor(context, R.color.ababab));
        codeButton.setBackgroundResource(R.drawable.shape_bind_line);
        codeButton.setOnClickListener(this);
        codeRow.addView(codeButton);
        root.addView(codeRow);

        bindButton = new TextView(context);
        bindButton.setGravity(Gravity.CENTER);
        bindButton.setPadding(0, pad / 2, 0, pad / 2);
        bindButton.setText("绑定");
        bindButton.setTextColor(Color.WHITE);
        bindButton.setBackgroundResource(R.drawable.shape_bind_bg);
        bindButton.setOnClickListener(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(bindButton, lp);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty background drawable together with outside-touchable lets a touch outside the
        // popup close it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // Focusable so the EditTexts get the soft keyboard.
        setFocusable(true);
    }

    public void setListener(FinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Read once for both buttons; the code button needs only the number.
        String phone = phoneEdit.getText().toString();
        if (v == codeButton) {
            // Accepts exactly 11 digits with a leading 1; ten digits, or a leading 2, fail.
            if (!phone.matches("[1]\\d{10}")) {
                ToastUtils.show(context, context.getString(R.string.phone_error));
                return;
            }
            presenter.sendVerifyCode(phone);
        } else if (v == bindButton) {
            String code = codeEdit.getText().toString();
            // Checks run in this order, so an empty number is reported before an empty code. The
            // format is checked only once both fields are filled.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(context, context.getString(R.string.phone_null));
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.show(context, context.getString(R.string.code_null));
            } else if (!phone.matches("[1]\\d{10}")) {
                ToastUtils.show(context, context.getString(R.string.phone_error));
            } else {
                // Passes null as the user id when none is stored.
                presenter.login(phone, code, AppPreferences.getInstance().getString("userId", null));
            }
        }
    }

    // The code was sent: 60 s countdown on the code button.
    @Override
    public void initParams() {
        // 60000 ms in total at 1000 ms steps, i.e. 60 ticks, with codeButton handed to the
        // presenter's countdown.
        presenter.startCountDown(60 * 1000, 1000, codeButton);
        ToastUtils.show(context, context.getString(R.string.already_send));
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // Stores the returned user before dismissing, so the listener already sees the updated
        // account when onFinished runs.
        AppPreferences.getInstance().saveUserInfo(userInfo);
        ToastUtils.show(context, context.getString(R.string.bind_success));
        dismiss();
        if (listener != null) {
            listener.onFinished();
        }
    }

    public interface FinishListener {
        void onFinished();
    }
}
