/*
 * Delivers the outcome of an ad load to the loader's listener k.d when run. A non-empty content
 * map goes to the listener and is reported through iw.Code with 200, while a null or empty map
 * sends 900 to both. Nothing happens when the listener is null.
 */
package app.ads.content;

import android.content.Context;

import com.huawei.hms.ads.iw;
import com.huawei.openalliance.ad.inter.k;
import com.huawei.openalliance.ad.inter.listeners.l;

import java.util.Map;

public class AdLoadedRunnable implements Runnable {
    public final k adContentLoader;
    public final Map contentMap;

    public AdLoadedRunnable(k adContentLoader, Map contentMap) {
        this.adContentLoader = adContentLoader;
        this.contentMap = contentMap;
    }

    public void run() {
        l listener = adContentLoader.d;
        if (listener != null) {
            if (contentMap != null && !contentMap.isEmpty()) {
                listener.Code(contentMap);
                iw.Code(adContentLoader.a, "loadAd", adContentLoader.j, adContentLoader.k_2, 7, 200);
            } else {
                listener.Code(900);
                iw.Code(adContentLoader.a, "loadAd", adContentLoader.j, adContentLoader.k_2, 7, 900);
            }
        }
    }
}
