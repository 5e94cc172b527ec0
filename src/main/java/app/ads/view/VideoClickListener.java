/*
 * On click, when adView.a is non-null, passes that same adView.a to the click listener in
 * adView.p, ignoring the view that was clicked.
 */
package app.ads.view;

import android.view.View;

import com.huawei.openalliance.ad.views.c_2;

public class VideoClickListener implements View.OnClickListener {

    public final c_2 adView;

    @Override
    public void onClick(View view) {
        if (this.adView.a != null) {
            this.adView.p.onClick(this.adView.a);
        }
    }

    public VideoClickListener(c_2 adView) {
        this.adView = adView;
    }
}
