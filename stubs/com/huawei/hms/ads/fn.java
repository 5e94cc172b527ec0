/* Stand-in for the ad SDK (an ad service, not rebuilt here): hears media progress and completion. */
package com.huawei.hms.ads;

public interface fn {
    void Code(int progress);

    void V(int progress);
}
