/* Stand-in for the ad SDK (an ad service, not rebuilt here): the answer to an API statistics report. */
package com.huawei.openalliance.ad.beans.inner;

public class ApiStatisticsRsp {
}
