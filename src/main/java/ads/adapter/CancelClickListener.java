/*
 * Dialog cancel listener that calls V() on the wrapped jq.a_2, the same call NegativeClickListener
 * makes; a null listener makes cancelling do nothing.
 */
package ads.adapter;

import android.content.DialogInterface;

import com.huawei.hms.ads.jq;

public final class CancelClickListener implements DialogInterface.OnCancelListener {

    public final jq.a_2 listener;

    public CancelClickListener(jq.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.V();
        }
    }
}
