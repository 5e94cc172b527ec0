/* Stand-in for the ad SDK (an ad service, not rebuilt here): network checks, asking Android's ConnectivityManager. */
package com.huawei.hms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class kc {
    /** A network is connected. */
    public static boolean V(Context context) {
        NetworkInfo network = active(context);
        return network != null && network.isConnected();
    }

    /** The connected network is Wi-Fi. */
    public static boolean Code(Context context) {
        NetworkInfo network = active(context);
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo active(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
