/*
 * Image-load callback for loader l. When the loaded hash equals loader.c.Z(), it clears loader.e
 * and calls loader.Code(drawable) inside a Runnable given to kp.Code. On failure it clears
 * loader.e at once. A null loader.c or a mismatched hash returns early and leaves loader.e
 * unchanged.
 */
package ads.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.kd;
import com.huawei.hms.ads.kp;

public class DrawableLoadCallback implements kd
{
    public final com.huawei.hms.ads.l loader;

    public DrawableLoadCallback(com.huawei.hms.ads.l loader)
    {
        this.loader = loader;
    }

    @Override
    public void Code(String imageHash, final Drawable drawable)
    {
        final com.huawei.openalliance.ad.inter.data.i adInfo = loader.c;
        if (adInfo == null || !TextUtils.equals(imageHash, adInfo.Z()))
        {
            return;
        }
        kp.Code(new Runnable()
        {
            @Override
            public void run()
            {
                loader.e = false;
                loader.Code(drawable);
            }
        });
    }

    @Override
    public void Code()
    {
        fd.I("DrawableWrapper", "image load fail");
        loader.e = false;
    }
}
