/*
 * On click, passes 0 and the current ad r to bannerView.b(), then calls f with whether the field
 * bannerView.b is non-zero, 2 and 0.
 */
package app.ads.view;

import android.view.View;

import com.huawei.openalliance.ad.views.PPSBannerView;

public class BannerRefreshClickListener implements View.OnClickListener {

    public final PPSBannerView bannerView;

    @Override
    public void onClick(View v) {
        bannerView.b(0, bannerView.r);
        bannerView.f(0L != bannerView.b, 2, 0);
    }

    public BannerRefreshClickListener(PPSBannerView bannerView) {
        this.bannerView = bannerView;
    }
}
