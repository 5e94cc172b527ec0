/* Stand-in for the ad SDK (an ad service, not rebuilt here): turns the service's result codes into the error codes of the listeners. */
package com.huawei.hms.ads;

public final class bu {
    public static final int INNER = 0;
    public static final int INVALID_REQUEST = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int NO_AD = 3;

    public static int Code(int code) {
        if (code == 204 || code == 1100) {
            return NO_AD;
        }
        if (code < 0) {
            return NETWORK_ERROR;
        }
        return code >= 400 && code < 500 ? INVALID_REQUEST : INNER;
    }
}
