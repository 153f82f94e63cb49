/*
 * After a page finishes loading, handlePageFinished runs script that gives every img element an
 * onclick calling window.android.openImage with its src. JsBridge must be registered under that
 * name for the call to arrive. openImage moves to the parent view's thread, builds a preview
 * popup, lets the callback adjust it, then shows it centred over parent.
 */
package com.selrario.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.selrario.app.view.ImagePreviewPopup;

/**
 * Makes the images of a loaded page open in ImagePreviewPopup through the JsBridge that the page
 * sees as "android".
 */
public class WebViewHelper {
    /**
     * Runs once per load and only touches images present at that moment; images added later get no
     * handler.
     */
    private static final String IMAGE_CLICK_JS = "javascript:(function(){var imgs=document.getElementsByTagName('img');"
            + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.android.openImage(this.src);};}})()";

    public static void handlePageFinished(WebView view) {
        view.loadUrl(IMAGE_CLICK_JS);
    }

    public static class JsBridge {
        private Context context;
        private View parent;
        private PopupCallback callback;

        public JsBridge(Context context, View parent, PopupCallback callback) {
            this.context = context;
            this.parent = parent;
            this.callback = callback;
        }

        // Called from page script on a script thread; the popup is shown on the main thread.
        @JavascriptInterface
        public void openImage(final String url) {
            parent.post(new Runnable() {
                @Override
                public void run() {
                    // A new popup is made for each click; the callback sees it before
                    // showAtLocation, so its changes apply before the popup appears.
                    ImagePreviewPopup popup = new ImagePreviewPopup(context);
                    popup.showImage(url, true);
                    if (callback != null) {
                        callback.onPopupCreated(popup);
                    }
                    popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
                }
            });
        }

        public interface PopupCallback {
            void onPopupCreated(PopupWindow popup);
        }
    }
}
