/*
 * Supplies the banner's why-this-ad panel with its actions. Picking an option or closing the panel
 * hides views g and h when present. Picking an option then hands the url to bannerView.a, calls
 * b(4, r) and calls f with whether field b is non-zero. V() opens the ad's j() page, or i() when
 * j() is empty.
 */
package app.ads.view;

import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.ads.jv;
import com.huawei.hms.ads.whythisad.b_2;
import com.huawei.openalliance.ad.inter.data.j;
import com.huawei.openalliance.ad.views.PPSBannerView;

import java.util.ArrayList;
import java.util.List;

public class BannerWhyThisAdListener implements b_2 {

    public final PPSBannerView bannerView;

    @Override
    public void Code(String url) {
        if (null != bannerView.g) {
            bannerView.g.setVisibility(View.GONE);
        }

        if (null != bannerView.h) {
            bannerView.h.setVisibility(View.GONE);
        }

        // A null or empty url becomes a null list, not an empty one; for example "" passes null to
        // bannerView.a.Code.
        List<String> urls = new ArrayList<String>();
        if (url != null && !url.isEmpty()) {
            urls.add(url);
        } else {
            urls = null;
        }
        bannerView.a.Code(urls);
        bannerView.b(4, bannerView.r);
        bannerView.f(0 != bannerView.b, 2, 0);
    }

    @Override
    public void Code() {
        if (null != bannerView.g) {
            bannerView.g.setVisibility(View.GONE);
        }

        if (null != bannerView.h) {
            bannerView.h.setVisibility(View.GONE);
        }
    }

    @Override
    public List<String> I() {
        // Returns null when no ad r is bound.
        return bannerView.r == null ? null : bannerView.r.l();
    }

    @Override
    public void V() {
        if (bannerView.r instanceof j) {
            j nativeAd = (j) bannerView.r;
            String adLandingPage = nativeAd.j();
            String clickUrl = TextUtils.isEmpty(adLandingPage) ? nativeAd.i() : adLandingPage;
            jv.Code(bannerView.getContext(), clickUrl);
        }
    }

    public BannerWhyThisAdListener(PPSBannerView bannerView) {
        this.bannerView = bannerView;
    }
}
