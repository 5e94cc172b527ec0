/* Stand-in for the ad SDK (an ad service, not rebuilt here): an ad slot request, with its ad ids. */
package com.huawei.openalliance.ad.beans.parameter;

import java.util.List;

public class AdSlotParam {
    private final List<String> adIds;

    public AdSlotParam(List<String> adIds) {
        this.adIds = adIds;
    }

    public List<String> Code() {
        return adIds;
    }
}
