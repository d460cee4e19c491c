// Stand-in for TakePhoto's CompressConfig (com.jph.takephoto.compress): the size in bytes and the longest side in
// pixels a compressed picture may have.
package com.jph.takephoto.compress;

public class CompressConfig {
    private int maxSize;
    private int maxPixel;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
