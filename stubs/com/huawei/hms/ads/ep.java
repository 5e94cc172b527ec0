/* Stand-in for the ad SDK (an ad service, not rebuilt here): a service binder. Its own inner work is one log line. */
package com.huawei.hms.ads;

import android.util.Log;

public class ep {
    public final Object d = new Object();
    public boolean c_4;

    public String Code() {
        return "ep";
    }

    public void b(String reason) {
        Log.i("ep", "b(" + reason + ")");
    }
}
