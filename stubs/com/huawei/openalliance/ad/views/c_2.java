/* Stand-in for the ad SDK (an ad service, not rebuilt here): the native video view and its controls. Its own inner work is one log line. */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class c_2 extends View {
    public View.OnClickListener p;
    public View f;
    public View b;
    public View h;
    public VideoView a;
    public final Object k = new Object();
    public final Object j = new Object();
    public int u;
    public PlayListener q;
    public boolean s;
    public int r;

    public c_2(Context context) {
        super(context);
    }

    public void e() {
        Log.i("c_2", "e()");
    }

    public void d() {
        Log.i("c_2", "d()");
    }

    public void f() {
        Log.i("c_2", "f()");
    }

    public void V(boolean show) {
        Log.i("c_2", "V(" + show + ")");
    }

    public void b(boolean show, boolean animate) {
        Log.i("c_2", "b(" + show + ", " + animate + ")");
    }

    public interface PlayListener {
        void Code();
    }

    public static class VideoView extends View {
        public boolean playing;
        public final State state = new State();

        public VideoView(Context context) {
            super(context);
        }

        public State getCurrentState() {
            return state;
        }

        public boolean B() {
            return playing;
        }

        public void Z() {
            playing = false;
            Log.i("c_2", "pause");
        }
    }

    public static class State {
        public boolean playing;

        public boolean Code() {
            return playing;
        }
    }
}
