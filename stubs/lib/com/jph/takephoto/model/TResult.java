// Stand-in for TakePhoto's TResult, written from this app's calls; not the library's code.
package com.jph.takephoto.model;

/** The outcome of taking a picture. */
public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    /** The picture, or null when none was taken. */
    public TImage getImage() {
        return image;
    }
}
