/* Stand-in for the ad SDK (an ad service, not rebuilt here): a content loader, hearing the server's ads. Its own inner work is one log line. */
package com.huawei.openalliance.ad.inter;

import android.util.Log;

import com.huawei.openalliance.ad.inter.data.j;

import java.util.List;
import java.util.Map;

public class h {
    public String w;
    public String u;
    public InvalidIdsListener b;
    public d c_4 = d.IDLE;

    public void Code(Map<String, List<j>> ads, boolean loadImage) {
        Log.i("h", "Code(" + ads.keySet() + ", " + loadImage + ")");
    }

    public void V(int code, boolean loadImage) {
        Log.i("h", "V(" + code + ", " + loadImage + ")");
    }

    public enum d {
        IDLE, LOADING
    }

    public interface InvalidIdsListener {
        void Code(List<String> ids);
    }
}
