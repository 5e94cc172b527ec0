/*
 * When run, calls V() on nativeView.r; the field is read at run time, not when the runnable is
 * created.
 */
package app.ads.view;

import com.huawei.openalliance.ad.views.PPSNativeView;

public class NativeRenderRunnable implements Runnable {

    public final PPSNativeView nativeView;

    @Override
    public void run() {
        this.nativeView.r.V();
    }

    public NativeRenderRunnable(PPSNativeView nativeView) {
        this.nativeView = nativeView;
    }
}
