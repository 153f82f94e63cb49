// Replacement for the Grant permission library's manager (com.anthonycr.grant).
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Works only with a FragmentActivity and answers through a fragment it adds itself. Grant
     * accepts any Activity and needs the activity's onRequestPermissionsResult passed on through
     * notifyPermissionsChange.
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.action = action;
        fragment.requested = missing.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permissions").commitNowAllowingStateLoss();
        fragment.requestPermissions(fragment.requested, 1);
    }

    public static class RequestFragment extends Fragment {
        PermissionsResultAction action;
        String[] requested;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (action == null) return;
            for (int i = 0; i < requested.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    action.onDenied(requested[i]);
                    return;
                }
            }
            action.onGranted();
        }
    }
}
