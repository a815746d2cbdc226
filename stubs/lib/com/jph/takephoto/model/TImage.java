// Stand-in for TakePhoto's TImage, written from this app's calls; not the library's code.
package com.jph.takephoto.model;

/** A taken picture. */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The file of the compressed picture, or null when compression was not enabled. */
    public String getCompressPath() {
        return compressPath;
    }
}
