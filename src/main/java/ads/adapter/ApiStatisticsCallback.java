/*
 * Handles the reply to a statistics request. It ignores the request key and the body, and calls
 * fd.Z with a failure message whenever response.V() is anything but 200.
 */
package ads.adapter;

import com.huawei.hms.ads.eq;
import com.huawei.hms.ads.eu;
import com.huawei.hms.ads.fd;
import com.huawei.openalliance.ad.beans.inner.ApiStatisticsRsp;

/**
 * ApiStatistics回调类
 */
public final class ApiStatisticsCallback implements eu<ApiStatisticsRsp> {
    @Override
    public void Code(String requestKey, eq<ApiStatisticsRsp> response) {
        if (response.V() != 200) { // code非200记录上报失败
            fd.Z("EvtProcessor", "api statistics report to hms failed");
        }
    }
}
