/* Stand-in for the ad SDK (an ad service, not rebuilt here): a banner presenter. Its own inner work is one log line. */
package com.huawei.hms.ads;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.huawei.openalliance.ad.inter.data.i;

public class ht {
    private final BannerView view;
    public i d;

    public ht(BannerView view) {
        this.view = view;
    }

    public BannerView Code() {
        return view;
    }

    public void Code(int code) {
        Log.i("ht", "Code(" + code + ")");
    }

    public interface BannerView {
        void Code(Drawable drawable, i ad);
    }
}
