/* Stand-in for the ad SDK (an ad service, not rebuilt here): the native ad view; Z() is true while it takes no clicks. */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.view.View;

import com.huawei.openalliance.ad.inter.data.j;

public class PPSNativeView extends View {
    public j g;
    public DownloadListener e;
    public StatusListener o;
    public Renderer r;

    public PPSNativeView(Context context) {
        super(context);
    }

    public boolean Z() {
        return !isEnabled();
    }

    public interface DownloadListener {
        void I();
    }

    public interface StatusListener {
        void V();

        void I();
    }

    public interface Renderer {
        void V();
    }

    public interface a_2 {
        void Code(View view);
    }

    public interface c_2 {
        void V();

        void B();

        void I();

        void Z();
    }
}
