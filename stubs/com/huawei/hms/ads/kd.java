/* Stand-in for the ad SDK (an ad service, not rebuilt here): hears an image load. */
package com.huawei.hms.ads;

import android.graphics.drawable.Drawable;

public interface kd {
    void Code(String key, Drawable drawable);

    void Code();
}
