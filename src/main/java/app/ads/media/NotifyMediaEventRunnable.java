/*
 * When run, calls V(mediaView, event) on each non-null fo listener in mediaView.B;
 * NotifyMediaStateRunnable walks the same list calling Z instead.
 */
package app.ads.media;

import com.huawei.hms.ads.fo;
import com.huawei.openalliance.ad.media.b_2;

public class NotifyMediaEventRunnable implements Runnable {

    public final b_2 mediaView;

    public final int event;

    public NotifyMediaEventRunnable(b_2 mediaView, int event) {
        this.mediaView = mediaView;
        this.event = event;
    }

    public void run() {
        for (fo listener : this.mediaView.B) {
            if (listener != null) {
                listener.V(mediaView, event);
            }
        }
    }
}
