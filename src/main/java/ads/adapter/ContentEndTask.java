/*
 * Runnable that calls I() on controller.v when that field is non-null; ReplayTask passes it to
 * kp.Code once the replay count is used up.
 */
package ads.adapter;

import com.huawei.hms.ads.ek;

public class ContentEndTask implements Runnable
{
    public final ek controller;

    public ContentEndTask(ek controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        if (controller.v != null)
        {
            controller.v.I();
        }
    }
}
