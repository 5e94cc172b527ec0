/* Stand-in for the ad SDK (an ad service, not rebuilt here): a dialog of the SDK, with its buttons' listener. */
package com.huawei.hms.ads;

public class jq {
    public interface a_2 {
        void Code();

        void V();
    }
}
