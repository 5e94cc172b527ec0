/* Stand-in for the ad SDK (an ad service, not rebuilt here): the image cache: f keeps a downloaded file that Android can decode; a, dropping a
 * key, is one log line. */
package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

public final class jx {
    public static boolean f(Context context, String key, String filePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        return bounds.outWidth > 0;
    }

    public static void a(String key) {
        Log.i("jx", "a(" + key + ")");
    }
}
