/* Stand-in for the ad SDK (an ad service, not rebuilt here): an app that an ad offers. */
package com.huawei.openalliance.ad.inter.data;

public class AppInfo {
    private final String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    public String Code() {
        return packageName;
    }
}
