/*
 * Lets the user crop a photo. It reads a source URI, an optional output URI and two flags from the
 * launching intent, then shows the photo, downsampled and rotated to match its EXIF orientation,
 * in a zoomable PhotoView with a ClipView frame on top. The frame is added only after the image
 * view has been laid out. On "use photo", the framed area is cut from a snapshot of the whole
 * window rather than from the decoded bitmap. That crop is written to a file on a background
 * thread and returned through setResult as a URI under "crop_image_uri".
 */
package com.selrario.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.utils.PhotoUtils;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.photoview.ClipView;
import com.selrario.app.utils.photoview.PhotoView;

import java.io.IOException;

public class CropperActivity extends BaseActivity {
    @BindView(R.id.cropper_image)
    PhotoView cropperImage;
    @BindView(R.id.cropper_layout)
    LinearLayout cropperLayout;
    Uri imageUri;//原始照片地址
    /**
     * Optional; when null, the crop is saved next to the source with "_crop_image" inserted before
     * the extension.
     */
    Uri outputUri;
    /**
     * Assigned on the worker thread in saveCroppedImage.
     */
    String croppedPath;
    private ClipView clipView;
    private Bitmap sourceBitmap;
    /**
     * true gives a square frame (ratio 1), false gives ratio 0.75.
     */
    private boolean aspect;
    private boolean takePic;//默认是打开相机拍照【true】或者从系统相册选取照片【false】

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_cropper);
        // getExtras() returns null when the intent has no extras, so the launching intent must
        // carry them or these reads throw.
        imageUri = getIntent().getExtras().getParcelable("image_uri");
        outputUri = getIntent().getExtras().getParcelable(MediaStore.EXTRA_OUTPUT);
        aspect = getIntent().getExtras().getBoolean("aspect", false);
        // Defaults to true, so a caller picking from the gallery must pass false or the URI is
        // resolved as a camera cache file.
        takePic = getIntent().getExtras().getBoolean("isTakePic", true);
    }

    @Override
    protected void initViews() {
        //注意要监听在图片的时候要监听imageview的大小，以调整好初始大小和可移动图片的矩形大小
        cropperImage.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 布局完成后，就从整个view中删除该Listener
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first pass so that later layout passes do not add another
                        // ClipView to cropperLayout each time.
                        cropperImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        setupClipView(0);
                    }
                });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_usephoto})
    public void onClick(View v) {
        // Cancel finishes without calling setResult, so the caller receives the default canceled
        // result.
        switch (v.getId()) {
            case R.id.btn_cancel://取消
                finish();
                break;
            case R.id.btn_usephoto://使用选取照片
                saveCroppedImage();
                break;
        }
    }

    private void setupClipView(int topBarHeight) {
        // Camera photos resolve through the cache helper and gallery picks through the URI lookup;
        // the same path feeds both decodes and the EXIF read.
        final String path = takePic ? PhotoUtils.getCacheUriPath(context, imageUri) : PhotoUtils.getPathFromUri(context, imageUri);

        //获取原始图片的宽高信息
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bmpFactoryOptions);
        int bmpWidth = bmpFactoryOptions.outWidth;
        int bmpHeight = bmpFactoryOptions.outHeight;
        int maxSize = 500;

        // True for any non-square image; a square image is decoded at full size. Example:
        // 4000x3000 on a 1080-wide screen gives sizeWidth 3 and sizeHeight 6, so the smaller
        // value, 3, is used.
        if (bmpWidth > bmpHeight || bmpWidth < bmpHeight) {
            int sizeWidth = bmpWidth / ScreenUtils.getScreenWidth(this);
            int sizeHeight = bmpHeight / maxSize;
            // Integer division can give 0 for small images; BitmapFactory treats values of 1 or
            // less as 1 and rounds others down to a power of two, so 3 decodes at half size.
            bmpFactoryOptions.inSampleSize = sizeHeight >= sizeWidth ? sizeWidth : sizeHeight;
        } else {
            bmpFactoryOptions.inSampleSize = 1;
        }

        //重新载入所需文件进行解析
        bmpFactoryOptions.inJustDecodeBounds = false;
        sourceBitmap = BitmapFactory.decodeFile(path, bmpFactoryOptions);
        //修复图片旋转
        int angle = readExifRotation(path);
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            // The filtered rotation produces a new bitmap, which replaces sourceBitmap before it
            // is shown.
            sourceBitmap = Bitmap.createBitmap(sourceBitmap,
                    0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
        }

        cropperImage.setImageBitmap(sourceBitmap);

        clipView = new ClipView(this);

        clipView.setCustomTopBarHeight(topBarHeight);

        if (aspect) {
            clipView.setClipRatio(1d);
        } else {
            clipView.setClipRatio(0.75d);
        }
        //监听绘制的ClipView重绘
        clipView.setOnClipChangeListener(new ClipView.OnClipChangeListener() {
            @Override
            public void onClipChanged() {
                // Passes the frame's current top edge to the PhotoView's attacher whenever the
                // frame changes.
                cropperImage.getAttacher().setClipTop(clipView.getClipRect().top);
            }
        });
        //将ClipView绘制到视图上
        cropperLayout.addView(clipView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Maps the EXIF orientation to clockwise degrees for postRotate. Normal, undefined or mirrored
     * orientations give 0, as does a file whose EXIF cannot be read, because the IOException is
     * caught.
     */
    public int readExifRotation(String path) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            if (exif != null) {
                int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
                switch (ori) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Crops from the decor view's drawing cache, so the result is exactly what is on screen at
     * screen resolution, including zoom and pan. It returns null if the ClipView has not been
     * created yet.
     */
    private Bitmap cropFromWindow() {
        View view = this.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        //获取状态栏高度
        Rect frame = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;//statusBarHeight是上面所求的状态栏的高度
        int headerBarHeight = cropperImage.getTop();
        int titleBarHeight = statusBarHeight + headerBarHeight;
        Bitmap b = null;
        if (clipView != null) {
            // Example: with left margin 40, border 2 and clip width 1000, the crop starts at x 42
            // and is 996 wide; the height also loses 20dp besides both borders.
            b = Bitmap.createBitmap(b1, clipView.getClipLeftMargin() + clipView.getBorderWidth(),
                    clipView.getClipTopMargin(),
                    clipView.getClipWidth() - 2 * clipView.getBorderWidth(),
                    clipView.getClipHeight() - ScreenUtils.dpToPx(context, 20.0F) - 2 * clipView.getBorderWidth());
            // The cache is destroyed only after the crop has been cut from it.
            view.destroyDrawingCache();
        }
        return b;
    }

    //保存裁剪后的图片
    private void saveCroppedImage() {
        // Runs on the UI thread before the worker starts, because it reads the window's views.
        final Bitmap cropped = cropFromWindow();
        // Writing the file happens off the main thread; setResult and finish are called from this
        // worker thread once writing returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String cropPhotoPath;
                if (outputUri != null) {
                    cropPhotoPath = PhotoUtils.getCacheUriPath(context, outputUri);
                } else {
                    String photoPath = takePic ? PhotoUtils.getCacheUriPath(context, imageUri) : PhotoUtils.getPathFromUri(context, imageUri);
                    int dot = photoPath.lastIndexOf('.');
                    // Example: /sdcard/DCIM/a.jpg becomes /sdcard/DCIM/a_crop_image.jpg. If there
                    // is no dot after the last slash, the source path itself is the target.
                    cropPhotoPath = dot > photoPath.lastIndexOf('/')
                            ? (photoPath.substring(0, dot) + "_crop_image" + photoPath.substring(dot)).trim()
                            : photoPath.trim();
                }
                croppedPath = cropPhotoPath;
                PhotoUtils.compressBitmapToFile(cropped, croppedPath);
                Uri uri = PhotoUtils.getOutputUri(context, croppedPath);

                // The caller reads the saved file's URI from the "crop_image_uri" extra.
                Intent intent = new Intent("inline-data");
                intent.putExtra("crop_image_uri", uri);

                setResult(RESULT_OK, intent);
                finish();
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers a bitmap that was never decoded or has already been recycled.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
    }
}
