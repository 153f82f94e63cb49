// Replacement for the Grant permission library's result callback (com.anthonycr.grant).
package com.anthonycr.grant;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
