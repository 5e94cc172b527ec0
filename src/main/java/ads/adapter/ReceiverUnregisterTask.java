/*
 * Runnable that passes interstitialAd.b to unregisterReceiver on interstitialAd.a. Any Throwable
 * is caught and only its class name is passed to fd.V.
 */
package ads.adapter;

import com.huawei.hms.ads.fd;

public class ReceiverUnregisterTask implements Runnable
{
    public final com.huawei.hms.ads.d interstitialAd;

    public ReceiverUnregisterTask(com.huawei.hms.ads.d interstitialAd)
    {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void run()
    {
        try
        {
            fd.V("InterstitialAdStatusHandler", "unregisterPpsReceiver");
            interstitialAd.a.unregisterReceiver(interstitialAd.b);
        }
        catch (Throwable th)
        {
            fd.V("InterstitialAdStatusHandler", "unregister error," + th.getClass().getSimpleName());
        }
        finally
        {
            // Being in finally, this nulls b even when unregisterReceiver throws.
            interstitialAd.b = null;
        }
    }
}
