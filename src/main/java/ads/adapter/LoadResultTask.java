/*
 * Runnable that reports the outcome of a load from a result map. A null or empty map counts as
 * failure and anything else as success. Both paths notify request.c_4 and request.f when they are
 * set, then call iw.Code with "loadAd", 12 and a result code.
 */
package ads.adapter;

import com.huawei.hms.ads.iw;

import java.util.Map;

public class LoadResultTask implements Runnable
{
    public final Map resultMap;
    public final com.huawei.hms.ads.t request;

    public LoadResultTask(com.huawei.hms.ads.t request, Map map)
    {
        this.request = request;
        resultMap = map;
    }

    @Override
    public void run()
    {
        if ((resultMap == null) || (resultMap.isEmpty()))
        {
            if (request.c_4 != null)
            {
                // This failure path passes a fixed 3 to the listeners and 1100 to iw.Code rather
                // than a bu.Code value as LoadFailedTask does; success reports 200.
                request.c_4.onAdFailed(3);
            }
            // compatible with RewardAd
            if (request.f != null)
            {
                request.f.onRewardAdFailedToLoad(3);
            }
            iw.Code(request.b, "loadAd", request.g, request.h, 12, 1100);
        }
        else
        {
            if (request.c_4 != null)
            {
                request.c_4.onAdLoaded();
            }
            // compatible with RewardAd
            if (request.f != null)
            {
                request.f.onRewardAdLoaded();
            }
            iw.Code(request.b, "loadAd", request.g, request.h, 12, 200);
        }
    }
}
