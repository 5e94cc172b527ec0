/* Stand-in for the ad SDK (an ad service, not rebuilt here): a media player, with its listener sets. */
package com.huawei.openalliance.ad.media;

import com.huawei.hms.ads.fl;
import com.huawei.hms.ads.fn;
import com.huawei.hms.ads.fo;
import com.huawei.hms.ads.fp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b_2 {
    public final List<fo> B = new CopyOnWriteArrayList<>();
    public final List<fl> C = new CopyOnWriteArrayList<>();
    public final List<fp> E = new CopyOnWriteArrayList<>();
    public final List<fn> F = new CopyOnWriteArrayList<>();
}
