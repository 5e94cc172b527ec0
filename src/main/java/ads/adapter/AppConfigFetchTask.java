/*
 * Runnable that requests an AppConfigRsp only when values read from en mark the current config as
 * too old. It compares the time since en.g() with en.f() minutes, and if that is exceeded it sends
 * "reqConfig" through et, keyed by the slot's first ad id. A non-null reply body is passed back
 * into en.
 */
package ads.adapter;

import android.content.Context;

import com.huawei.hms.ads.en;
import com.huawei.hms.ads.eq;
import com.huawei.hms.ads.et;
import com.huawei.hms.ads.eu;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.beans.server.AppConfigRsp;

import java.util.List;

public final class AppConfigFetchTask implements Runnable
{
    public final AdSlotParam slotParam;
    public final Context context;

    public AppConfigFetchTask(AdSlotParam adSlotParam, Context context)
    {
        this.slotParam = adSlotParam;
        this.context = context;
    }

    @Override
    public void run()
    {
        if (slotParam != null)
        {
            List<String> adIds = slotParam.Code();
            // A null slot, a null id list or an empty id list ends the task without a request.
            if (adIds != null && adIds.size() > 0)
            {
                en config = en.Code(context);
                long configLastUpdateTime = config.g();
                // f() is read as minutes: a value of 30 gives 1,800,000 ms, so a last update 31
                // minutes ago (1,860,000 ms) triggers the request.
                long expiredTime = config.f() * 60000L;
                long now = System.currentTimeMillis();
                if ((now - configLastUpdateTime) > expiredTime)
                {
                    et.Code(context).Code("reqConfig",
                            adIds.get(0), new eu<AppConfigRsp>()
                            {
                                @Override
                                public void Code(String requestKey, eq<AppConfigRsp> response)
                                {
                                    if (response.Code() != null)
                                    {
                                        en.Code(context).Code(response.Code());
                                    }
                                }
                            }, AppConfigRsp.class);
                }
            }
        }
    }

}
