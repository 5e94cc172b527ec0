package app.ads.view;

import com.huawei.hms.ads.lk;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSNativeView;

public class NativeDownloadButtonListener implements lk {

    public final PPSNativeView nativeView;

    @Override
    public void Code(AppDownloadButton downloadButton) {
        nativeView.e.I();
    }

    @Override
    public void V(AppDownloadButton downloadButton) {
    }

    @Override
    public void I(AppDownloadButton downloadButton) {
        if (null != nativeView.o) {
            nativeView.o.V();
            nativeView.o.I();
        }
    }

    public NativeDownloadButtonListener(PPSNativeView nativeView) {
        this.nativeView = nativeView;
    }
}
