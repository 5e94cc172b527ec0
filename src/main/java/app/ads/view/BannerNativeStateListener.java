package app.ads.view;

import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.openalliance.ad.views.PPSNativeView;

public class BannerNativeStateListener implements PPSNativeView.c_2 {

    public final PPSBannerView bannerView;

    @Override
    public void V() {
        bannerView.Code(4, 0);
    }

    @Override
    public void B() {
    }

    @Override
    public void I() {
        bannerView.Code(5, 0);
    }

    @Override
    public void Z() {
        bannerView.Code(6, 0);
    }

    public BannerNativeStateListener(PPSBannerView bannerView) {
        this.bannerView = bannerView;
    }
}
