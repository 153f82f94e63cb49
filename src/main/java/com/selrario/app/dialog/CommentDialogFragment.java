/*
 * Shows a full-screen, transparent-backed text entry dialog whose title comes from a type
 * argument, and passes the typed text to a SubmitListener once LoginChecker reports a complete
 * profile. A caller builds it through newInstance, registers listeners with the two setters, and
 * shows it. onCreateView binds the views through ButterKnife, and onClick routes the three bound
 * clicks to submit, cancel, or login and phone handling. The Unbinder created in onCreateView is
 * released in onDestroyView, after which the bound view fields are null.
 */
package com.selrario.app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrario.app.R;
import com.selrario.app.utils.LoginChecker;
import com.selrario.app.view.BindPhonePopup;

public class CommentDialogFragment extends DialogFragment {

    @BindView(R.id.tv_dialog_comment_title)
    TextView tvDialogCommentTitle;
    @BindView(R.id.tv_dialog_comment_ensure)
    TextView tvDialogCommentEnsure;
    @BindView(R.id.et_dialog_comment)
    EditText etDialogComment;
    Unbinder unbinder;
    /**
     * Values for the "type" argument. TYPE_COMMENT and TYPE_DANMU each pick a title string;
     * TYPE_OTHER, or any other value, leaves the title as the layout defines it.
     */
    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_DANMU = "danmu";
    public static final String TYPE_OTHER = "other";
    String type;

    SubmitListener submitListener;
    CancelListener cancelListener;

    /**
     * Stores the type under "type" in a new fragment's arguments, where onCreateView reads it
     * back. The receiver is not changed, so the returned fragment is the one to configure and
     * show.
     */
    public CommentDialogFragment newInstance(String type) {
        Bundle args = new Bundle();
        CommentDialogFragment fragment = new CommentDialogFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_send_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Clearing the window background and decor padding and setting MATCH_PARENT lets the
        // layout, not the dialog frame, fill the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);   //消除边距
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(attributes);

        // The type argument is required: a fragment without arguments gets null here, and a null
        // type makes the String switch throw NullPointerException.
        type = getArguments().getString("type");
        switch (type) {
            case TYPE_COMMENT:
                tvDialogCommentTitle.setText(getContext().getString(R.string.send_comment));
                break;
            case TYPE_DANMU:
                tvDialogCommentTitle.setText(getContext().getString(R.string.send_danmu));
                break;
        }
        etDialogComment.requestFocus();
        // Resize mode makes the layout shrink rather than be covered when the soft keyboard opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    @OnClick({ R.id.iv_dialog_comment_cancel, R.id.dialog_edit_bg, R.id.tv_dialog_comment_ensure })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_comment_ensure:
                // Submission waits for LoginChecker's callback. Only onProfileComplete sends text;
                // the other two outcomes close the dialog or prompt for a phone number.
                LoginChecker checker = new LoginChecker();
                checker.setCallback(new LoginChecker.LoginCallback() {
                    @Override
                    public void onProfileComplete() {
                        // Empty input does nothing and leaves the dialog open. TextUtils.isEmpty
                        // checks only length, so whitespace-only text is sent.
                        if (etDialogComment.getText() != null && !TextUtils.isEmpty(etDialogComment.getText().toString())) {
                            dismiss();
                            if(submitListener!=null)
                                submitListener.onSubmit(etDialogComment.getText().toString());
                            // The field is cleared only after its text has been handed to the
                            // listener.
                            etDialogComment.setText(null);
                        }
                    }

                    @Override
                    public void onLoginRequired() {
                        dismiss();
                    }

                    @Override
                    public void onPhoneRequired() {
                        // The popup is anchored to the bottom of this fragment's root view.
                        BindPhonePopup popup=new BindPhonePopup(getContext());
                        if(!popup.isShowing())
                            popup.showAtLocation(getView(), Gravity.BOTTOM,0,0);
                    }
                });
                checker.checkLogin(getContext());
                break;
            // The close icon and the background share one path: clear the text, close the dialog,
            // then notify the optional CancelListener.
            case R.id.iv_dialog_comment_cancel:
            case R.id.dialog_edit_bg:
                etDialogComment.setText(null);
                dismiss();
                if(cancelListener!=null)
                    cancelListener.onCancel();
                break;
        }
    }

    public void setOnSubmitListener(SubmitListener listener) {
        this.submitListener = listener;
    }

    public void setCancelCallback(CancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches the click listeners installed at bind time.
        unbinder.unbind();
    }

    public interface SubmitListener {
        void onSubmit(String content);
    }

    public interface CancelListener {
        void onCancel();
    }
}
