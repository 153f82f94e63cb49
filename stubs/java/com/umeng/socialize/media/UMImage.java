// Stand-in for the Umeng share/sign-in SDK's share image (com.umeng.socialize).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /**
     * Both arguments are ignored; the library loads the image.
     */
    public UMImage(Context context, String imageUrl) {
    }
}
