/* Stand-in for the ad SDK (an ad service, not rebuilt here): a native ad made from the server's data. */
package com.huawei.openalliance.ad.inter.data;

import java.util.List;

public class j {
    private final AdContentData data;
    private String requestId;

    public j(AdContentData data) {
        this.data = data;
    }

    public void Code(String requestId) {
        this.requestId = requestId;
    }

    /** The landing page. */
    public String j() {
        return data.landingPage;
    }

    /** The click URL. */
    public String i() {
        return data.clickUrl;
    }

    /** Why this ad is shown. */
    public List<String> l() {
        return data.reasons;
    }
}
