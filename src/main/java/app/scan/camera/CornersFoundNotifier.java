/*
 * Hands one detected set of document corners to each listener on the given corner-finding thread,
 * wrapped as a Runnable so it can be posted to another thread.
 */
package app.scan.camera;

import com.pixelnetica.easyscan.camera.FindDocCornersThread;

public final class CornersFoundNotifier implements Runnable {
    public final FindDocCornersThread thread;
    public final FindDocCornersThread.DocumentCorners corners;

    public CornersFoundNotifier(FindDocCornersThread thread, FindDocCornersThread.DocumentCorners corners) {
        this.thread = thread;
        this.corners = corners;
    }

    @Override
    public final void run() {
        // Listeners are read when run executes, not when the notifier is built.
        for (FindDocCornersThread.CornersListener listener : this.thread.listeners) {
            listener.documentCornersFound(this.corners);
        }
    }

}
