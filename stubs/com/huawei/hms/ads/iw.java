/* Stand-in for the ad SDK (an ad service, not rebuilt here): records the outcome of an ad request: one log line. */
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public final class iw {
    public static void Code(Context context, String api, String slotId, String requestId, int adType, int result) {
        Log.i("iw", "Code(" + api + ", " + slotId + ", " + requestId + ", " + adType + ", " + result + ")");
    }
}
