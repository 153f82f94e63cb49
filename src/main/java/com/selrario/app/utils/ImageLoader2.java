/*
 * Wraps a Glide RequestManager that is bound at construction to a context, activity or fragment,
 * and loads URLs, URIs or resource ids into ImageViews with an optional placeholder, circle crop
 * or rounded corners. The Context, FragmentActivity and Activity constructors also lower Glide's
 * memory category. Static helpers decode and scale bitmaps. downloadAndSaveBitmap fetches a URL on
 * a worker thread and passes the bitmap to saveBitmapToGallery. That method writes a PNG under
 * DCIM, registers it with the media store, and reports the outcome by dismissing a ProgressDialog
 * and sending Handler message 1 or 2.
 */
package com.selrario.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.selrario.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class ImageLoader2 {
    private RequestManager requestManager;
    /**
     * Holds the last bitmap decoded by downloadAndSaveBitmap. It is written from that worker
     * thread and recycled by saveBitmapToGallery once the file is written.
     */
    Bitmap cachedBitmap = null;

    public ImageLoader2(Context context) {
        this.requestManager = Glide.with(context);
        // Glide.get returns the shared Glide instance, so MemoryCategory.LOW shrinks the memory
        // cache and bitmap pool for the whole app, not just this loader.
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
    }

    public ImageLoader2(FragmentActivity fragmentActivity) {
        this.requestManager = Glide.with(fragmentActivity);
        Glide.get(fragmentActivity).setMemoryCategory(MemoryCategory.LOW);
    }

    public ImageLoader2(Activity activity) {
        this.requestManager = Glide.with(activity);
        Glide.get(activity).setMemoryCategory(MemoryCategory.LOW);
    }

    public ImageLoader2(Fragment fragment) {
        // Leaves Glide's memory category as it is; requests made here follow the fragment's
        // lifecycle.
        this.requestManager = Glide.with(fragment);
    }

    public void clearView(View view) {
        // Cancels any pending load into the view and frees the resource it was showing.
        this.requestManager.clear(view);
    }

    public String getCachedImagePath(String url, int width, int height) {
        String cachedPath = "";
        try {
            // downloadOnly(...).get() blocks the calling thread until the file is in Glide's disk
            // cache, then returns its absolute path. Any failure is printed and the empty string
            // is returned, so callers test for emptiness instead of catching.
            cachedPath = ((File) this.requestManager.load(url).downloadOnly(width, height).get()).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return cachedPath;
        }
        return cachedPath;
    }

    public void loadImage(String url, ImageView imageView) {
        this.requestManager.load(url).into(imageView);
    }

    public void loadImageFromUri(Uri uri, ImageView imageView) {
        this.requestManager.load(uri).into(imageView);
    }

    public void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderId) {
        // The same drawable serves as placeholder and error image, so a failed load keeps showing
        // the placeholder.
        this.requestManager.load(url).apply(new RequestOptions().placeholder(placeholderId).error(placeholderId)).into(imageView);
    }

    public void loadImageResource(int resourceId, ImageView imageView) {
        // Passing a boxed Integer makes Glide load it as a resource id rather than as a string
        // model.
        this.requestManager.load(Integer.valueOf(resourceId)).into(imageView);
    }

    public void loadImageWithDefault(String url, ImageView imageView) {
        if (imageView != null) {
            RequestBuilder<Drawable> requestBuilder = this.requestManager.load(url);
            RequestOptions options = new RequestOptions();
            int defaultHeaderId = R.drawable.default_header;
            // Applied to the request together with the circle crop.
            options = options.placeholder(defaultHeaderId).error(defaultHeaderId);
            requestBuilder.apply(options).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(imageView);
        }
    }

    private void loadPlaceholderImage(ImageView imageView, String url, int placeholderId) {
        if (imageView != null) {
            RequestBuilder<Drawable> requestBuilder = this.requestManager.load(url);
            RequestOptions options = new RequestOptions();
            // Built but not applied to the request.
            options.placeholder(placeholderId).error(placeholderId);
            requestBuilder.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(imageView);
        }
    }

    public void loadTransformedImage(String url, ImageView imageView, int radius) {
        if (imageView != null) {
            // RoundedCorners takes its radius in pixels, so callers pass pixels, not dp.
            this.requestManager.load(url).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))).into(imageView);
        }
    }

    public static Bitmap decodeResourceBitmap(Context context, int resourceId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps full colour and alpha at 4 bytes per pixel.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // BitmapFactory returns null when the resource cannot be decoded, and callers get that
        // null.
        return BitmapFactory.decodeStream(context.getResources().openRawResource(resourceId), null, options);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis gets its own factor, target over source. A 200x100 bitmap scaled to 100x100
        // gets 0.5 and 1.0, so the aspect ratio is not kept.
        matrix.postScale(newWidth / ((float) bitmapWidth), newHeight / ((float) bitmapHeight));
        // filter=true smooths the resampling. The source bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }

    public void saveBitmapToGallery(Context context, Bitmap bitmap, ProgressDialog progressDialog, Handler handler) {
        Calendar calendar = new GregorianCalendar();
        // The file name comes from a timestamp to the second, so two saves within the same second
        // target the same file and the earlier one is deleted below.
        String str = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(calendar.getTime());
        File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/artv" + str + ".png");
        if (!imgFile.getParentFile().exists()) {
            File parentFile = imgFile.getParentFile();
            // mkdir creates only the app-name directory itself, and its result is ignored; a
            // missing directory then shows up as an exception from createNewFile or the stream.
            parentFile.mkdir();
        }
        if (imgFile.exists()) {
            imgFile.delete();
        }
        try {
            imgFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(imgFile);
            // PNG is lossless, so the quality value of 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            if (bitmap != null) {
                // The bitmap is recycled once written, so the caller must not draw or reuse it
                // after this call.
                bitmap.recycle();
            }
            // insertImage adds a media-store entry built from the file, titled with the timestamp;
            // the broadcast then asks the media scanner to index the DCIM file itself.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imgFile.getAbsolutePath(), str + ".png", null);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + imgFile.getAbsolutePath())));
            progressDialog.dismiss();
            // Message 1 signals success and message 2 failure; the handler decides what the user
            // sees.
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            progressDialog.dismiss();
            // The dialog is dismissed on failure as well, so it does not stay open after a caught
            // exception.
            handler.sendEmptyMessage(2);
            e.printStackTrace();
        }
    }

    /**
     * Runs on a new background thread, so saveBitmapToGallery and its handler message are issued
     * from that thread. If the stream does not decode to a bitmap, nothing is saved, the dialog is
     * dismissed and the handler receives message 2. The same holds on an IOException.
     */
    public void downloadAndSaveBitmap(final String urlString, final Context context, final ProgressDialog pd, final Handler seconedHandler) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    InputStream in = new URL(urlString).openStream();
                    ImageLoader2.this.cachedBitmap = BitmapFactory.decodeStream(in);
                    if (ImageLoader2.this.cachedBitmap != null) {
                        ImageLoader2.this.saveBitmapToGallery(context, ImageLoader2.this.cachedBitmap, pd, seconedHandler);
                    } else {
                        pd.dismiss();
                        seconedHandler.sendEmptyMessage(2);
                    }
                    in.close();
                } catch (MalformedURLException e) {
                    pd.dismiss();
                    seconedHandler.sendEmptyMessage(2);
                    e.printStackTrace();
                } catch (IOException e) {
                    pd.dismiss();
                    seconedHandler.sendEmptyMessage(2);
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
