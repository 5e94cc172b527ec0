/* Stand-in for the ad SDK (an ad service, not rebuilt here): an ad request, with the app's listeners. */
package com.huawei.hms.ads;

import android.content.Context;

public class t {
    public AdListener c_4;
    public RewardListener f;
    public Context b;
    public String g;
    public String h;

    public interface AdListener {
        void onAdFailed(int errorCode);

        void onAdLoaded();
    }

    public interface RewardListener {
        void onRewardAdFailedToLoad(int errorCode);

        void onRewardAdLoaded();
    }
}
