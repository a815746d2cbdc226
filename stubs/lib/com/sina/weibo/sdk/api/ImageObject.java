// Stand-in for the old Sina Weibo share API's ImageObject, written from this app's calls (which use
// the obfuscated name a(Bitmap) for setting its image); not the library's code.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    private Bitmap image;

    /** Sets the image to share. */
    public void a(Bitmap bitmap) {
        image = bitmap;
    }
}
