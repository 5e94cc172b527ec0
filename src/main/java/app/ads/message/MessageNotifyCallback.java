/*
 * Handles a message-notification response: only when the callback and response are present and the
 * status is 200, b_2.Code turns the body into an Intent, and a non-null Intent is logged and
 * forwarded with its name.
 */
package app.ads.message;

import android.content.Intent;

import com.huawei.hms.ads.eq;
import com.huawei.hms.ads.eu;
import com.huawei.hms.ads.fd;
import com.huawei.openalliance.ad.msgnotify.NotifyCallback;
import com.huawei.openalliance.ad.msgnotify.b_2;

public final class MessageNotifyCallback implements eu<String> {

    public final NotifyCallback callback;

    public MessageNotifyCallback(NotifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void Code(String url, eq<String> netResponse) {
        if (callback != null && netResponse != null && netResponse.V() == 200) {
            Intent intent = b_2.Code(netResponse.Code());
            if (null != intent) {
                // When the Intent has no msg_name extra, getStringExtra returns null and null is
                // passed as the name.
                String msgName = intent.getStringExtra("msg_name");
                fd.V("MessageNotifyManager", "receive msg: " + msgName);
                callback.onMessageNotify(msgName, intent);
            }
        }
    }

}
