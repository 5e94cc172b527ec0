/*
 * Reports a click on the banner's native view by logging it and calling bannerView.Code(3, 0); the
 * 3 sits beside the 4, 5 and 6 sent by BannerNativeStateListener.
 */
package app.ads.view;

import android.view.View;

import com.huawei.hms.ads.fd;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.openalliance.ad.views.PPSNativeView;

public class BannerNativeClickListener implements PPSNativeView.a_2 {
    public final PPSBannerView bannerView;

    @Override
    public void Code(View view) {
        fd.Code("PPSBannerView", "ad onClick");
        bannerView.Code(3, 0);
    }

    public BannerNativeClickListener(PPSBannerView bannerView) {
        this.bannerView = bannerView;
    }
}
