/*
 * Handles a tap on the banner's close control. With a listener in bannerView.l it calls
 * PPSBannerView.k and then l.V(). Otherwise, when the ad r is a j, it opens j()'s page, or i()
 * when that is null or empty. The view k is hidden in every case.
 */
package app.ads.view;

import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.ads.jv;
import com.huawei.openalliance.ad.inter.data.j;
import com.huawei.openalliance.ad.views.PPSBannerView;

public class BannerCloseClickListener implements View.OnClickListener {

    public final PPSBannerView bannerView;

    @Override
    public void onClick(View v) {
        if (bannerView.l != null) {
            PPSBannerView.k(bannerView);
            bannerView.l.V();
        } else if (bannerView.r instanceof j) {
            j nativeAd = (j) bannerView.r;
            String adLandingPage = nativeAd.j();
            String clickUrl = TextUtils.isEmpty(adLandingPage) ? nativeAd.i() : adLandingPage;
            jv.Code(bannerView.getContext(), clickUrl);
        }
        bannerView.k.setVisibility(View.GONE);
    }

    public BannerCloseClickListener(PPSBannerView bannerView) {
        this.bannerView = bannerView;
    }
}
