/* Stand-in for the ad SDK (an ad service, not rebuilt here): turns a message's JSON into an Intent with its fields as extras; null when it can't. */
package com.huawei.openalliance.ad.msgnotify;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class b_2 {
    public static Intent Code(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject message = new JSONObject(json);
            Intent intent = new Intent();
            for (Iterator<String> keys = message.keys(); keys.hasNext(); ) {
                String key = keys.next();
                intent.putExtra(key, message.getString(key));
            }
            return intent;
        } catch (JSONException e) {
            return null;
        }
    }
}
