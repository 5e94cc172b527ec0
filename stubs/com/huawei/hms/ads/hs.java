/* Stand-in for the ad SDK (an ad service, not rebuilt here): a screen size. */
package com.huawei.hms.ads;

public class hs {
}
