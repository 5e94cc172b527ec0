/*
 * When run, passes progress to V on each non-null fn listener in mediaView.F, the same list
 * NotifyMediaProgressRunnable walks calling Code instead.
 */
package app.ads.media;

import com.huawei.hms.ads.fn;
import com.huawei.openalliance.ad.media.b_2;

public class NotifyMediaCompletedRunnable implements Runnable {

    public final b_2 mediaView;

    public final int progress;

    public NotifyMediaCompletedRunnable(b_2 mediaView, int progress) {
        this.mediaView = mediaView;
        this.progress = progress;
    }

    public void run() {
        for (fn listener : mediaView.F) {
            if (listener != null) {
                listener.V(progress);
            }
        }
    }
}
