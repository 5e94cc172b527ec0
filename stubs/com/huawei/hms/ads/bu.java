/* Stand-in for the ad SDK (an ad service, not rebuilt here): turns the service's result codes into the error codes of the listeners. */
package com.huawei.hms.ads;

public final class bu {
    public static int Code(int code) {
        if (code == 204 || code == 1100) {
            return 3; // no ad
        }
        if (code < 0) {
            return 2; // network error
        }
        return code >= 400 && code < 500 ? 1 : 0; // invalid request, else inner error
    }
}
