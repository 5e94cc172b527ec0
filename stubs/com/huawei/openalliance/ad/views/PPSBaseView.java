/* Stand-in for the ad SDK (an ad service, not rebuilt here): the base of the ad views, with its presenter. */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.view.View;

public class PPSBaseView extends View {
    public Presenter Code;
    public String V;
    public long a;

    public PPSBaseView(Context context) {
        super(context);
    }

    public interface Presenter {
        void Code(int x, int y, String contentId, long showTime);
    }
}
