/*
 * On click, does nothing when nativeView.Z() is true or no ad g is bound. Otherwise it opens g's
 * j() page through jv.Code, falling back to i() when j() is null or empty.
 */
package app.ads.view;

import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.ads.jv;
import com.huawei.openalliance.ad.views.PPSNativeView;

public class NativeClickListener implements View.OnClickListener {

    public final PPSNativeView nativeView;

    @Override
    public void onClick(View view) {
        if (nativeView.Z()) {
            return;
        }
        if (null != nativeView.g) {
            String adLandingPage = nativeView.g.j();
            String clickUrl =
                    TextUtils.isEmpty(adLandingPage) ? nativeView.g.i() : adLandingPage;
            jv.Code(nativeView.getContext(), clickUrl);
        }
    }

    public NativeClickListener(PPSNativeView nativeView) {
        this.nativeView = nativeView;
    }
}
