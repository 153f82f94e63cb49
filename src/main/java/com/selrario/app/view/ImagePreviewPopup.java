/*
 * Full-screen popup that shows one image from a URL in a zoomable PhotoView, with a corner button
 * that either saves the image or reports a delete request. The constructor builds the view once,
 * and showImage then loads the URL and rebinds the button for the chosen mode. A save tap opens a
 * progress dialog and passes the URL, the dialog and saveHandler to ImageLoader2, and saveHandler
 * turns result codes into toasts. Tapping the background or the image dismisses the popup, and
 * dismissal clears the Glide request on the PhotoView.
 */
package com.selrario.app.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.selrario.app.R;
import com.selrario.app.utils.ImageLoader2;
import com.selrario.app.utils.StatusBarUtils;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.utils.photoview.PhotoView;

public class ImagePreviewPopup extends PopupWindow {

    private Context context;
    private ImageLoader2 imageHelper;
    /**
     * Optional: when no listener is set, a delete tap does nothing.
     */
    ImageDeleteListener deleteListener;
    PhotoView photoView;
    ImageView saveButton;

    public ImagePreviewPopup(Context context) {
        this.context = context;
        imageHelper = new ImageLoader2(context);
        initView();
    }

    private void initView() {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.pop_web_image, null, false);
        photoView = (PhotoView) inflatedView.findViewById(R.id.photo_view);
        saveButton = (ImageView) inflatedView.findViewById(R.id.iv_save_img);
        // The outer container and the image both dismiss on tap, so any tap that misses the button
        // closes the preview.
        inflatedView.findViewById(R.id.rl_pop_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Clearing the Glide target on dismiss releases the loaded image, so a later showImage
        // starts from an empty view.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (photoView != null) {
                    Glide.with(context).clear(photoView);
                }
            }
        });

        StatusBarUtils.setPopupLayoutInScreen(this);
        setBackgroundDrawable(new BitmapDrawable());
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(inflatedView);
    }

    /**
     * Each call replaces the button's icon and click listener, so the mode from the latest call is
     * the one in effect: true gives save, false gives delete.
     */
    public void showImage(final String url, boolean isSaveMode) {
        imageHelper.loadImage(url, photoView);
        if (isSaveMode) {
            saveButton.setImageResource(R.drawable.ic_save_img);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProgressDialog progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("图片正在保存中，请稍等...");
                    progressDialog.setTitle("保存图片");
                    progressDialog.show();
                    // The dialog and saveHandler are passed along so the save can report its
                    // result back to this popup.
                    imageHelper.downloadAndSaveBitmap(url, context, progressDialog, saveHandler);
                }
            });
        } else {
            saveButton.setImageResource(R.drawable.ic_delete_img);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deleteListener != null) {
                        deleteListener.onDelete();
                    }
                }
            });
        }
    }

    /**
     * Maps result codes to toasts: 1 shows the save-success string, 2 shows the save-error string,
     * and any other code is ignored. The no-argument Handler constructor binds it to the looper of
     * the thread that builds the popup.
     */
    private Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtils.show(context, context.getString(R.string.save_success));
                    break;
                case 2:
                    ToastUtils.show(context, context.getString(R.string.save_error));
                    break;
            }
        }
    };

    public void setDeleteListener(ImageDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface ImageDeleteListener {
        void onDelete();
    }

}
