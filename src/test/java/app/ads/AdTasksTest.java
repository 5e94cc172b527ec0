/*
 * Runs each ad task and callback directly under Robolectric against objects built in the test,
 * recording listener calls in heard and reading log lines through ShadowLog. Tasks that post to
 * the main looper are followed by idle, so the posted work runs before the assertions. Each test
 * builds its own objects, and heard is per test instance, so no order between tests is needed.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import ads.adapter.ApiStatisticsCallback;
import ads.adapter.AppConfigFetchTask;
import ads.adapter.BindTimeoutTask;
import ads.adapter.HandlerThreadQuitTask;
import ads.adapter.LoadFailedTask;
import ads.adapter.LoadResultTask;
import ads.adapter.LocationTask;
import ads.adapter.PlayTask;
import ads.adapter.ReceiverUnregisterTask;
import ads.adapter.ReplayTask;
import ads.adapter.ShowCallbackTask;
import ads.adapter.SplashAdTask;
import app.ads.content.AdLoadedRunnable;
import app.ads.content.ContentResponseCallback;
import app.ads.content.PlaceReqTimerRunnable;
import app.ads.media.NotifyMediaCompletedRunnable;
import app.ads.media.NotifyMediaErrorRunnable;
import app.ads.media.NotifyMediaEventRunnable;
import app.ads.media.NotifyMediaPlayRunnable;
import app.ads.media.NotifyMediaProgressRunnable;
import app.ads.media.NotifyMediaStateRunnable;
import app.ads.media.NotifyMediaStopRunnable;
import app.ads.message.MessageNotifyCallback;
import app.ads.permission.AppDownloadRunnable;
import app.ads.permission.PermissionAdapter;

import com.huawei.hms.ads.ek;
import com.huawei.hms.ads.en;
import com.huawei.hms.ads.ep;
import com.huawei.hms.ads.eq;
import com.huawei.hms.ads.fn;
import com.huawei.hms.ads.fo;
import com.huawei.hms.ads.fp;
import com.huawei.hms.ads.fr;
import com.huawei.hms.ads.jt;
import com.huawei.hms.ads.t;
import com.huawei.openalliance.ad.beans.inner.c_2;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.PlaceReqTimer;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.PermissionEntity;
import com.huawei.openalliance.ad.inter.data.j;
import com.huawei.openalliance.ad.inter.h;
import com.huawei.openalliance.ad.inter.k;
import com.huawei.openalliance.ad.inter.listeners.l;
import com.huawei.openalliance.ad.media.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The ad SDK's tasks and callbacks, handed the stand-in's objects as the SDK hands them. */
@RunWith(RobolectricTestRunner.class)
public class AdTasksTest {
    /**
     * Application context from Robolectric, passed to every task that needs one.
     */
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Listener calls in the order they arrive; each test asserts the whole list.
     */
    final List<String> heard = new ArrayList<>();

    /**
     * Collects only the message text of every entry logged under the tag, in order.
     */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static void idle() {
        // Runs everything queued on the main looper; needed after code that posts work, such as
        // PlayTask handing over PlayStartTask.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mediaEventsReachTheirOwnListeners() {
        // Every listener list starts with null, so each runnable must skip null listeners and
        // still reach the real one.
        b_2 media = new b_2();
        media.B.addAll(Arrays.asList(null, new fo() {
            public void Z(b_2 m, int state) {
                heard.add("state " + state);
            }

            public void V(b_2 m, int event) {
                heard.add("event " + event);
            }
        }));
        media.C.addAll(Arrays.asList(null, error -> heard.add("error " + error)));
        media.E.addAll(Arrays.asList(null, new fp() {
            public void Code() {
                heard.add("play");
            }

            public void V() {
                heard.add("stop");
            }
        }));
        media.F.addAll(Arrays.asList(null, new fn() {
            public void Code(int progress) {
                heard.add("progress " + progress);
            }

            public void V(int progress) {
                heard.add("completed " + progress);
            }
        }));
        // The runnables are run directly, not posted, so heard fills in this order.
        for (Runnable task : new Runnable[]{new NotifyMediaStateRunnable(media, 1), new NotifyMediaEventRunnable(media, 2),
                new NotifyMediaErrorRunnable(media, 3), new NotifyMediaPlayRunnable(media), new NotifyMediaStopRunnable(media),
                new NotifyMediaProgressRunnable(media, 4), new NotifyMediaCompletedRunnable(media, 5)}) {
            task.run();
        }
        // Each runnable reaches only its own callback with its own number; for example,
        // NotifyMediaStateRunnable(media, 1) gives only state 1.
        assertEquals(Arrays.asList("state 1", "event 2", "error 3", "play", "stop", "progress 4", "completed 5"), heard);
    }

