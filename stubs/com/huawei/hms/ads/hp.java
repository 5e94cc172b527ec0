/* Stand-in for the ad SDK (an ad service, not rebuilt here): a player status. */
package com.huawei.hms.ads;

public class hp {
}
