/* Stand-in for the ad SDK (an ad service, not rebuilt here): hears media states and events. */
package com.huawei.hms.ads;

import com.huawei.openalliance.ad.media.b_2;

public interface fo {
    void Z(b_2 media, int state);

    void V(b_2 media, int event);
}
