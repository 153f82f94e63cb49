/*
 * Checks and requests the storage, camera and phone-call runtime permissions as fixed groups. Each
 * check compares ActivityCompat.checkSelfPermission with PERMISSION_GRANTED. Each request hands
 * the matching permission array and the caller's PermissionsResultAction to the PermissionsManager
 * singleton, which reports the outcome through that listener. The @TargetApi annotations only
 * silence lint; nothing here checks the SDK level at runtime.
 */
package com.selrario.app.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;

public class PermissionUtils {

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasCameraAndStoragePermission(Context context) {
        // Returns true only if both permissions are granted; one denied makes the pair count as
        // missing.
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestCameraAndStoragePermission(Activity activity, PermissionsResultAction listener) {
        // Both permissions are requested in one call with one listener, so the caller handles them
        // as a unit.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                activity,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                },
                listener);
    }


    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasStoragePermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestStoragePermission(Activity activity, PermissionsResultAction listener) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, listener);
    }


    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasCameraPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestCameraPermission(Activity activity, PermissionsResultAction listener) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                activity,
                new String[]{Manifest.permission.CAMERA}, listener);
    }


    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasCallPhonePermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestCallPhonePermission(Activity activity, PermissionsResultAction listener) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                activity,
                new String[]{Manifest.permission.CALL_PHONE}, listener);
    }

}
