/* Stand-in for the ad SDK (an ad service, not rebuilt here): an ad content loader, with its listener. */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.listeners.l;

public class k {
    public l d;
    public Context a;
    public String j;
    public String k_2;
}
