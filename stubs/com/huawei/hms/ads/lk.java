/* Stand-in for the ad SDK (an ad service, not rebuilt here): hears the app download button. */
package com.huawei.hms.ads;

import com.huawei.openalliance.ad.views.AppDownloadButton;

public interface lk {
    void Code(AppDownloadButton button);

    void V(AppDownloadButton button);

    void I(AppDownloadButton button);
}
