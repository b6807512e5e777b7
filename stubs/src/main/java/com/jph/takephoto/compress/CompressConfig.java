// Stand-in for the photo library's compression settings (com.jph.takephoto.compress.CompressConfig),
// which no registry serves. Holds the byte and pixel caps that TakePhotoImpl applies to each picture.
package com.jph.takephoto.compress;

public class CompressConfig {
    private int maxSize;
    private int maxPixel;

    private CompressConfig() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private CompressConfig config = new CompressConfig();

        public Builder() {
        }

        /**
         * Largest size of the written picture, in bytes.
         */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /**
         * Largest width or height of the written picture, in pixels.
         */
        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
