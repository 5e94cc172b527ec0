/* Stand-in for the ad SDK (an ad service, not rebuilt here): the stored app config, kept in the app's shared preferences. */
package com.huawei.hms.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.openalliance.ad.beans.server.AppConfigRsp;

public class en {
    public static final String PREFERENCES = "hiad_config";
    public static final String UPDATED = "updated";
    public static final String EXPIRY_MINUTES = "expiry";

    private final SharedPreferences preferences;

    private en(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static en Code(Context context) {
        return new en(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
    }

    /** When the config was stored, in ms. */
    public long g() {
        return preferences.getLong(UPDATED, 0);
    }

    /** How long the config holds, in minutes. */
    public int f() {
        return preferences.getInt(EXPIRY_MINUTES, 30);
    }

    public void Code(AppConfigRsp config) {
        preferences.edit().putString("config", jy.V(config))
                .putLong(UPDATED, System.currentTimeMillis()).apply();
    }
}
