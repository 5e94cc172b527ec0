/* Stand-in for the ad SDK (an ad service, not rebuilt here): hears a server's answer. */
package com.huawei.hms.ads;

public interface eu<T> {
    void Code(String requestKey, eq<T> response);
}
