/*
 * Decides from the stored user info whether the user is logged out, logged in without a phone
 * number, or fully set up, and reports that through an optional LoginCallback. Only the logged-out
 * case also opens the login screen.
 */
package com.selrario.app.utils;

import android.content.Context;
import android.text.TextUtils;

public class LoginChecker {

    public interface LoginCallback {
        void onLoginRequired();

        void onPhoneRequired();

        void onProfileComplete();
    }

    LoginCallback callback;

    public static boolean isLoggedIn() {
        AppPreferences preferences = AppPreferences.getInstance();
        // A non-empty user id is the only test for being logged in.
        return !TextUtils.isEmpty(preferences.getUserInfo().getUserId());
    }

    public static boolean isProfileComplete() {
        AppPreferences preferences = AppPreferences.getInstance();
        return isLoggedIn() && !TextUtils.isEmpty(preferences.getUserInfo().getPhone());
    }

    public void checkLogin(Context context) {
        if (isLoggedIn()) {
            if (isProfileComplete()) {
                if (this.callback != null) {
                    this.callback.onProfileComplete();
                    return;
                }
                return;
            } else if (this.callback != null) {
                this.callback.onPhoneRequired();
                return;
            } else {
                return;
            }
        }
        if (this.callback != null) {
            this.callback.onLoginRequired();
        }
        // Runs whether or not a callback is set. The context must be an Activity, because the
        // navigator starts this screen for a result.
        Navigator.openIndexForResult(context);
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }
}
