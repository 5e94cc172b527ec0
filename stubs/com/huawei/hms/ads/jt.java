/* Stand-in for the ad SDK (an ad service, not rebuilt here): a handler thread's agent, with its locks. */
package com.huawei.hms.ads;

import android.os.Handler;
import android.os.HandlerThread;

public class jt {
    public final Object a = new Object();
    public final Object b = new Object();
    public HandlerThread e;
    public Handler d;
}
