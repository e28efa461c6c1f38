// Stand-in for the TakePhoto library's CropOptions (com.jph.takephoto): the size a picked picture
// is cropped to (centre crop at that aspect, then scaled).
package com.jph.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {

    private int outputX;
    private int outputY;
    private boolean withOwnCrop;

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /** The stand-in always crops by itself, so this only records the wish. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
