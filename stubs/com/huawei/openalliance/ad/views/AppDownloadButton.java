/* Stand-in for the ad SDK (an ad service, not rebuilt here): the app download button. */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.view.View;

public class AppDownloadButton extends View {
    public AppDownloadButton(Context context) {
        super(context);
    }
}
