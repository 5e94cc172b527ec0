/*
 * Replacement for the image SDK, which can't be had: a bitmap with the EXIF orientation of the
 * picture it came from and the strong-shadows flag that processing honours.
 */
package com.pixelnetica.imagesdk;

import android.graphics.Bitmap;

public class MetaImage {
    private final Bitmap bitmap;
    private int exifOrientation = 1; // ExifInterface.ORIENTATION_NORMAL
    boolean strongShadows;

    public MetaImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getExifOrientation() {
        return exifOrientation;
    }

    public void setExifOrientation(int exifOrientation) {
        this.exifOrientation = exifOrientation;
    }

    public void setStrongShadows(boolean strongShadows) {
        this.strongShadows = strongShadows;
    }
}
