/*
 * Runnable that sends a "reqSplashAd" request through iu with the slot and jy.V(adInfo), and
 * handles the AdContentData reply. Each reply first goes to jm.Code. Then, under a lock on
 * adController, a reply that finds adController.d false sets d to true, passes adController.g to
 * kp.Code, and queues a Runnable that stores data.A() into adController.l and calls
 * adController.I(data). If d is already true, the reply goes no further than jm.Code.
 */
package ads.adapter;

import com.huawei.hms.ads.eq;
import com.huawei.hms.ads.eu;
import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.fr;
import com.huawei.hms.ads.iu;
import com.huawei.hms.ads.jm;
import com.huawei.hms.ads.jy;
import com.huawei.hms.ads.kp;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.data.AdContentData;

public class SplashAdTask implements Runnable
{
    public final fr adController;
    public final AdSlotParam slotParam;
    public final com.huawei.openalliance.ad.beans.inner.c_2 adInfo;

    public SplashAdTask(fr adController, AdSlotParam slotParam, com.huawei.openalliance.ad.beans.inner.c_2 adInfo)
    {
        this.adController = adController;
        this.slotParam = slotParam;
        this.adInfo = adInfo;
    }

    @Override
    public void run()
    {
        iu.Code(adController.F(), "reqSplashAd", slotParam, jy.V(adInfo), new eu<AdContentData>()
        {
            @Override
            public void Code(String key, final eq<AdContentData> response)
            {
                fd.V("AdMediator", "onDownloaded");
                // jm.Code receives adController.l as it was before this reply, because the update
                // to l happens later in the queued Runnable.
                jm.Code(adController.F(), "loadAdNoRender", adController.l, adInfo.Code(),
                        response.Code());
                // Testing and setting d inside one synchronized block means that of two concurrent
                // replies, only one gets past the check.
                synchronized (adController)
                {
                    fd.V("AdMediator", "onDownloaded, loadingTimeout:" + adController.d);
                    if (!adController.d)
                    {
                        adController.d = true;
                        kp.Code(adController.g);
                        kp.Code(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                AdContentData data = response.Code();
                                // A null body skips the update of l but is still passed to
                                // adController.I.
                                if (data != null)
                                {
                                    adController.l = data.A();
                                }
                                adController.I(data);
                            }
                        });
                    }
                }
            }
        }, AdContentData.class);
    }
}
