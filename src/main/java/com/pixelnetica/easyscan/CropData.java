/*
 * Pairs an image with the corners found once, at construction, by a new ImageProcessing instance.
 */
package com.pixelnetica.easyscan;

import com.pixelnetica.imagesdk.Corners;
import com.pixelnetica.imagesdk.ImageProcessing;
import com.pixelnetica.imagesdk.MetaImage;

/**
 * An image and the document corners that the image SDK finds in it; corners is null when there
 * is no image or no document in it.
 */
public class CropData {
    public final MetaImage image;
    public final Corners corners;

    public CropData(MetaImage image) {
        this.image = image;
        // A null image skips detection and leaves corners null instead of failing.
        this.corners = image == null ? null : new ImageProcessing().detectDocumentCorners(image.getBitmap());
    }
}
