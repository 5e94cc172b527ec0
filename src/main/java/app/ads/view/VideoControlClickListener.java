/*
 * On click, calls kp.Code on adView.k and then adView.e(). It forwards adView.b to click listener
 * p when u is 10 and a exists, and calls d() when a's current state returns false from Code().
 * Last, it calls V(false).
 */
package app.ads.view;

import android.view.View;

import com.huawei.hms.ads.kp;
import com.huawei.openalliance.ad.views.c_2;

public class VideoControlClickListener implements View.OnClickListener {

    public final c_2 adView;

    @Override
    public void onClick(View v) {
        kp.Code(adView.k);
        adView.e();
        if (adView.u == 10 && adView.a != null) {
            adView.p.onClick(adView.b);
        }
        if (adView.a != null && !adView.a.getCurrentState().Code()) {
            adView.d();
        }
        adView.V(false);
    }

    public VideoControlClickListener(c_2 adView) {
        this.adView = adView;
    }
}
