/*
 * Runnable that increments controller.l and compares it with controller.h to choose between
 * queuing another PlayTask and finishing.
 */
package ads.adapter;

import com.huawei.hms.ads.ek;
import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.kp;
import com.huawei.hms.ads.kq;

public class ReplayTask implements Runnable
{
    public final ek controller;

    public ReplayTask(ek controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        controller.l++;

        // An h of 0 never finishes. With h = 3, an l of 1 or 2 queues PlayTask again, while l = 3
        // calls V(), clears k and passes ContentEndTask to kp.Code.
        if ((controller.h == 0) || (controller.l < controller.h))
        {
            fd.V(controller.f(), "replay " + kq.Code(controller.i));
            controller.t.Code(new PlayTask(controller, controller.i));
        }
        else
        {
            controller.V();
            fd.V(controller.f(), "on play end");
            controller.k.clear();
            kp.Code(new ContentEndTask(controller));
        }
    }
}
