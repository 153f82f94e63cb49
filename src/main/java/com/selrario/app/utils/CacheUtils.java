/*
 * Frees the app's cached files and images: the internal cache directory and, when external storage
 * is mounted, the external image and apk folders and takephoto_cache, followed by Glide's memory
 * cache.
 */
package com.selrario.app.utils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;

public class CacheUtils {
  public static void clearCache(Context context) {
    deleteRecursive(context.getCacheDir());
    if (isSdCardMounted()) {
      deleteRecursive(context.getExternalFilesDir("image"));
      deleteRecursive(context.getExternalFilesDir("apk"));
      deleteRecursive(new File(context.getExternalCacheDir(), "takephoto_cache"));
    }

    // Glide requires clearMemory to run on the main thread, so clearCache must be called from it
    // too.
    Glide.get(context).clearMemory();
  }

  /**
   * Deletes children depth first, then the entry itself, so the given directory is removed as
   * well; stops at the first failed delete and returns false, and returns true for null.
   */
  private static boolean deleteRecursive(File fileOrDirectory) {
    boolean result = true;

    if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
      String[] list = fileOrDirectory.list();
      for (int i = 0; i < list.length; i++) {
        result = deleteRecursive(new File(fileOrDirectory, list[i]));
        if (!result) {
          break;
        }
      }
    }

    if (result && fileOrDirectory != null) {
      result = fileOrDirectory.delete();
    }

    return result;
  }

  public static boolean isSdCardMounted() {
    return android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }
}
