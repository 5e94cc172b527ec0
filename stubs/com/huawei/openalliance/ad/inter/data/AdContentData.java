/* Stand-in for the ad SDK (an ad service, not rebuilt here): an ad as the server sends it, read from JSON. */
package com.huawei.openalliance.ad.inter.data;

import java.util.List;

public class AdContentData {
    String contentId;
    boolean loadImage;
    String landingPage;
    String clickUrl;
    List<String> reasons;

    public String A() {
        return contentId;
    }

    public boolean M() {
        return loadImage;
    }
}
