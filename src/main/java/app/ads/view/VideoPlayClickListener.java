/*
 * Handles the play control: it first notifies adView.q when set. When u is 10 it only forwards
 * adView.b to the click listener p. Otherwise, with a present, it calls kp.Code on k and picks one
 * branch. B() true calls kp.Code on j and a.Z(). No network shows a toast. Otherwise f() runs
 * after V(false) when s is set, r is 1 or kc.Code is true.
 */
package app.ads.view;

import android.view.View;
import android.widget.Toast;

import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.kc;
import com.huawei.hms.ads.kp;
import com.huawei.hms.ads.nativead.R;
import com.huawei.openalliance.ad.views.c_2;

public class VideoPlayClickListener implements View.OnClickListener {

    public final c_2 adView;

    @Override
    public void onClick(View view) {
        if (null != adView.q) {
            adView.q.Code();
        }
        if (this.adView.u == 10) {
            fd.Code("c",
                    "linkedVideoMode is " + adView.u);
            if (adView.a != null) {
                adView.p.onClick(adView.b);
            }
            // Returning here skips the kp.Code call and every branch below whenever u is 10.
            return;
        }
        if (adView.a != null) {
            kp.Code(adView.k);
            if (adView.a.B()) {
                kp.Code(adView.j);
                adView.a.Z();
            } else if (!kc.V(adView.a.getContext())) {
                Toast.makeText(adView.a.getContext(),
                        R.string.hiad_network_no_available, Toast.LENGTH_SHORT).show();
            } else if (adView.s || adView.r == 1
                    || kc.Code(adView.a.getContext())) {
                adView.V(false);
                adView.f();
            } else {
                fd.V("c",
                        "non wifi, show alert");
                adView.a.Z();
                if (adView.h != null) {
                    adView.h.setVisibility(View.VISIBLE);
                }
                adView.b(false, false);
            }
        }
    }

    public VideoPlayClickListener(c_2 adView) {
        this.adView = adView;
    }
}
