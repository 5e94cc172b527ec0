/*
 * When run, passes progress to Code on each non-null fn listener in mediaView.F, the same list
 * NotifyMediaCompletedRunnable walks calling V instead.
 */
package app.ads.media;

import com.huawei.hms.ads.fn;
import com.huawei.openalliance.ad.media.b_2;

public class NotifyMediaProgressRunnable implements Runnable {
    public final b_2 mediaView;

    public final int progress;

    public NotifyMediaProgressRunnable(b_2 mediaView, int progress) {
        this.mediaView = mediaView;
        this.progress = progress;
    }

    public void run() {
        for (fn listener : mediaView.F) {
            if (listener != null) {
                listener.Code(progress);
            }
        }
    }
}
