/* Stand-in for the ad SDK (an ad service, not rebuilt here): masks a value for logs. */
package com.huawei.hms.ads;

public final class kq {
    public static String Code(String value) {
        return value == null ? null : value.length() <= 4 ? "****" : value.substring(0, 4) + "****";
    }
}
