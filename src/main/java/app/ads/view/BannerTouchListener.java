/*
 * Acts on ACTION_DOWN only: it clears baseView's touch listener and makes v non-clickable, then
 * passes the raw screen coordinates, truncated to int, with baseView.V and baseView.a to
 * baseView.Code.Code.
 */
package app.ads.view;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.hms.ads.fd;
import com.huawei.openalliance.ad.views.PPSBaseView;

public class BannerTouchListener implements View.OnTouchListener {

    public final PPSBaseView baseView;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            baseView.setOnTouchListener(null);
            v.setClickable(false);
            float x = event.getRawX();
            float y = event.getRawY();
            if (fd.Code()) {
                fd.Code("PPSBaseView", "touch down image x=%f, y=%f", x, y);
            }
            baseView.Code.Code((int) x, (int) y, baseView.V, baseView.a);
        }
        // Returning true consumes every event, including non-down ones, so v's own click handling
        // never sees them.
        return true;
    }

    public BannerTouchListener(PPSBaseView baseView) {
        this.baseView = baseView;
    }
}
