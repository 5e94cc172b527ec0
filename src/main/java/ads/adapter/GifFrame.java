/*
 * Mutable data holder pairing a frame index, a Bitmap and a delay. The no-argument constructor
 * leaves them 0, null and 0, and toString leaves out the bitmap.
 */
package ads.adapter;

import android.graphics.Bitmap;

public class GifFrame
{
    public int frameIndex;

    public Bitmap bitmap;

    public int delay;

    public GifFrame()
    {
    }

    public GifFrame(int frameIndex, Bitmap bitmap, int delay)
    {
        this.frameIndex = frameIndex;
        this.bitmap = bitmap;
        this.delay = delay;
    }

    @Override
    public String toString()
    {
        return "GifFrame{" +
                "frameIndex=" + frameIndex +
                ", delay=" + delay +
                '}';
    }
}
