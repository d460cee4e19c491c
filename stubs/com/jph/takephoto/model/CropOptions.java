// Stand-in for TakePhoto's CropOptions (com.jph.takephoto.model): the aspect a picked picture is cropped to.
package com.jph.takephoto.model;

public class CropOptions {
    private int aspectX;
    private int aspectY;
    /**
     * No getter reads this flag here, while TakePhoto's CropOptions exposes it as isWithOwnCrop.
     */
    private boolean withOwnCrop;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
