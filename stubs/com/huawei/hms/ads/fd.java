/* Stand-in for the ad SDK (an ad service, not rebuilt here): its logger, handing on to android.util.Log. */
package com.huawei.hms.ads;

import android.util.Log;

import java.util.Locale;

public final class fd {
    public static boolean Code() {
        return Log.isLoggable("HiAd", Log.DEBUG);
    }

    public static void Code(String tag, String message) {
        Log.d(tag, message);
    }

    public static void Code(String tag, String format, Object... args) {
        Log.d(tag, String.format(Locale.ENGLISH, format, args));
    }

    public static void V(String tag, String message) {
        Log.i(tag, message);
    }

    public static void V(String tag, String format, Object... args) {
        Log.i(tag, String.format(Locale.ENGLISH, format, args));
    }

    public static void I(String tag, String message) {
        Log.w(tag, message);
    }

    public static void Z(String tag, String message) {
        Log.e(tag, message);
    }
}
