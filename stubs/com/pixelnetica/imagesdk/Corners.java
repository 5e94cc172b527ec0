/*
 * Replacement for the image SDK, which can't be had: the four corners of a document in an image,
 * in pixels, in the order top-left, top-right, bottom-right, bottom-left.
 */
package com.pixelnetica.imagesdk;

import android.graphics.PointF;

public class Corners {
    public final PointF[] points;

    public Corners(PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        this.points = new PointF[]{topLeft, topRight, bottomRight, bottomLeft};
    }

    /** The corners as x, y pairs, for Matrix.setPolyToPoly and Canvas.drawLines. */
    public float[] toArray() {
        float[] xy = new float[8];
        for (int i = 0; i < 4; i++) {
            xy[2 * i] = points[i].x;
            xy[2 * i + 1] = points[i].y;
        }
        return xy;
    }
}
