/*
 * Lets the user write a comment or a reply with up to four pictures, then uploads the pictures and
 * posts the result through ProfilePresenter. Tapping an empty slot runs a permission check and a
 * camera-or-album popup. onActivityResult compresses the returned picture into the first empty
 * slot and reveals the next slot's plus image. Submitting uploads the pictures one at a time: each
 * upload answer in onImageUploaded starts the next upload or calls submitComment, and success sets
 * RESULT_OK and finishes. The slot flags, image paths and uploaded URLs are shared state that
 * clearImageSlot keeps packed toward slot 1.
 */
package com.selrario.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsResultAction;
import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.contract.StatusCallback;
import com.selrario.app.dialog.ExitDialog;
import com.selrario.app.dialog.LoadingDialog;
import com.selrario.app.presenter.ProfilePresenter;
import com.selrario.app.utils.PermissionUtils;
import com.selrario.app.utils.PhotoUtils;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.view.ImagePreviewPopup;
import com.selrario.app.view.PhotoPickPopup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ProfilePresenter is given this activity as its callback in initViews, so its upload and post
 * results come back through the overriding callback methods further down.
 */
public class EduCommentEditActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.et_edu_comment)
    EditText etEduComment;
    @BindView(R.id.iv_edu_img1)
    ImageView ivEduImg1;
    @BindView(R.id.iv_edu_img2)
    ImageView ivEduImg2;
    @BindView(R.id.iv_edu_img3)
    ImageView ivEduImg3;
    @BindView(R.id.iv_edu_img4)
    ImageView ivEduImg4;

    /**
     * A flag is true while its slot holds no picture. onActivityResult fills the first slot whose
     * flag is true, checking 1 to 4 in order, and clearImageSlot sets the flags again as pictures
     * shift forward.
     */
    private boolean firstSlotEmpty = true;
    private boolean secondSlotEmpty = true;
    private boolean thirdSlotEmpty = true;
    private boolean fourthSlotEmpty = true;
    private LoadingDialog loadingDialog;
    private ProfilePresenter presenter;
    private PhotoPickPopup photoPopup;
    /**
     * Only takePhoto sets this Uri, because the camera branch of onActivityResult reads it back to
     * find the picture; the album branch uses the Intent's data instead.
     */
    private Uri photoUri;
    /**
     * submitComment treats the value "comment" as a new comment and anything else, including a
     * missing extra, as a reply to replyId.
     */
    private String commentType;
    private String classId;
    private String replyId;
    private String userId;
    /**
     * These are local paths of compressed pictures, kept in slot order. Null or "" means the slot
     * is empty, and onImageUploaded stops the upload chain at the first empty path.
     */
    private String imagePath1;
    private String imagePath2;
    private String imagePath3;
    private String imagePath4;
    /**
     * These hold the URLs returned by uploads for the current submit. Slots that were never
     * uploaded stay null and are passed on as null.
     */
    private String uploadedUrl1;
    private String uploadedUrl2;
    private String uploadedUrl3;
    private String uploadedUrl4;
    /**
     * Number of upload answers received during the current submit. onImageUploaded uses it to tell
     * which image's URL has just arrived.
     */
    private int uploadCount = 0;
    private ImagePreviewPopup imageSourcePopup;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_edu_comment_edit);

        classId = getIntent().getStringExtra("classId");
        commentType = getIntent().getStringExtra("type");
        replyId = getIntent().getStringExtra("replyId");
        // With no stored userId this is null, and that null is passed on to the presenter in
        // submitComment.
        userId = appHelper.getString("userId", (String) null);
    }

    @Override
    protected void initViews() {
        imageSourcePopup = new ImagePreviewPopup(context);
        presenter = new ProfilePresenter(context, this);
        // Only slot 1 starts visible, showing the plus image; showPickedImage reveals each later
        // slot once the one before it holds a picture.
        ivEduImg1.setImageResource(R.drawable.ic_edu_plus);
        ivEduImg2.setVisibility(View.GONE);
        ivEduImg3.setVisibility(View.GONE);
        ivEduImg4.setVisibility(View.GONE);
        photoPopup = new PhotoPickPopup(this);
        loadingDialog = new LoadingDialog(context);
    }

    @OnClick({R.id.iv_edu_comment_cancel, R.id.iv_edu_img1, R.id.iv_edu_img2, R.id.iv_edu_img3, R.id.iv_edu_img4, R.id.tv_dialog_comment_ensure})
    public void onClick(final View v) {
        // The dialog is declared final because the anonymous listener below dismisses it.
        final ExitDialog dialog;

        switch (v.getId()) {
            case R.id.iv_edu_comment_cancel:
                dialog = new ExitDialog(context);
                // The screen closes only when the dialog's confirm listener runs; dismissing the
                // dialog any other way leaves the editor open.
                dialog.show(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        EduCommentEditActivity.this.finish();
                    }
                });
                break;
            case R.id.tv_dialog_comment_ensure:
                // 每次提交都从第一张图片重新开始上传
                uploadCount = 0;
                uploadedUrl1 = null;
                uploadedUrl2 = null;
                uploadedUrl3 = null;
                uploadedUrl4 = null;
                // With a picture in slot 1 the text may be empty: uploads run first, and
                // submitComment is called from onImageUploaded after the last one. Without pictures,
                // text is required.
                if (!TextUtils.isEmpty(imagePath1)) {
                    // The loading dialog stays up across the whole upload chain and is dismissed
                    // only by onCommentPosted or one of the two failure callbacks.
                    if ((loadingDialog != null) && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    presenter.uploadCommentImage(imagePath1);
                } else if (!TextUtils.isEmpty(etEduComment.getText().toString().trim())) {
                    if ((loadingDialog != null) && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    submitComment();
                } else {
                    ToastUtils.show(context, "请输入评论内容或上传图片");
                }
                break;
            case R.id.iv_edu_img1:
                // Slot 1 is always visible, so only its flag is checked. A filled slot opens the
                // preview popup with a delete option instead of the picker.
                if (firstSlotEmpty) {
                    checkStoragePermission();
                } else {
                    if ((imageSourcePopup != null) && !imageSourcePopup.isShowing()) {
                        imageSourcePopup.showImage(imagePath1, false);
                        imageSourcePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        // The delete listener is replaced each time the preview opens, so it
                        // always clears the slot that was tapped.
                        imageSourcePopup.setDeleteListener(new ImagePreviewPopup.ImageDeleteListener() {
                            @Override
                            public void onDelete() {
                                clearImageSlot(1);
                                imageSourcePopup.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.iv_edu_img2:
                // Slots 2 to 4 open the picker only when they are visible and empty. A filled slot
                // shows its picture in the preview popup.
                if ((ivEduImg2.getVisibility() == View.VISIBLE) && secondSlotEmpty) {
                    checkStoragePermission();
                } else {
                    if ((imageSourcePopup != null) && !imageSourcePopup.isShowing()) {
                        imageSourcePopup.showImage(imagePath2, false);
                        imageSourcePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        imageSourcePopup.setDeleteListener(new ImagePreviewPopup.ImageDeleteListener() {
                            @Override
                            public void onDelete() {
                                clearImageSlot(2);
                                imageSourcePopup.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.iv_edu_img3:
                if ((ivEduImg3.getVisibility() == View.VISIBLE) && thirdSlotEmpty) {
                    checkStoragePermission();
                } else {
                    if ((imageSourcePopup != null) && !imageSourcePopup.isShowing()) {
                        imageSourcePopup.showImage(imagePath3, false);
                        imageSourcePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        imageSourcePopup.setDeleteListener(new ImagePreviewPopup.ImageDeleteListener() {
                            @Override
                            public void onDelete() {
                                clearImageSlot(3);
                                imageSourcePopup.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.iv_edu_img4:
                if ((ivEduImg4.getVisibility() == View.VISIBLE) && fourthSlotEmpty) {
                    checkStoragePermission();
                } else {
                    if ((imageSourcePopup != null) && !imageSourcePopup.isShowing()) {
                        imageSourcePopup.showImage(imagePath4, false);
                        imageSourcePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        imageSourcePopup.setDeleteListener(new ImagePreviewPopup.ImageDeleteListener() {
                            @Override
                            public void onDelete() {
                                clearImageSlot(4);
                                imageSourcePopup.dismiss();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * On API 23 and above, camera and storage permissions are checked at runtime. If the user
     * denies them, onDenied does nothing and no popup appears. Below API 23 the popup opens
     * directly.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.hasCameraAndStoragePermission(context)) {
                showPhotoPopup();
            } else {
                PermissionUtils.requestCameraAndStoragePermission(this, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        showPhotoPopup();
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                });
            }
        } else {
            showPhotoPopup();
        }
    }

    /**
     * The popup is anchored at the bottom of the root layout. Its listener is set each time it is
     * shown, after showAtLocation.
     */
    private void showPhotoPopup() {
        if (!photoPopup.isShowing()) {
            photoPopup.showAtLocation((View) findViewById(R.id.activity_edu_comment_edit), Gravity.BOTTOM, 0, 0);
            photoPopup.setListener(new PhotoPickPopup.PhotoPickListener() {
                @Override
                public void takePhoto() {
                    // The returned Uri is kept because the camera result is later read from this
                    // Uri, not from the Intent.
                    photoUri = PhotoUtils.startCamera(EduCommentEditActivity.this);
                }

                @Override
                public void chooseFromAlbum() {
                    PhotoUtils.pickImage(EduCommentEditActivity.this);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early, so no slot flag or path changes and the popup
        // stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // This branch reads photoUri, which only takePhoto sets, and compresses the picture in
            // place with fromCamera true. The picture goes into the first empty slot. If no slot
            // is empty, nothing is stored, but the popup is still dismissed.
            case 102:
                if (firstSlotEmpty) {
                    firstSlotEmpty = false;
                    imagePath1 = compressImage(PhotoUtils.getCacheUriPath(context, photoUri), true);
                    showPickedImage(photoUri, ivEduImg1, ivEduImg2);
                } else if (secondSlotEmpty) {
                    secondSlotEmpty = false;
                    imagePath2 = compressImage(PhotoUtils.getCacheUriPath(context, photoUri), true);
                    showPickedImage(photoUri, ivEduImg2, ivEduImg3);
                } else if (thirdSlotEmpty) {
                    thirdSlotEmpty = false;
                    imagePath3 = compressImage(PhotoUtils.getCacheUriPath(context, photoUri), true);
                    showPickedImage(photoUri, ivEduImg3, ivEduImg4);
                } else if (fourthSlotEmpty) {
                    fourthSlotEmpty = false;
                    imagePath4 = compressImage(PhotoUtils.getCacheUriPath(context, photoUri), true);
                    showPickedImage(photoUri, ivEduImg4, null);
                }
                if (photoPopup != null) {
                    photoPopup.dismiss();
                }
                break;
            case 103:
                // The album branch turns the returned Uri into a file path for compression, which
                // writes a cache copy. The slot preview itself is loaded from the original Uri.
                String path = PhotoUtils.getPathFromUri(context, data.getData());
                if (firstSlotEmpty) {
                    firstSlotEmpty = false;
                    imagePath1 = compressImage(path, false);
                    showPickedImage(data.getData(), ivEduImg1, ivEduImg2);
                } else if (secondSlotEmpty) {
                    secondSlotEmpty = false;
                    imagePath2 = compressImage(path, false);
                    showPickedImage(data.getData(), ivEduImg2, ivEduImg3);
                } else if (thirdSlotEmpty) {
                    thirdSlotEmpty = false;
                    imagePath3 = compressImage(path, false);
                    showPickedImage(data.getData(), ivEduImg3, ivEduImg4);
                } else if (fourthSlotEmpty) {
                    fourthSlotEmpty = false;
                    imagePath4 = compressImage(path, false);
                    showPickedImage(data.getData(), ivEduImg4, null);
                }
                if (photoPopup != null) {
                    photoPopup.dismiss();
                }
                break;
        }
    }

    /**
     * Loads the picture into the filled slot and shows the plus image on the following slot. The
     * fourth slot passes null because no fifth slot exists.
     */
    private void showPickedImage(Uri uri, ImageView current, ImageView next) {
        loadingHelper.loadImageFromUri(uri, current);
        if (next != null) {
            next.setVisibility(View.VISIBLE);
            next.setImageResource(R.drawable.ic_edu_plus);
        }
    }

    // 依次上传图片，最后一张上传完成后提交评论
    @Override
    public void onImageUploaded(String imageUrl) {
        // Example with two pictures: the first answer makes the count 1 and stores URL 1, and
        // because imagePath2 is set, it uploads imagePath2. The second answer makes the count 2
        // and stores URL 2, and because imagePath3 is empty, it calls submitComment. This works
        // because clearImageSlot keeps paths packed, so the first empty path marks the end.
        // Answers after the fourth are ignored.
        uploadCount++;
        if (uploadCount == 1) {
            uploadedUrl1 = imageUrl;
            if (!TextUtils.isEmpty(imagePath2)) {
                presenter.uploadCommentImage(imagePath2);
            } else {
                submitComment();
            }
        } else if (uploadCount == 2) {
            uploadedUrl2 = imageUrl;
            if (!TextUtils.isEmpty(imagePath3)) {
                presenter.uploadCommentImage(imagePath3);
            } else {
                submitComment();
            }
        } else if (uploadCount == 3) {
            uploadedUrl3 = imageUrl;
            if (!TextUtils.isEmpty(imagePath4)) {
                presenter.uploadCommentImage(imagePath4);
            } else {
                submitComment();
            }
        } else if (uploadCount == 4) {
            // The fourth slot is the last one, so this answer always leads straight to
            // submitComment.
            uploadedUrl4 = imageUrl;
            submitComment();
        }
    }

    @Override
    public void onCommentPosted() {
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        // RESULT_OK tells the calling screen that a comment or reply was posted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onImageUploadFailed() {
        // The chain stops here. URLs from uploads that already succeeded stay set until the next
        // submit resets them.
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        ToastUtils.show(context, "上传失败");
    }

    @Override
    public void onCommentPostFailed() {
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.fadeOutAndDismiss();
        }
        ToastUtils.show(context, "发布失败，请重试");
    }

    /**
     * When commentType is "comment", submitComment is called without replyId. Any other value,
     * including null, calls submitReply with replyId. Unused slots pass null URLs.
     */
    private void submitComment() {
        // TextUtils.equals is null-safe, so a missing type extra simply takes the reply branch.
        if (TextUtils.equals(commentType, "comment")) {
            presenter.submitComment(classId, etEduComment.getText().toString().trim(), userId,
                    uploadedUrl1, uploadedUrl2, uploadedUrl3, uploadedUrl4);
        } else {
            presenter.submitReply(classId, etEduComment.getText().toString().trim(), userId, replyId,
                    uploadedUrl1, uploadedUrl2, uploadedUrl3, uploadedUrl4);
        }
    }

    // 删除指定位置的图片，后面的图片依次前移
    private void clearImageSlot(int slot) {
        // Each block moves the next path up before the following block reads it, so the order of
        // the blocks matters. Example with slots 1 to 3 filled and slot 1 deleted: path2 moves to
        // 1 and path3 moves to 2. Then, with path4 empty, slot 3 shows the plus image and slot 4
        // is hidden, leaving two pictures and slot 3 open for a new one.
        switch (slot) {
            case 1:
                imagePath1 = "";
                if (TextUtils.isEmpty(imagePath2)) {
                    ivEduImg1.setImageResource(R.drawable.ic_edu_plus);
                    ivEduImg2.setVisibility(View.GONE);
                    ivEduImg3.setVisibility(View.GONE);
                    ivEduImg4.setVisibility(View.GONE);
                    firstSlotEmpty = true;
                } else {
                    loadingHelper.loadImage(imagePath2, ivEduImg1);
                    imagePath1 = imagePath2;
                    imagePath2 = "";
                    secondSlotEmpty = true;
                }
                if (TextUtils.isEmpty(imagePath3)) {
                    ivEduImg2.setImageResource(R.drawable.ic_edu_plus);
                    ivEduImg3.setVisibility(View.GONE);
                    ivEduImg4.setVisibility(View.GONE);
                } else {
                    loadingHelper.loadImage(imagePath3, ivEduImg2);
                    imagePath2 = imagePath3;
                    imagePath3 = "";
                    secondSlotEmpty = false;
                    thirdSlotEmpty = true;
                }
                // The flag of the last filled slot is left false here, while the plus image moves
                // to the first free slot, whose flag the earlier blocks left true.
                if (TextUtils.isEmpty(imagePath4)) {
                    ivEduImg3.setImageResource(R.drawable.ic_edu_plus);
                    ivEduImg4.setVisibility(View.GONE);
                } else {
                    loadingHelper.loadImage(imagePath4, ivEduImg3);
                    imagePath3 = imagePath4;
                    imagePath4 = "";
                    thirdSlotEmpty = false;
                    fourthSlotEmpty = true;
                    ivEduImg4.setImageResource(R.drawable.ic_edu_plus);
                }
                break;
            case 2:
                imagePath2 = "";
                if (TextUtils.isEmpty(imagePath3)) {
                    ivEduImg2.setImageResource(R.drawable.ic_edu_plus);
                    ivEduImg3.setVisibility(View.GONE);
                    ivEduImg4.setVisibility(View.GONE);
                    secondSlotEmpty = true;
                } else {
                    loadingHelper.loadImage(imagePath3, ivEduImg2);
                    imagePath2 = imagePath3;
                    imagePath3 = "";
                    secondSlotEmpty = false;
                    thirdSlotEmpty = true;
                }
                if (TextUtils.isEmpty(imagePath4)) {
                    ivEduImg3.setImageResource(R.drawable.ic_edu_plus);
                    ivEduImg4.setVisibility(View.GONE);
                } else {
                    loadingHelper.loadImage(imagePath4, ivEduImg3);
                    imagePath3 = imagePath4;
                    imagePath4 = "";
                    thirdSlotEmpty = false;
                    fourthSlotEmpty = true;
                    ivEduImg4.setImageResource(R.drawable.ic_edu_plus);
                }
                break;
            case 3:
                imagePath3 = "";
                if (TextUtils.isEmpty(imagePath4)) {
                    ivEduImg3.setImageResource(R.drawable.ic_edu_plus);
                    ivEduImg4.setVisibility(View.GONE);
                    thirdSlotEmpty = true;
                } else {
                    loadingHelper.loadImage(imagePath4, ivEduImg3);
                    imagePath3 = imagePath4;
                    imagePath4 = "";
                    thirdSlotEmpty = false;
                    fourthSlotEmpty = true;
                    ivEduImg4.setImageResource(R.drawable.ic_edu_plus);
                }
                break;
            case 4:
                // Slot 4 has nothing behind it to shift, so the view stays visible and only shows
                // the plus image again.
                ivEduImg4.setImageResource(R.drawable.ic_edu_plus);
                imagePath4 = "";
                fourthSlotEmpty = true;
                break;
        }
    }

    // 压缩图片：宽度大于1000时等比缩放到1000，以JPEG质量90写出（拍照图片写回原文件，相册图片写入缓存副本），并返回图片路径
    private String compressImage(String imagePath, boolean fromCamera) {
        // If the file cannot be decoded, decodeFile returns null and the path is returned
        // unchanged, so the picture is uploaded without resizing.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return imagePath;
        }
        // Camera pictures are deleted and rewritten in place. Album pictures are written to a
        // copy in the cache directory, so the picked picture on disk stays as it is.
        File file = fromCamera ? new File(imagePath)
                : new File(getCacheDir(), "edu_comment_" + System.currentTimeMillis() + ".jpg");
        try {
            // The existing file is deleted and recreated before writing. For a camera picture this
            // replaces the original with the compressed version.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // 缩放图片的尺寸
            if (bitmapWidth > 1000) {
                // Example: a 4000x3000 picture gives a scale of 0.25 and comes out at 1000x750.
                // Pictures 1000 pixels wide or narrower keep their size and are only re-encoded.
                float scaleWidth = (float) 1000 / bitmapWidth;
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 1000, (int) (scaleWidth * bitmapHeight), true);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            }
            // If an IOException occurs, the stack trace is printed and the method still returns a
            // path below. That path may point to an empty or partly written file.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // fromCamera decides how the path is mapped back: camera pictures go through the output
        // Uri, album pictures return the path of the cache copy.
        if (fromCamera) {
            Uri cacheUri = PhotoUtils.getOutputUri(context, imagePath);
            return PhotoUtils.getCacheUriPath(context, cacheUri);
        } else {
            return file.getAbsolutePath();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key only opens the exit dialog, and only
        // its confirm listener finishes the screen.
        ExitDialog dialog = new ExitDialog(context);
        dialog.show(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EduCommentEditActivity.this.finish();
            }
        });
    }
}
