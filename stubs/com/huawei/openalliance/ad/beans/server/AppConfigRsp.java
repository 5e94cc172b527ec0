/* Stand-in for the ad SDK (an ad service, not rebuilt here): the server's app config. */
package com.huawei.openalliance.ad.beans.server;

public class AppConfigRsp {
}
