/* Stand-in for the ad SDK (an ad service, not rebuilt here): a native video presenter. */
package com.huawei.hms.ads;

import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.inter.data.i;

public class hx {
    private final VideoView view;

    public hx(VideoView view) {
        this.view = view;
    }

    public VideoView Code() {
        return view;
    }

    public interface VideoView {
        void Code(i ad, Drawable cover);
    }
}
