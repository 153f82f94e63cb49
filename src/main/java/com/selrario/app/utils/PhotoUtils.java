/*
 * Starts camera and gallery activities for a result and turns the URIs they return into file
 * paths, Files and extensions. startCamera gets its output URI from getOutputUri, which issues a
 * FileProvider content URI from API 24 and a file URI below that. When a result arrives,
 * getFileFromUri, getPathFromUri and the cache-path helpers map either kind back to a path,
 * recognising the app's own URIs through getFileProviderAuthority. compressBitmapToFile writes a
 * shrunk JPEG of a bitmap to a given path.
 */
package com.selrario.app.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoUtils {

    public static final int REQUEST_CODE_TAKE_PHOTO = 102; //拍照
    public static final int REQUEST_CODE_PICK_IMAGE = 103; //选择图库图片
    public static final int DEFAULT_REQUEST_CODE = 2;
    private static String cacheDirName = "takephoto_cache";


    public static Uri startCamera(Activity activity) {
        // The camera writes the full image to this URI, so the caller must keep the returned value
        // to find the photo when REQUEST_CODE_TAKE_PHOTO comes back.
        Uri imageUri = getOutputUri(activity, null);
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        return imageUri;
    }


    public static void pickImage(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        } catch (Exception e) {
            // If launching ACTION_PICK throws, ACTION_GET_CONTENT is tried with the same request
            // code. A second failure is swallowed, and no result ever arrives.
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                activity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 获得输出的Uri
     *
     * @param path file的绝对路径，为null时取默认值
     * @return Uri
     */
    public static Uri getOutputUri(Context activity, String path) {
        File file;
        if (TextUtils.isEmpty(path)) {
            // The default target is <external cache>/takephoto_cache/<currentTimeMillis>.jpg. The
            // folder is created first so the camera can write into it.
            file = new File(activity.getExternalCacheDir(), cacheDirName);
            if (!file.exists() || !file.isDirectory())
                file.mkdirs();
            file = new File(file, System.currentTimeMillis() + ".jpg");
        } else {
            file = new File(path);
        }
        // From API 24, handing a file URI to another app throws FileUriExposedException, so a
        // content URI is issued instead. getUriForFile throws IllegalArgumentException unless the
        // authority matches a declared provider and the file lies under its configured paths.
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(activity, "bjqpgame.onlineg.jghyqp.provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }


    /**
     * 拍照后的照片，必须从私有目录下的指定位置获取，所以得做个判断
     */
    public static String getCacheUriPath(Context context, Uri uri) {
        String path;
        if (uri == null)
            return null;
        // URIs from this provider carry no filesystem path, so their path part is joined under the
        // external cache dir; other URIs use their path as is.
        if (TextUtils.equals(uri.getAuthority(), getFileProviderAuthority(context))) {
            path = new File(context.getExternalCacheDir(), uri.getPath().replace(cacheDirName, cacheDirName)).getAbsolutePath();
        } else {
            path = uri.getPath();
        }
        return path;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            // With no scheme or a file scheme, the URI path is already the file path. Content URIs
            // are looked up in the media DATA column, and any other scheme returns null.
            if (scheme == null)
                path = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                // A null cursor, an empty result or a missing DATA column all leave the path null;
                // any returned cursor is closed.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (columnIndex > -1) {
                            path = cursor.getString(columnIndex);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return path;
    }


    /**
     * 判断所选的文件是否是图片
     */
    private final static String imgSuffix = ".jpg|.gif|.png|.bmp|.jpeg|.webp|";

    public static boolean isImageFile(Context context, String name) {
        boolean isImage = false;
        if (!TextUtils.isEmpty(name)) {
            isImage = imgSuffix.contains(name.toLowerCase());
        }
        if (!isImage) {
            // Any non-match also shows a toast, so call this from a thread with a Looper, normally
            // the UI thread.
            Toast.makeText(context, "选择的不是图片", Toast.LENGTH_SHORT).show();
        }
        return isImage;
    }


    public static String getFileExtension(Activity context, Uri uri) {
        String fileExtension;
        // Content URIs try the MIME type first and other URIs try the path suffix first, each
        // falling back to the other. Both give the extension without a dot, such as "jpg".
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            if (TextUtils.isEmpty(fileExtension)) {
                fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        } else {
            fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            if (TextUtils.isEmpty(fileExtension)) {
                fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            }
        }
        if (TextUtils.isEmpty(fileExtension)) {
            // The last resort goes through getFileFromUri and getExtension, whose result keeps the
            // leading dot, such as ".jpg".
            fileExtension = getExtension(getFileFromUri(uri, context).getName());
        }
        return fileExtension;
    }

    public static String getExtension(String fileName) {
        // Takes everything from the last dot on, so "a.b.png" gives ".png". A name without a dot
        // makes lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        return fileName.substring(fileName.lastIndexOf("."), fileName.length());
    }


    /**
     * 根据Uri获取文件
     */
    public static File getFileFromUri(Uri uri, Activity activity) {
        String path = null;
        File file = null;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // A DATA column marks a media-store row. Without one, a URI carrying this app's
            // provider authority is mapped back into the camera cache folder.
            if (columnIndex >= 0) { // for onPick result
                path = cursor.getString(columnIndex);
            } else if (TextUtils.equals(uri.getAuthority(), getFileProviderAuthority(activity))) { //for onCamera result
                path = getCacheUriAbsolutePath(activity, uri);
            }
            cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        }
        // Returns null when no path was found, including for schemes other than content and file.
        if (!TextUtils.isEmpty(path)) {
            file = new File(path);
        }
        return file;
    }


    /**
     * Applies the same mapping as getCacheUriPath; getFileFromUri relies on this one.
     */
    public static String getCacheUriAbsolutePath(Context context, Uri uri) {
        String path;
        if (uri == null)
            return null;
        if (TextUtils.equals(uri.getAuthority(), getFileProviderAuthority(context))) {
            path = new File(context.getExternalCacheDir(), uri.getPath().replace(cacheDirName, cacheDirName)).getAbsolutePath();
        } else {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Returns the same literal used in getOutputUri. The two must stay equal, or URIs built there
     * won't be recognised as the app's own.
     */
    public static final String getFileProviderAuthority(Context context) {
        return "bjqpgame.onlineg.jghyqp.provider";
    }


    //压缩图片Bitmap并写入指定路径的文件
    public static void compressBitmapToFile(Bitmap bitmap, String uri) {
        try {
            File file = new File(uri);
            if (file.exists())
                file.delete();
            file.createNewFile();

            // Scales to exactly 300×300 whatever the source aspect ratio, then encodes at JPEG
            // quality 100.
            Bitmap mTargetBitmap = Bitmap.createScaledBitmap(bitmap, 300, 300, true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            mTargetBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Lowers quality by 5 while the output exceeds 200 KB (100, 95, … down to 5), so there
            // are at most 19 retries. After that the last result is written even if it is still
            // larger.
            while (baos.toByteArray().length > 200 * 1024) {
                baos.reset();
                quality -= 5;
                if (quality <= 5)
                    quality = 5;
                mTargetBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                if (quality == 5)
                    break;
            }

            OutputStream outputStream = new FileOutputStream(file);
            outputStream.write(baos.toByteArray());
            outputStream.flush();
            outputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
