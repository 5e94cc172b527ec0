/*
 * Callback for a download whose String body is a file path. It passes the error code and kq.Code
 * of the path to fd.V. It then calls jx.a with sourceParam.B() when the path is null or jx.f
 * returns false for it.
 */
package ads.adapter;

import android.content.Context;

import com.huawei.hms.ads.eq;
import com.huawei.hms.ads.eu;
import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.jx;
import com.huawei.hms.ads.kq;
import com.huawei.openalliance.ad.beans.inner.SourceParam;

public final class ImageDownloadCallback implements eu<String> {

    public final SourceParam sourceParam;

    public final Context context;

    public ImageDownloadCallback(SourceParam sourceParam, Context context) {
        this.sourceParam = sourceParam;
        this.context = context;
    }

    @Override
    public void Code(String requestKey, eq<String> response) {
        String filePath = response.Code();
        fd.V("ImageUtil", "get drawable from net, errorCode: %s filePath: %s",
                response.V(), kq.Code(filePath));
        // Because || stops at the first true test, jx.f is never called with a null path.
        if (filePath == null || !jx.f(context, sourceParam.B(), filePath)) {
            jx.a(sourceParam.B());
        }
    }
}
