/* Stand-in for the ad SDK (an ad service, not rebuilt here): the ad request client. It logs the request and answers as a reachable server with an
 * empty body. */
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

public final class iu {
    public static <T> void Code(Context context, String api, AdSlotParam slot, String json,
                                eu<T> callback, Class<T> type) {
        Log.i("iu", "Code(" + api + ", " + slot.Code() + ", " + json + ")");
        callback.Code(api, new eq<>(200, jy.V("{}", type), null));
    }
}
