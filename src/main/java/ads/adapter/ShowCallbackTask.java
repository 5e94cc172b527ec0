/*
 * Runnable that calls V() on controller.v when that field is non-null, and then calls
 * controller.V() in either case.
 */
package ads.adapter;

import com.huawei.hms.ads.ek;

public class ShowCallbackTask implements Runnable
{
    public final ek controller;

    public ShowCallbackTask(ek controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        if (controller.v != null)
        {
            controller.v.V();
        }
        controller.V();
    }
}
