// Stand-in for TakePhoto's TakePhoto interface, written from this app's calls; not the library's
// code.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

/** Takes a picture into a file and reports it to a TakeResultListener. */
public interface TakePhoto {
    /** Takes a picture with the camera, crops it and writes it to outPutUri (a file: Uri). */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Lets the user pick a picture from the gallery, crops it and writes it to outPutUri (a file: Uri). */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Makes the pictures taken after this fit the config. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /** To be called from the activity's onCreate: takes back a pick that was going on before a restart. */
    void onCreate(Bundle savedInstanceState);

    /** To be called from the activity's onSaveInstanceState: keeps a pick that is going on. */
    void onSaveInstanceState(Bundle outState);

    /** To be called from the activity's onActivityResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
