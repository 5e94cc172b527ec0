/*
 * On click, when adView.a is non-null, passes adView.b to the click listener in adView.p; the
 * clicked view itself is not used.
 */
package app.ads.view;

import android.view.View;

import com.huawei.openalliance.ad.views.c_2;

public class LinkedVideoClickListener implements View.OnClickListener {

    public final c_2 adView;

    @Override
    public void onClick(View view) {
        if (adView.a != null) {
            adView.p.onClick(adView.b);
        }
    }

    public LinkedVideoClickListener(c_2 adView) {
        this.adView = adView;
    }
}
