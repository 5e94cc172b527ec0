/*
 * Runnable that calls ka.a with the context and catches any Throwable. Only the Throwable's simple
 * class name is passed to fd.Z, so the failure does not reach the thread that runs the task.
 */
package ads.adapter;

import android.content.Context;

import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.ka;

public final class LocationTask implements Runnable {
    public final Context context;

    public LocationTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            ka.a(context);
        } catch (Throwable t) {
            fd.Z("LocationUtils", "loc_tag " + "asyncLocation exception: "
                    + t.getClass().getSimpleName());
        }
    }
}
