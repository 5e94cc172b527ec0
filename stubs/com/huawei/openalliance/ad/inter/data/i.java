/* Stand-in for the ad SDK (an ad service, not rebuilt here): an ad with its image. */
package com.huawei.openalliance.ad.inter.data;

public class i {
    private final String imageUrl;

    public i(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String Z() {
        return imageUrl;
    }
}
