/*
 * Runnable that, while holding executor.b, calls quitSafely on executor.e if it is set and then
 * nulls it. It then nulls executor.d under executor.a.
 */
package ads.adapter;

import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.jt;

public class HandlerThreadQuitTask implements Runnable
{
    public final jt executor;

    public HandlerThreadQuitTask(jt executor)
    {
        this.executor = executor;
    }

    @Override
    public void run()
    {
        synchronized (this.executor.b)
        {
            if (this.executor.e != null)
            {
                this.executor.e.quitSafely();
                this.executor.e = null;
            }
            // Lock a is taken while b is still held, so this task needs both locks in the order b,
            // then a.
            synchronized (this.executor.a)
            {
                this.executor.d = null;
            }
            fd.V("HandlerExecAgent", "quit thread and release");
        }
    }
}
