/* Stand-in for the ad SDK (an ad service, not rebuilt here): the app's callback for pushed messages. */
package com.huawei.openalliance.ad.msgnotify;

import android.content.Intent;

public interface NotifyCallback {
    void onMessageNotify(String msgName, Intent intent);
}
