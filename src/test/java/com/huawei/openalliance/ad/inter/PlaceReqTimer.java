/*
 * getInstance ignores its Context and returns whatever the static instance field holds, which is
 * null until something sets it; start only counts its calls in starts.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

/** The SDK's place-request timer as far as PlaceReqTimerRunnable calls it, counting its starts. */
public class PlaceReqTimer {
    public static PlaceReqTimer instance;
    public int starts;

    public static PlaceReqTimer getInstance(Context context) {
        return instance;
    }

    public void start() {
        starts++;
    }
}
