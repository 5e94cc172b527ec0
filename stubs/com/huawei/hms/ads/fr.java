/* Stand-in for the ad SDK (an ad service, not rebuilt here): a splash ad's mediator. Its own inner work is one log line. */
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

import com.huawei.openalliance.ad.inter.data.AdContentData;

public class fr {
    private final Context context;
    public String l;
    public boolean d;
    // token of the loading timeout
    public final Object g = new Object();

    public fr(Context context) {
        this.context = context;
    }

    public Context F() {
        return context;
    }

    public void I(AdContentData data) {
        Log.i("fr", "I(" + (data == null ? null : data.A()) + ")");
    }
}
