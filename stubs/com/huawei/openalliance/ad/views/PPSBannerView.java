/* Stand-in for the ad SDK (an ad service, not rebuilt here): the banner view. Its own inner work is one log line. */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.huawei.openalliance.ad.inter.data.j;

import java.util.List;

public class PPSBannerView extends View {
    public CloseListener l;
    public j r;
    public View k;
    public View g;
    public View h;
    public Reasons a;
    public long b;

    public PPSBannerView(Context context) {
        super(context);
    }

    public static void k(PPSBannerView view) {
        Log.i("PPSBannerView", "k()");
    }

    public void b(int reason, j ad) {
        Log.i("PPSBannerView", "b(" + reason + ", " + (ad == null ? null : ad.j()) + ")");
    }

    public void f(boolean refresh, int type, int delay) {
        Log.i("PPSBannerView", "f(" + refresh + ", " + type + ", " + delay + ")");
    }

    public void Code(int event, int extra) {
        Log.i("PPSBannerView", "Code(" + event + ", " + extra + ")");
    }

    public interface CloseListener {
        void V();
    }

    public interface Reasons {
        void Code(List<String> urls);
    }
}
