/*
 * Logs the play of content under the controller's f() tag, after passing the content through
 * kq.Code, then hands a PlayStartTask for the same controller to kp.Code.
 */
package ads.adapter;

import com.huawei.hms.ads.ek;
import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.kp;
import com.huawei.hms.ads.kq;

public class PlayTask implements Runnable
{
    public final ek controller;
    public final String content;

    public PlayTask(ek controller, String content)
    {
        this.controller = controller;
        this.content = content;
    }

    @Override
    public void run()
    {
        // The raw content string is never put into the message here; only what kq.Code returns for
        // it is.
        fd.V(controller.f(), "play " + kq.Code(content));
        // The start is told on the main thread, as the other listener calls are.
        kp.Code(new PlayStartTask(controller));
    }
}
