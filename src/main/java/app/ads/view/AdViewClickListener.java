/*
 * On click, forwards adView.f to the click listener held in adView.p when one is set; the clicked
 * view itself is not used.
 */
package app.ads.view;

import android.view.View;

import com.huawei.openalliance.ad.views.c_2;

public class AdViewClickListener implements View.OnClickListener {

    public final c_2 adView;

    @Override
    public void onClick(View view) {
        if (this.adView.p != null) {
            this.adView.p.onClick(this.adView.f);
        }
    }

    public AdViewClickListener(c_2 adView) {
        this.adView = adView;
    }
}
