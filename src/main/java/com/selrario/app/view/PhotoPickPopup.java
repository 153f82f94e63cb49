/*
 * Full-screen popup with three choices: camera, album and cancel. All three buttons route to the
 * popup's own onClick, which forwards camera and album taps to the PhotoPickListener and dismisses
 * only on cancel. setListener must be called before the first camera or album tap.
 */
package com.selrario.app.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.utils.StatusBarUtils;

/**
 * 拍照或从相册选择图片弹出层
 */
public class PhotoPickPopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    private PhotoPickListener listener;
    TextView pictureButton, cameraButton, cancelButton;

    public PhotoPickPopup(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.pop_camera_pic, null, false);
        cameraButton = (TextView) inflatedView.findViewById(R.id.tv_pop_camera);
        pictureButton = (TextView) inflatedView.findViewById(R.id.tv_pop_picture);
        cancelButton = (TextView) inflatedView.findViewById(R.id.tv_pop_cancel);

        cameraButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        StatusBarUtils.setPopupLayoutInScreen(this);

        setBackgroundDrawable(new BitmapDrawable());// 设置背景
        // Outside touches are turned off, so the cancel button is the only way this popup
        // dismisses itself.
        setOutsideTouchable(false);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽度为全屏
        setContentView(inflatedView);
    }

    @Override
    public void onClick(View v) {
        // Camera and album taps leave the popup open, so the listener decides whether to dismiss
        // it. Those two cases call the listener without a null check, so they depend on
        // setListener having run first.
        switch (v.getId()) {
            case R.id.tv_pop_camera:
                listener.takePhoto();
                break;
            case R.id.tv_pop_picture:
                listener.chooseFromAlbum();
                break;
            case R.id.tv_pop_cancel:
                dismiss();
                break;
        }
    }

    public void setListener(PhotoPickListener listener) {
        this.listener = listener;
    }

    public interface PhotoPickListener {
        void takePhoto();

        void chooseFromAlbum();
    }
}
