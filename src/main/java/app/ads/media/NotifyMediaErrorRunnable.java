/*
 * When run, passes errorCode to Code on each non-null fl listener in mediaView.C; the list is read
 * at run time, so listeners added before run() are included.
 */
package app.ads.media;

import com.huawei.hms.ads.fl;
import com.huawei.openalliance.ad.media.b_2;

public class NotifyMediaErrorRunnable implements Runnable {

    public final b_2 mediaView;

    public final int errorCode;

    public NotifyMediaErrorRunnable(b_2 mediaView, int errorCode) {
        this.mediaView = mediaView;
        this.errorCode = errorCode;
    }

    public void run() {
        for (fl listener : this.mediaView.C) {
            if (listener != null) {
                listener.Code(errorCode);
            }
        }
    }
}
