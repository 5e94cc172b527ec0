/*
 * Holds a View of type V for ao implementations; parseJson does nothing unless a subclass
 * overrides it.
 */
package ads.adapter;

import android.view.View;

import com.huawei.hms.ads.ao;

import org.json.JSONObject;

public abstract class BaseAdView<V extends View> implements ao {

    public V view;

    public BaseAdView(V view) {
        this.view = view;
    }

    public void parseJson(JSONObject jsonObject) {
    }
}
