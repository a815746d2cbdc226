/*
 * Renders an already laid-out view into an ARGB_8888 bitmap of the view's own size, then writes it
 * as a PNG file, creating missing parent directories first. LaunchApp passes the decor view
 * through capture and then savePng.
 */
package com.fenrelia.evvorix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Test helper: draw a view (e.g. the decor view) into a Bitmap and save it as PNG. */
public final class Screenshots {
    private Screenshots() {}

    public static Bitmap capture(View view) {
        // A zero width or height means no layout pass has sized the view, and Bitmap.createBitmap
        // rejects a zero size, so this fails early with a message naming the view.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("view not laid out: " + view);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File savePng(Bitmap bitmap, File file) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        // An existing directory is accepted as is. Otherwise a failed mkdirs aborts before any
        // stream is opened.
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect. A false return means the
            // file was not fully written, and that becomes an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Bitmap.compress returned false");
            }
        }
        return file;
    }
}
