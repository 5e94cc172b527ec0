/*
 * Dialog button listener that calls V() on the wrapped jq.a_2 whatever button index arrives; a
 * null listener does nothing. CancelClickListener makes the same call.
 */
package ads.adapter;

import android.content.DialogInterface;

import com.huawei.hms.ads.jq;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    
    public final jq.a_2 listener;
    
    public NegativeClickListener(jq.a_2 listener) {
        this.listener = listener;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (listener != null) {
            listener.V();
        }
    }
}
