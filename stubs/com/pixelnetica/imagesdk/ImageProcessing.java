/*
 * Replacement for the image SDK, which can't be had: finds a document in an image, cuts it out
 * along its corners and turns it into black and white, grey or colour on white paper, with
 * Android's own graphics doing the drawing.
 */
package com.pixelnetica.imagesdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public class ImageProcessing {
    private static final int WHITE = 0xffffffff;
    private static final int BLACK = 0xff000000;
    private static final int BW = 0, GREY = 1, COLOUR = 2;
    // a document is told from its background only when their mean brightness differs this much
    private static final int MIN_CONTRAST = 40;

    /**
     * The corners of a bright document on a darker background, or null when the image shows none
     * (too little contrast, or a bright part too small to be a page).
     */
    public Corners detectDocumentCorners(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int step = Math.max(1, Math.max(width, height) / 256);
        int sampledWidth = (width + step - 1) / step, sampledHeight = (height + step - 1) / step;
        int[] row = new int[width];
        int[] luma = new int[sampledWidth * sampledHeight];
        for (int sy = 0; sy < sampledHeight; sy++) {
            bitmap.getPixels(row, 0, width, 0, sy * step, width, 1);
            for (int sx = 0; sx < sampledWidth; sx++) {
                luma[sy * sampledWidth + sx] = luma(row[sx * step]);
            }
        }
        int threshold = otsu(luma);
        long brightSum = 0, darkSum = 0;
        int bright = 0;
        for (int l : luma) {
            if (l > threshold) {
                brightSum += l;
                bright++;
            } else {
                darkSum += l;
            }
        }
        int dark = luma.length - bright;
        if (bright == 0 || dark == 0 || brightSum / bright - darkSum / dark < MIN_CONTRAST) {
            return null;
        }
        // the bright pixels furthest towards the top-left, top-right, bottom-right and bottom-left
        // corners: those with the least x + y, y - x, -x - y and x - y
        int[] nearest = new int[4];
        int[] least = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE};
        for (int i = 0; i < luma.length; i++) {
            if (luma[i] > threshold) {
                int x = i % sampledWidth, y = i / sampledWidth;
                nearer(least, nearest, 0, x + y, i);
                nearer(least, nearest, 1, y - x, i);
                nearer(least, nearest, 2, -x - y, i);
                nearer(least, nearest, 3, x - y, i);
            }
        }
        PointF[] corners = new PointF[4];
        for (int c = 0; c < 4; c++) {
            corners[c] = new PointF(nearest[c] % sampledWidth * step, nearest[c] / sampledWidth * step);
        }
        if (area(corners) < 0.05f * width * height) {
            return null;
        }
        return new Corners(corners[0], corners[1], corners[2], corners[3]);
    }

    private static void nearer(int[] least, int[] nearest, int corner, int key, int index) {
        if (key < least[corner]) {
            least[corner] = key;
            nearest[corner] = index;
        }
    }

    /**
     * The quadrilateral within the corners, perspective-corrected to an upright rectangle, or
     * null when the corners make no convex quadrilateral.
     */
    public MetaImage correctDocument(MetaImage image, Corners corners) {
        PointF[] p = corners.points;
        if (!isConvex(p)) {
            return null;
        }
        int width = Math.round(Math.max(distance(p[0], p[1]), distance(p[3], p[2])));
        int height = Math.round(Math.max(distance(p[0], p[3]), distance(p[1], p[2])));
        Matrix matrix = new Matrix();
        float[] target = {0, 0, width, 0, width, height, 0, height};
        if (width < 2 || height < 2 || !matrix.setPolyToPoly(corners.toArray(), 0, target, 0, 4)) {
            return null;
        }
        Bitmap document = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(document).drawBitmap(image.getBitmap(), matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return derive(image, document);
    }

    public MetaImage imageOriginal(MetaImage image) {
        return derive(image, image.getBitmap().copy(Bitmap.Config.ARGB_8888, false));
    }

    public MetaImage imageBWBinarization(MetaImage image) {
        return binarize(image, BW);
    }

    public MetaImage imageGrayBinarization(MetaImage image) {
        return binarize(image, GREY);
    }

    public MetaImage imageColorBinarization(MetaImage image) {
        return binarize(image, COLOUR);
    }

    private static MetaImage binarize(MetaImage image, int kind) {
        Bitmap source = image.getBitmap();
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] paper = paper(image, pixels, width, height);
        for (int i = 0; i < pixels.length; i++) {
            if (paper[i]) {
                pixels[i] = WHITE;
            } else if (kind == BW) {
                pixels[i] = BLACK;
            } else if (kind == GREY) {
                pixels[i] = BLACK | luma(pixels[i]) * 0x010101;
            }
        }
        return derive(image, Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }

    /**
     * Which pixels are paper rather than ink. One threshold serves the whole page; with strong
     * shadows each pixel is taken against the mean of its neighbourhood, so that a shadowed part
     * of the page still reads as paper.
     */
    private static boolean[] paper(MetaImage image, int[] pixels, int width, int height) {
        int[] luma = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            luma[i] = luma(pixels[i]);
        }
        boolean[] paper = new boolean[pixels.length];
        if (!image.strongShadows) {
            int threshold = otsu(luma);
            for (int i = 0; i < luma.length; i++) {
                paper[i] = luma[i] > threshold;
            }
            return paper;
        }
        int stride = width + 1;
        long[] integral = new long[stride * (height + 1)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                integral[(y + 1) * stride + x + 1] = luma[y * width + x] + integral[y * stride + x + 1]
                        + integral[(y + 1) * stride + x] - integral[y * stride + x];
            }
        }
        int radius = Math.max(4, Math.max(width, height) / 16);
        for (int y = 0; y < height; y++) {
            int y0 = Math.max(0, y - radius), y1 = Math.min(height, y + radius + 1);
            for (int x = 0; x < width; x++) {
                int x0 = Math.max(0, x - radius), x1 = Math.min(width, x + radius + 1);
                long sum = integral[y1 * stride + x1] - integral[y0 * stride + x1]
                        - integral[y1 * stride + x0] + integral[y0 * stride + x0];
                long count = (long) (x1 - x0) * (y1 - y0);
                // ink is darker than 85% of the local mean
                paper[y * width + x] = luma[y * width + x] * count * 100 > sum * 85;
            }
        }
        return paper;
    }

    /** Otsu's threshold: the level that best splits the histogram into two classes. */
    private static int otsu(int[] luma) {
        int[] histogram = new int[256];
        long sum = 0;
        for (int l : luma) {
            histogram[l]++;
            sum += l;
        }
        long below = 0, belowSum = 0;
        double bestSpread = -1;
        int threshold = 0;
        for (int t = 0; t < 256; t++) {
            below += histogram[t];
            belowSum += (long) t * histogram[t];
            long above = luma.length - below;
            if (below == 0 || above == 0) {
                continue;
            }
            double meanGap = (double) belowSum / below - (double) (sum - belowSum) / above;
            double spread = (double) below * above * meanGap * meanGap;
            if (spread > bestSpread) {
                bestSpread = spread;
                threshold = t;
            }
        }
        return threshold;
    }

    private static MetaImage derive(MetaImage source, Bitmap bitmap) {
        MetaImage image = new MetaImage(bitmap);
        image.setExifOrientation(source.getExifOrientation());
        image.strongShadows = source.strongShadows;
        return image;
    }

    private static int luma(int argb) {
        return (((argb >> 16) & 0xff) * 299 + ((argb >> 8) & 0xff) * 587 + (argb & 0xff) * 114) / 1000;
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static boolean isConvex(PointF[] p) {
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            PointF a = p[i], b = p[(i + 1) % 4], c = p[(i + 2) % 4];
            float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            int turn = (int) Math.signum(cross);
            if (turn == 0 || (sign != 0 && turn != sign)) {
                return false;
            }
            sign = turn;
        }
        return true;
    }

    private static float area(PointF[] p) {
        float twice = 0;
        for (int i = 0; i < 4; i++) {
            twice += p[i].x * p[(i + 1) % 4].y - p[(i + 1) % 4].x * p[i].y;
        }
        return Math.abs(twice) / 2;
    }
}
