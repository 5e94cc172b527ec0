/* Stand-in for the ad SDK (an ad service, not rebuilt here): where an image comes from. */
package com.huawei.openalliance.ad.beans.inner;

public class SourceParam {
    private final String url;

    public SourceParam(String url) {
        this.url = url;
    }

    public String B() {
        return url;
    }
}
