/*
 * Runnable for a bind timeout on ep. It sets binder.c_4 to true while holding binder.d, then calls
 * binder.b with a timeout message.
 */
package ads.adapter;

import com.huawei.hms.ads.ep;
import com.huawei.hms.ads.fd;

public class BindTimeoutTask implements Runnable
{
    public final ep binder;

    public BindTimeoutTask(ep binder)
    {
        this.binder = binder;
    }

    @Override
    public void run()
    {
        fd.V(binder.Code(), "bind timeout " + System.currentTimeMillis());
        synchronized (binder.d)
        {
            binder.c_4 = true;
        }
        binder.b("service bind timeout");
    }
}
