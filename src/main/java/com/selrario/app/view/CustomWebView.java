/*
 * Toggles zoom support and built-in pinch zoom together, while the on-screen zoom buttons always
 * stay hidden.
 */
package com.selrario.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView whose pinch zoom can be switched off.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanTouchZoom(boolean canZoom) {
        getSettings().setSupportZoom(canZoom);
        getSettings().setBuiltInZoomControls(canZoom);
        getSettings().setDisplayZoomControls(false);
    }
}
