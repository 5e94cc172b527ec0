/* Stand-in for the ad SDK (an ad service, not rebuilt here): a drawable wrapper. Its own inner work is one log line. */
package com.huawei.hms.ads;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.huawei.openalliance.ad.inter.data.i;

public class l {
    public i c;
    public boolean e;

    public void Code(Drawable drawable) {
        Log.i("l", "Code(" + drawable + ")");
    }
}
