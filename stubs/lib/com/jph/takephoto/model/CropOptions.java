// Stand-in for TakePhoto's CropOptions, written from this app's calls; not the library's code.
package com.jph.takephoto.model;

/** The width:height ratio a taken picture is cropped to (0 leaves it uncropped). */
public class CropOptions {
    private final int aspectX;
    private final int aspectY;

    private CropOptions(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private int aspectX;
        private int aspectY;

        public Builder setAspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        /** The crop is always done here. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            // The flag is ignored here; in TakePhoto it picks the crop tool.
            return this;
        }

        public CropOptions create() {
            return new CropOptions(aspectX, aspectY);
        }
    }
}
