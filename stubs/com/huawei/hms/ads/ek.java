/* Stand-in for the ad SDK (an ad service, not rebuilt here): a video play controller. Its own inner work is one log line. */
package com.huawei.hms.ads;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ek {
    public Listener v;
    public int l;
    public int h;
    public String i;
    public Worker t = task -> AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    public final List<String> k = new ArrayList<>();

    public String f() {
        return "ek";
    }

    public void V() {
        Log.i("ek", "V()");
    }

    public interface Listener {
        void Code();

        void V();

        void I();
    }

    public interface Worker {
        void Code(Runnable task);
    }
}
