/*
 * Image-load callback for hx. When the loaded hash equals adInfo.Z(), it hands adInfo and the
 * drawable to videoPresenter.Code().Code inside a Runnable given to kp.Code. A null adInfo or a
 * mismatched hash drops the image. A failure only calls fd.I, with no presenter call and no retry.
 */
package ads.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.hx;
import com.huawei.hms.ads.kd;
import com.huawei.hms.ads.kp;

public class NativeVideoCoverCallback implements kd
{
    public final hx videoPresenter;
    public final com.huawei.openalliance.ad.inter.data.i adInfo;

    public NativeVideoCoverCallback(hx videoPresenter, com.huawei.openalliance.ad.inter.data.i adInfo)
    {
        this.videoPresenter = videoPresenter;
        this.adInfo = adInfo;
    }

    @Override
    public void Code(String imageHash, final Drawable drawable)
    {
        if ((adInfo != null) && (TextUtils.equals(imageHash, adInfo.Z())))
        {
            kp.Code(new Runnable()
            {
                @Override
                public void run()
                {
                    videoPresenter.Code().Code(adInfo, drawable);
                }
            });
        }
    }

    @Override
    public void Code()
    {
        fd.I("NativeVideoP", "cover image load fail");
    }
}
