// Stand-in for the Umeng share/sign-in SDK's shared web page (com.umeng.socialize).
package com.umeng.socialize.media;

public class UMWeb {
    /**
     * The URL and every later value are dropped, unlike the library.
     */
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
