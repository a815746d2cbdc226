// Stand-in for TakePhoto's CropOptions, written from this app's calls; not the library's code.
package com.jph.takephoto.model;

/** The width:height ratio a taken picture is cropped to (0 leaves it uncropped). */
public class CropOptions {
    private final int aspectX;
    private final int aspectY;
    private final boolean withOwnCrop;

    private CropOptions(int aspectX, int aspectY, boolean withOwnCrop) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.withOwnCrop = withOwnCrop;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    /** Whether the crop is done here rather than by another app (here it always is). */
    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {
        private int aspectX;
        private int aspectY;
        private boolean withOwnCrop;

        public Builder setAspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            this.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return new CropOptions(aspectX, aspectY, withOwnCrop);
        }
    }
}
