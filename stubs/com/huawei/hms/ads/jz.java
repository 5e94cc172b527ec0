/* Stand-in for the ad SDK (an ad service, not rebuilt here): collection checks. */
package com.huawei.hms.ads;

import java.util.Collection;

public final class jz {
    public static boolean Code(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
