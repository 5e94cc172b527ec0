/*
 * Image-load callback for a banner presenter. On success it hands the drawable and
 * bannerPresenter.d to bannerPresenter.Code().Code inside a Runnable given to kp.Code. On failure
 * it calls bannerPresenter.Code(499).
 */
package ads.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.ht;
import com.huawei.hms.ads.kd;
import com.huawei.hms.ads.kp;

public class BannerImageCallback implements kd
{
    public final ht bannerPresenter;
    public final com.huawei.openalliance.ad.inter.data.i adInfo;

    public BannerImageCallback(ht bannerPresenter, com.huawei.openalliance.ad.inter.data.i adInfo)
    {
        this.bannerPresenter = bannerPresenter;
        this.adInfo = adInfo;
    }

    @Override
    public void Code(String contentUrl, final Drawable drawable)
    {
        // Only an image whose URL equals adInfo.Z() is used; a null adInfo drops every image, and
        // a URL for any other ad is ignored.
        if ((adInfo != null) && (TextUtils.equals(contentUrl, adInfo.Z())))
        {
            kp.Code(new Runnable()
            {
                @Override
                public void run()
                {
                    bannerPresenter.Code().Code(drawable, bannerPresenter.d);
                }
            });
        }
    }

    @Override
    public void Code()
    {
        fd.I("BannerPresenter", "loadImage onFail");
        bannerPresenter.Code(499);
    }
}
