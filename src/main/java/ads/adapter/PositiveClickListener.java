/*
 * Dialog button listener that calls Code() on the wrapped jq.a_2, where NegativeClickListener
 * calls V(). The button index is ignored, and a null listener does nothing.
 */
package ads.adapter;

import android.content.DialogInterface;

import com.huawei.hms.ads.jq;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

    public final jq.a_2 listener;

    public PositiveClickListener(jq.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (listener != null) {
            listener.Code();
        }
    }
}
