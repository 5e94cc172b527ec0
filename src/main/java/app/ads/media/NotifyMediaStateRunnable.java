/*
 * When run, calls Z(mediaView, state) on each non-null fo listener in mediaView.B;
 * NotifyMediaEventRunnable walks the same list calling V instead.
 */
package app.ads.media;

import com.huawei.hms.ads.fo;
import com.huawei.openalliance.ad.media.b_2;

public class NotifyMediaStateRunnable implements Runnable {
    public final b_2 mediaView;

    public final int state;

    public NotifyMediaStateRunnable(b_2 mediaView, int state) {
        this.mediaView = mediaView;
        this.state = state;
    }

    public void run() {
        for (fo listener : this.mediaView.B) {
            if (listener != null) {
                listener.Z(this.mediaView, state);
            }
        }
    }

}
