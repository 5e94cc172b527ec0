/* Stand-in for the ad SDK (an ad service, not rebuilt here): the app's listener for app downloads. */
package com.huawei.openalliance.ad.inter.listeners;

public interface AppDownloadListener {
    void Code(String packageName);
}
