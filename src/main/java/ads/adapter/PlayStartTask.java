/*
 * Runnable that calls Code() on controller.v when that field is non-null, and otherwise does
 * nothing.
 */
package ads.adapter;

import com.huawei.hms.ads.ek;

public class PlayStartTask implements Runnable
{
    public final ek controller;

    public PlayStartTask(ek controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        if (controller.v != null)
        {
            controller.v.Code();
        }
    }
}
