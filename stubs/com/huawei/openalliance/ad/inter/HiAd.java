/* Stand-in for the ad SDK (an ad service, not rebuilt here): the SDK's entry, one for the application, with the app's download listener. */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.listeners.AppDownloadListener;

public class HiAd {
    private static HiAd instance;

    public final Context a;
    public AppDownloadListener appDownloadListener;

    private HiAd(Context context) {
        this.a = context;
    }

    public static synchronized HiAd Code(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.a != application) {
            instance = new HiAd(application);
        }
        return instance;
    }

    public AppDownloadListener Code() {
        return appDownloadListener;
    }
}
