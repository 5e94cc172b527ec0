/* Stand-in for the ad SDK (an ad service, not rebuilt here): hears loaded ads. */
package com.huawei.openalliance.ad.inter.listeners;

import java.util.Map;

public interface l {
    void Code(Map ads);

    void Code(int errorCode);
}
