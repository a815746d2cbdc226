// Stand-in for TakePhoto's TakePhotoImpl, written from this app's calls; not the library's code.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gallery pictures come through an ACTION_GET_CONTENT result: the picked image is cropped to the
 * middle at the asked ratio, made to fit the compress config, and written as JPEG to the output
 * file. There is no camera here: taking a picture with it reports a failure.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_PICK = 0x7101;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        // Reports a failure at once and opens no camera, unlike TakePhoto, which starts a capture
        // activity that writes to outPutUri.
        listener.takeFail(new TResult(null), "No camera available here");
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog flag is ignored here, whereas TakePhoto shows a progress dialog
        // while it compresses when the flag is true.
        compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey("takePhoto.outPutUri")) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable("takePhoto.outPutUri");
        cropOptions = new CropOptions.Builder().setAspectX(savedInstanceState.getInt("takePhoto.aspectX"))
                .setAspectY(savedInstanceState.getInt("takePhoto.aspectY")).create();
        if (savedInstanceState.containsKey("takePhoto.maxSize")) {
            compressConfig = new CompressConfig.Builder().setMaxSize(savedInstanceState.getInt("takePhoto.maxSize"))
                    .setMaxPixel(savedInstanceState.getInt("takePhoto.maxPixel")).create();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outPutUri == null) {
            return;
        }
        outState.putParcelable("takePhoto.outPutUri", outPutUri);
        outState.putInt("takePhoto.aspectX", cropOptions.getAspectX());
        outState.putInt("takePhoto.aspectY", cropOptions.getAspectY());
        if (compressConfig != null) {
            outState.putInt("takePhoto.maxSize", compressConfig.getMaxSize());
            outState.putInt("takePhoto.maxPixel", compressConfig.getMaxPixel());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            listener.takeCancel();
            return;
        }
        try {
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                listener.takeFail(new TResult(null), "The picked file is not a picture");
                return;
            }
            // The crop is taken from the middle at the asked ratio, with no crop screen for the
            // user, unlike TakePhoto, which opens a crop activity where the area is chosen.
            byte[] jpeg = toJpeg(crop(bitmap));
            try (OutputStream out = new FileOutputStream(outPutUri.getPath())) {
                out.write(jpeg);
            }
            listener.takeSuccess(new TResult(new TImage(compressConfig == null ? null : outPutUri.getPath())));
        } catch (IOException e) {
            listener.takeFail(new TResult(null), e.toString());
        }
    }

    private Bitmap crop(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            if ((long) width * cropOptions.getAspectY() > (long) height * cropOptions.getAspectX()) {
                width = height * cropOptions.getAspectX() / cropOptions.getAspectY();
            } else {
                height = width * cropOptions.getAspectY() / cropOptions.getAspectX();
            }
        }
        bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                Math.max(width, 1), Math.max(height, 1));
        if (compressConfig != null && Math.max(width, height) > compressConfig.getMaxPixel()) {
            float scale = (float) compressConfig.getMaxPixel() / Math.max(width, height);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return bitmap;
    }

    /** JPEG at quality 90, lowered in steps of 10 while it is over the compress config's size. */
    private byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (compressConfig != null && out.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
