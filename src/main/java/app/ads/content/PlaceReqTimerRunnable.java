/*
 * Looks up a class by name through the ke reflection helpers, gets an instance from its static
 * getInstance(Context) using hiAd.a, and invokes the no-argument method named by action on that
 * instance.
 */
package app.ads.content;

import android.content.Context;

import com.huawei.hms.ads.ke;
import com.huawei.openalliance.ad.inter.HiAd;

public class PlaceReqTimerRunnable implements Runnable {

    public final HiAd hiAd;

    public final String action;

    @Override
    public void run() {
        Class<?> target = ke.Code("com.huawei.openalliance.ad.inter.PlaceReqTimer");
        // Each step stops quietly when the previous lookup returns null.
        if (target != null) {
            Object instance = ke.Code(null, target, "getInstance",
                new Class[]{Context.class}, new Object[]{hiAd.a});
            if (instance != null) {
                ke.Code(instance, target, action, null, null);
            }
        }
    }

    public PlaceReqTimerRunnable(HiAd hiAd, String action) {
        this.hiAd = hiAd;
        this.action = action;
    }
}
