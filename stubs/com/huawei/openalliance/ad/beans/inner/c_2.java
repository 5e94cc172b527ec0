/* Stand-in for the ad SDK (an ad service, not rebuilt here): a splash ad request's info. */
package com.huawei.openalliance.ad.beans.inner;

public class c_2 {
    private final String slotId;

    public c_2(String slotId) {
        this.slotId = slotId;
    }

    public String Code() {
        return slotId;
    }
}
