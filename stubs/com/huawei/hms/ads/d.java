/* Stand-in for the ad SDK (an ad service, not rebuilt here): an interstitial ad's status handler, with its receiver. */
package com.huawei.hms.ads;

import android.content.BroadcastReceiver;
import android.content.Context;

public class d {
    public Context a;
    public BroadcastReceiver b;
}
