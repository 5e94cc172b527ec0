/*
 * Wraps a new ImageProcessing instance in a Routine on every call, so each piece of work gets its
 * own instance for a try-with-resources block.
 */
package com.pixelnetica.easyscan;

import com.pixelnetica.imagesdk.ImageProcessing;

/**
 * Hands out the image SDK for one piece of work; closing the routine releases it.
 */
public class SdkFactory {

    public Routine createRoutine() {
        return new Routine(new ImageProcessing());
    }

    public static class Routine implements AutoCloseable {
        public ImageProcessing sdk;

        public Routine(ImageProcessing sdk) {
            this.sdk = sdk;
        }

        @Override
        public void close() {
            // Closing only drops the reference, and sdk is null afterwards, so a routine must not
            // be used once closed.
            this.sdk = null;
        }
    }
}
