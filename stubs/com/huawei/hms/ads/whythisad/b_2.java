/* Stand-in for the ad SDK (an ad service, not rebuilt here): hears the why-this-ad view. */
package com.huawei.hms.ads.whythisad;

import java.util.List;

public interface b_2 {
    void Code(String url);

    void Code();

    List<String> I();

    void V();
}
