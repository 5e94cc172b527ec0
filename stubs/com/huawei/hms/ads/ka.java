/* Stand-in for the ad SDK (an ad service, not rebuilt here): the location helper, asking Android's LocationManager. */
package com.huawei.hms.ads;

import android.content.Context;
import android.location.LocationManager;
import android.util.Log;

public final class ka {
    public static void a(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Log.i("ka", "a: " + manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
    }
}
