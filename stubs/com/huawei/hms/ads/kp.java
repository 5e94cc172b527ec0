/* Stand-in for the ad SDK (an ad service, not rebuilt here): runs tasks on Android's main thread. */
package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;

public final class kp {
    private static Handler main;

    private static synchronized Handler main() {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    public static void Code(Runnable task) {
        main().post(task);
    }

    /** Drops what is pending under the token. */
    public static void Code(Object token) {
        main().removeCallbacksAndMessages(token);
    }
}
