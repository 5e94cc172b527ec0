/*
 * When run, fetches the AppDownloadListener from the HiAd instance for context and hands it the
 * value of appInfo.Code(); when no listener is set, nothing happens.
 */
package app.ads.permission;

import android.content.Context;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.listeners.AppDownloadListener;

public final class AppDownloadRunnable implements Runnable {

    public final Context context;
    public final AppInfo appInfo;

    public AppDownloadRunnable(Context context, AppInfo appInfo) {
        this.context = context;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        AppDownloadListener listener = HiAd.Code(context).Code();
        if (listener != null) {
            listener.Code(appInfo.Code());
        }
    }
}
