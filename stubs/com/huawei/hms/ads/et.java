/* Stand-in for the ad SDK (an ad service, not rebuilt here): the ad server's client. It logs the request and answers as a reachable server with an
 * empty body. */
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class et {
    public static et Code(Context context) {
        return new et();
    }

    public <T> void Code(String api, String slotId, eu<T> callback, Class<T> type) {
        Log.i("et", "Code(" + api + ", " + slotId + ")");
        callback.Code(api, new eq<>(200, jy.V("{}", type), null));
    }
}
