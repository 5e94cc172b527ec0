/*
 * When run, calls V() on each non-null fp listener in mediaView.E; NotifyMediaPlayRunnable walks
 * the same list calling Code() instead.
 */
package app.ads.media;

import com.huawei.hms.ads.fp;
import com.huawei.openalliance.ad.media.b_2;

public class NotifyMediaStopRunnable implements Runnable {

    public final b_2 mediaView;

    public NotifyMediaStopRunnable(b_2 mediaView) {
        this.mediaView = mediaView;
    }

    public void run() {
        for (fp listener : this.mediaView.E) {
            if (listener != null) {
                listener.V();
            }
        }
    }
}
