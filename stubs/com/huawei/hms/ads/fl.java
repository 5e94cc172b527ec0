/* Stand-in for the ad SDK (an ad service, not rebuilt here): hears media errors. */
package com.huawei.hms.ads;

public interface fl {
    void Code(int errorCode);
}