    /**
     * Both callbacks and b record into heard, and the handler starts in LOADING.
     */
    h contentHandler() {
        h handler = new h() {
            @Override
            public void Code(Map<String, List<j>> ads, boolean loadImage) {
                heard.add(ads.keySet() + " " + ads.get("s1").size() + " " + loadImage);
            }

            @Override
            public void V(int code, boolean loadImage) {
                heard.add(code + " " + loadImage);
            }
        };
        // LOADING is set so the test can see the response move it back to IDLE.
        handler.c_4 = h.d.LOADING;
        // Records the ids that a 602 answer carries.
        handler.b = ids -> heard.add("invalid " + ids);
        return handler;
    }

    @Test
    public void serverResponseBecomesAdsPerSlot() {
        h handler = contentHandler();
        // Status 200, with slot s1 holding two entries and s2 holding null.
        new ContentResponseCallback(handler).Code("req", new eq<>(200,
                "{\"s1\":[{\"contentId\":\"a\"},{\"contentId\":\"b\",\"loadImage\":true}],\"s2\":null}", null));
        // The null s2 is dropped and both s1 entries are kept; the flag is true because one entry
        // sets loadImage.
        assertEquals(Collections.singletonList("[s1] 2 true"), heard);
        // w ends up with the first entry's contentId.
        assertEquals("a", handler.w);
        // The handler is back in IDLE after the answer.
        assertEquals(h.d.IDLE, handler.c_4);
    }

    @Test
    public void serverStatusesReachTheHandler() {
        h handler = contentHandler();
        ContentResponseCallback callback = new ContentResponseCallback(handler);
        // An empty 200 body arrives as code 204 with true.
        callback.Code("req", new eq<>(200, "{}", null));
        // For 602, the third argument is parsed as a JSON list of ids for b.
        callback.Code("req", new eq<>(602, null, "[\"x\",\"y\"]"));
        // TRUE in capitals still gives true, so case does not matter.
        callback.Code("req", new eq<>(500, null, "TRUE"));
        // A negative status reaches neither callback, so this call adds nothing to heard.
        callback.Code("req", new eq<>(-10, null, "true"));
        callback.Code("req", new eq<>(404, null, null));
        // With no third argument, 404 arrives with false.
        assertEquals(Arrays.asList("204 true", "invalid [x, y]", "500 true", "404 false"), heard);
    }

    @Test
    public void loadedAdsReachTheLoadersListener() {
        k loader = new k();
        // Without a listener, the loaded ads go nowhere and nothing is logged under iw.
        new AdLoadedRunnable(loader, Collections.singletonMap("s", 1)).run();
        assertTrue(log("iw").isEmpty());
        loader.d = new l() {
            public void Code(Map ads) {
                heard.add("ads " + ads);
            }

            public void Code(int errorCode) {
                heard.add("error " + errorCode);
            }
        };
        // j and k_2 show up as the second and third values of the iw lines.
        loader.j = "slot";
        loader.k_2 = "request";
        new AdLoadedRunnable(loader, Collections.singletonMap("s", 1)).run();
        // A null map reaches the listener as error 900.
        new AdLoadedRunnable(loader, null).run();
        assertEquals(Arrays.asList("ads {s=1}", "error 900"), heard);
        // Each result is logged once under iw with its status: 200 for ads, 900 for the null map.
        assertEquals(Arrays.asList("Code(loadAd, slot, request, 7, 200)", "Code(loadAd, slot, request, 7, 900)"), log("iw"));
    }

    @Test
    public void requestListenersHearTheResult() {
        // Both the ad listener and the reward listener are set, so every result is heard twice.
        t request = new t();
        request.c_4 = new t.AdListener() {
            public void onAdFailed(int errorCode) {
                heard.add("failed " + errorCode);
            }

            public void onAdLoaded() {
                heard.add("loaded");
            }
        };
        request.f = new t.RewardListener() {
            public void onRewardAdFailedToLoad(int errorCode) {
                heard.add("reward failed " + errorCode);
            }

            public void onRewardAdLoaded() {
                heard.add("reward loaded");
            }
        };
        // A non-empty map counts as loaded; the empty map on the next line and the 204 failure
        // both reach the listeners as 3.
        new LoadResultTask(request, Collections.singletonMap("s", 1)).run();
        new LoadResultTask(request, Collections.emptyMap()).run();
        new LoadFailedTask(request, 204).run();
        assertEquals(Arrays.asList("loaded", "reward loaded", "failed 3", "reward failed 3", "failed 3", "reward failed 3"), heard);
        // The log keeps the status actually seen: 200, then 1100 for the empty map, then 204,
        // while the listeners get 3 for the last two.
        assertEquals(Arrays.asList("Code(loadAd, null, null, 12, 200)", "Code(loadAd, null, null, 12, 1100)",
                "Code(loadAd, null, null, 12, 204)"), log("iw"));
    }

