/*
 * Runs corner detection off the main thread through a single-slot handoff: putFrame overwrites the
 * slot and notifies, and run takes the frame and empties the slot, so only the newest waiting
 * frame is processed. Each result, or null when no document is seen, is wrapped with its frame
 * size and posted to the main looper in a CornersFoundNotifier. finish stops the loop at its next
 * check and drops any waiting frame.
 */
package com.pixelnetica.easyscan.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.scan.camera.CornersFoundNotifier;

import com.pixelnetica.imagesdk.Corners;
import com.pixelnetica.imagesdk.ImageProcessing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds the document's corners in the newest camera preview frame (NV21) and posts them to the
 * main thread; older frames that were not reached are dropped.
 */
public class FindDocCornersThread extends Thread {
    /**
     * Copy-on-write, so iterating the list is not disturbed by later adds.
     */
    public final List<CornersListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ImageProcessing sdk = new ImageProcessing();

    private byte[] frame;
    private int frameWidth;
    private int frameHeight;
    /**
     * Like frame, frameWidth and frameHeight, this is only read and written under the object lock.
     */
    private boolean finished;

    public FindDocCornersThread() {
        super("FindDocCorners");
    }

    public synchronized void putFrame(byte[] nv21, int width, int height) {
        // The array is kept, not copied, and a frame not yet taken is replaced.
        frame = nv21;
        frameWidth = width;
        frameHeight = height;
        notifyAll();
    }

    public synchronized void finish() {
        finished = true;
        notifyAll();
    }

    @Override
    public void run() {
        while (true) {
            byte[] data;
            int width;
            int height;
            synchronized (this) {
                // A loop, not a single wait, so a spurious wakeup waits again.
                while (frame == null && !finished) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // finished wins over a waiting frame.
                if (finished) {
                    return;
                }
                data = frame;
                width = frameWidth;
                height = frameHeight;
                // Emptying the slot makes the next wait block until a newer frame arrives.
                frame = null;
            }
            // The luminance plane that leads an NV21 frame is enough to find a page
            int[] pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                // Each luminance byte becomes an opaque gray pixel: & 0xff gives 0..255, and
                // multiplying by 0x010101 copies it into red, green and blue. For example, 0x80
                // gives 0xff808080.
                pixels[i] = 0xff000000 | (data[i] & 0xff) * 0x010101;
            }
            Corners corners = sdk.detectDocumentCorners(
                    Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
            // Posted even when null, so the listener can clear an outline that is no longer valid.
            mainHandler.post(new CornersFoundNotifier(this,
                    corners == null ? null : new DocumentCorners(corners, width, height)));
        }
    }

    /** Corners found in a preview frame of the given size. */
    public static class DocumentCorners {
        public final Corners corners;
        public final int frameWidth;
        public final int frameHeight;

        public DocumentCorners(Corners corners, int frameWidth, int frameHeight) {
            this.corners = corners;
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
        }
    }

    public interface CornersListener {
        /** corners is null when the frame shows no document. */
        void documentCornersFound(DocumentCorners corners);
    }
}
