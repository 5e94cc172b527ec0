/* Stand-in for the ad SDK (an ad service, not rebuilt here): records a downloaded ad: one log line. */
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

import com.huawei.openalliance.ad.inter.data.AdContentData;

public final class jm {
    public static void Code(Context context, String api, String contentId, String slotId, AdContentData data) {
        Log.i("jm", "Code(" + api + ", " + contentId + ", " + slotId + ", " + (data == null ? null : data.A()) + ")");
    }
}