    @Test
    public void splashAdUsesTheFirstAnswerOnly() {
        fr mediator = new fr(context) {
            @Override
            public void I(AdContentData data) {
                heard.add("shown " + (data != null));
            }
        };
        // l starts non-null so the test can see it cleared.
        mediator.l = "before";
        SplashAdTask task = new SplashAdTask(mediator, new AdSlotParam(Collections.singletonList("slot")), new c_2("slot"));
        // Run twice, yet after the looper drains only one shown is heard, and d is set.
        task.run();
        task.run();
        idle();
        assertEquals(Collections.singletonList("shown true"), heard);
        assertTrue(mediator.d);
        assertNull(mediator.l);
        // Both runs log under jm, though only the first shows an ad.
        assertEquals(2, log("jm").size());
        // The request line names the slot list and a JSON object with the slotId taken from the
        // c_2.
        assertEquals("Code(reqSplashAd, [slot], {\"slotId\":\"slot\"})", log("iu").get(0));
    }

    @Test
    public void appConfigIsFetchedOnlyWhenExpired() {
        // Two slot ids, of which only the first is named in the config request.
        AppConfigFetchTask task = new AppConfigFetchTask(new AdSlotParam(Arrays.asList("first", "second")), context);
        // An empty slot list and a null param each fetch nothing.
        new AppConfigFetchTask(new AdSlotParam(Collections.emptyList()), context).run();
        new AppConfigFetchTask(null, context).run();
        assertTrue(log("et").isEmpty());
        task.run();
        assertEquals(Collections.singletonList("Code(reqConfig, first)"), log("et"));
        // The fetch stores the current time, read back through en.Code(context).g(), so it lies
        // within the last minute.
        assertTrue(System.currentTimeMillis() - en.Code(context).g() < 60000);
        // A second run inside the period does not fetch again.
        task.run();
        assertEquals(1, log("et").size());
        // Backdating the stored time by 31 minutes makes the next run fetch again; commit writes
        // synchronously, so the task sees the new value.
        context.getSharedPreferences(en.PREFERENCES, 0).edit()
                .putLong(en.UPDATED, System.currentTimeMillis() - 31 * 60000L).commit();
        task.run();
        assertEquals(2, log("et").size());
    }

    @Test
    public void placeRequestTimerIsCalledByName() {
        // With no timer instance the runnable does nothing and does not throw.
        PlaceReqTimer.instance = null;
        new PlaceReqTimerRunnable(HiAd.Code(context), "start").run();
        PlaceReqTimer.instance = new PlaceReqTimer();
        new PlaceReqTimerRunnable(HiAd.Code(context), "start").run();
        // A method name the timer lacks calls nothing, so starts counts only the second runnable.
        new PlaceReqTimerRunnable(HiAd.Code(context), "missing").run();
        assertEquals(1, PlaceReqTimer.instance.starts);
    }

    @Test
    public void pushedMessageReachesTheApp() {
        // The app callback records the message name and the id extra of the intent it receives.
        MessageNotifyCallback callback = new MessageNotifyCallback((name, intent) -> heard.add(name + " " + intent.getStringExtra("id")));
        callback.Code("url", new eq<>(200, "{\"msg_name\":\"news\",\"id\":\"7\"}", null));
        // A non-200 status, a body that is not JSON and a null app callback each deliver nothing.
        callback.Code("url", new eq<>(500, "{\"msg_name\":\"lost\"}", null));
        callback.Code("url", new eq<>(200, "not json", null));
        new MessageNotifyCallback(null).Code("url", new eq<>(200, "{}", null));
        assertEquals(Collections.singletonList("news 7"), heard);
    }

    @Test
    public void appDownloadNewsReachesTheAppsListener() {
        // Before a listener is set on the HiAd instance, the news is dropped.
        new AppDownloadRunnable(context, new AppInfo("app.before")).run();
        HiAd.Code(context).appDownloadListener = heard::add;
        // Once the listener is set, it hears the name given to AppInfo.
        new AppDownloadRunnable(context, new AppInfo("app.one")).run();
        assertEquals(Collections.singletonList("app.one"), heard);
    }

