/* Stand-in for the ad SDK (an ad service, not rebuilt here): holds the image view that a loaded image goes into. */
package com.huawei.hms.ads;

import android.widget.ImageView;

public class aq {
    public ImageView Code;
}
