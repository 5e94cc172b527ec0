/* Stand-in for the ad SDK (an ad service, not rebuilt here): hears media play and stop. */
package com.huawei.hms.ads;

public interface fp {
    void Code();

    void V();
}
