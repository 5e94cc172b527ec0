/*
 * When run, calls Code() on each non-null fp listener in mediaView.E; NotifyMediaStopRunnable
 * walks the same list calling V() instead.
 */
package app.ads.media;

import com.huawei.hms.ads.fp;
import com.huawei.openalliance.ad.media.b_2;

public class NotifyMediaPlayRunnable implements Runnable {

    public final b_2 mediaView;

    public NotifyMediaPlayRunnable(b_2 mediaView) {
        this.mediaView = mediaView;
    }

    public void run() {
        for (fp listener : mediaView.E) {
            if (listener != null) {
                listener.Code();
            }
        }
    }
}