    @Test
    public void permissionDialogListsGroupsAndPermissions() {
        ListView list = new ListView(context);
        // One group entry and one permission entry with a null name, which is shown as empty text.
        PermissionAdapter adapter = new PermissionAdapter(context,
                Arrays.asList(new PermissionEntity("Storage", 0), new PermissionEntity(null, 1)));
        list.setAdapter(adapter);
        TextView group = (TextView) adapter.getView(0, null, list);
        TextView permission = (TextView) adapter.getView(1, null, list);
        // Group rows use the parent text view id; permission rows use the child id.
        assertEquals(com.huawei.hms.ads.base.R.id.hiad_permissions_dialog_parent_tv, group.getId());
        assertEquals("Storage", group.getText().toString());
        assertEquals(com.huawei.hms.ads.base.R.id.hiad_permissions_dialog_child_tv, permission.getId());
        assertEquals("", permission.getText().toString());
        // Group rows cannot be selected.
        assertFalse(adapter.isEnabled(0));
        // A null list and an empty list both give no rows.
        assertEquals(0, new PermissionAdapter(context, null).getCount());
        assertEquals(0, new PermissionAdapter(context, Collections.emptyList()).getCount());
    }

    ek controller() {
        // The listener records start, shown and end.
        ek controller = new ek();
        controller.v = new ek.Listener() {
            public void Code() {
                heard.add("start");
            }

            public void V() {
                heard.add("shown");
            }

            public void I() {
                heard.add("end");
            }
        };
        // t receives tasks instead of running them and records a PlayTask as queued play, so the
        // test runs it by hand.
        controller.t = task -> heard.add(task instanceof PlayTask ? "queued play" : "queued");
        return controller;
    }

    @Test
    public void videoReplaysUpToTheLimitThenEnds() {
        ek controller = controller();
        controller.h = 2;
        controller.i = "video.mp4";
        controller.k.add("cached");
        // The first replay queues a PlayTask through t.
        new ReplayTask(controller).run();
        // PlayTask logs play and hands over the start, which idle delivers.
        new PlayTask(controller, controller.i).run();
        idle();
        // The second replay ends playback: end is heard, k is emptied and on play end is logged.
        new ReplayTask(controller).run();
        idle();
        assertEquals(Arrays.asList("queued play", "start", "end"), heard);
        assertTrue(controller.k.isEmpty());
        // The log holds the content as kq.Code returns it: vide**** for video.mp4.
        assertEquals(Arrays.asList("replay vide****", "play vide****", "V()", "on play end"), log("ek"));
    }

    @Test
    public void showCallbackTellsTheListenerFirst() {
        ek controller = controller();
        // ShowCallbackTask logs V() on every run but tells the listener only while one is set.
        new ShowCallbackTask(controller).run();
        controller.v = null;
        new ShowCallbackTask(controller).run();
        assertEquals(Collections.singletonList("shown"), heard);
        assertEquals(Arrays.asList("V()", "V()"), log("ek"));
    }

    @Test
    public void housekeepingTasks() throws Exception {
        ep binder = new ep();
        // The timeout sets c_4, and its message is the second ep line.
        new BindTimeoutTask(binder).run();
        assertTrue(binder.c_4);
        assertEquals("b(service bind timeout)", log("ep").get(1));

        jt agent = new jt();
        HandlerThread thread = new HandlerThread("agent");
        thread.start();
        agent.e = thread;
        agent.d = new Handler(thread.getLooper());
        // The quit task ends the thread and clears both references; join waits up to five seconds
        // for the thread to stop.
        new HandlerThreadQuitTask(agent).run();
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertNull(agent.e);
        assertNull(agent.d);

        com.huawei.hms.ads.d interstitial = new com.huawei.hms.ads.d();
        interstitial.a = context;
        // A receiver that was never registered, so unregistering logs an error as the second line
        // and b is still cleared.
        interstitial.b = new BroadcastReceiver() {
            public void onReceive(Context c, Intent intent) {
            }
        };
        new ReceiverUnregisterTask(interstitial).run();
        assertNull(interstitial.b);
        assertTrue(log("InterstitialAdStatusHandler").get(1).startsWith("unregister error,"));

        // The null argument is caught inside the task and logged with the exception's simple name.
        new LocationTask(null).run();
        assertEquals("loc_tag asyncLocation exception: NullPointerException", log("LocationUtils").get(0));

        // Status 200 logs nothing under EvtProcessor, and 204 logs one line.
        new ApiStatisticsCallback().Code("key", new eq<>(200, null, null));
        assertTrue(log("EvtProcessor").isEmpty());
        new ApiStatisticsCallback().Code("key", new eq<>(204, null, null));
        assertEquals(1, log("EvtProcessor").size());
    }
}
