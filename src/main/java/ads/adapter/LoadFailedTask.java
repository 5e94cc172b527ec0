/*
 * Runnable that reports a load failure. It converts errorCode with bu.Code and passes the result
 * to request.c_4.onAdFailed and to request.f.onRewardAdFailedToLoad, each only if set. It then
 * always calls iw.Code with "loadAd", 12 and the raw errorCode.
 */
package ads.adapter;

import com.huawei.hms.ads.bu;
import com.huawei.hms.ads.iw;

public class LoadFailedTask implements Runnable
{
    public final com.huawei.hms.ads.t request;
    public final int errorCode;

    public LoadFailedTask(com.huawei.hms.ads.t request, int errorCode)
    {
        this.request = request;
        this.errorCode = errorCode;
    }

    @Override
    public void run()
    {
        if (request.c_4 != null)
        {
            request.c_4.onAdFailed(bu.Code(errorCode));
        }
        // compatible with RewardAd
        if (request.f != null)
        {
            request.f.onRewardAdFailedToLoad(bu.Code(errorCode));
        }
        iw.Code(request.b, "loadAd", request.g, request.h, 12, errorCode);
    }
}
