/* Stand-in for the ad SDK (an ad service, not rebuilt here): a type of its ad views. */
package com.huawei.hms.ads;

public interface ao {
}
