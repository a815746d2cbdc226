// Stand-in for the old Sina Weibo share API's ImageObject, written from this app's calls; not the
// library's code.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    private Bitmap image;

    /** Sets the image to share. */
    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
