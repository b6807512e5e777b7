// Stand-in for the photo library's crop settings (com.jph.takephoto.model.CropOptions), which no
// registry serves. TakePhotoImpl cuts each picture to the aspect ratio given here.
package com.jph.takephoto.model;

public class CropOptions {
    private int aspectX;
    private int aspectY;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private CropOptions options = new CropOptions();

        public Builder() {
        }

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
