/*
 * Image-load callback. On success it calls setImageDrawable on holder.Code inside a Runnable given
 * to kp.Code, with no URL check, unlike BannerImageCallback. On failure it runs failRunnable the
 * same way, and a null failRunnable means failures are ignored.
 */
package ads.adapter;

import android.graphics.drawable.Drawable;

import com.huawei.hms.ads.aq;
import com.huawei.hms.ads.kd;
import com.huawei.hms.ads.kp;

public class DrawableCallback implements kd
{
    public final aq holder;
    public final Runnable failRunnable;

    public DrawableCallback(aq holder, Runnable failRunnable)
    {
        this.holder = holder;
        this.failRunnable = failRunnable;
    }

    @Override
    public void Code(String imageUrl, final Drawable drawable)
    {
        kp.Code(new Runnable()
        {
            @Override
            public void run()
            {
                holder.Code.setImageDrawable(drawable);
            }
        });
    }

    @Override
    public void Code()
    {
        if (failRunnable != null)
        {
            kp.Code(new Runnable()
            {
                @Override
                public void run()
                {
                    failRunnable.run();
                }
            });
        }
    }
}
