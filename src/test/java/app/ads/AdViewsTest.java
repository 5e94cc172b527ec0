/*
 * Exercises the ad SDK's click, touch, dialog and image callbacks under Robolectric by attaching
 * each one to a bare view, presenter or listener, triggering it, and then checking two records.
 * The first is the shared heard list, which the test's own lambdas append to. The second is the
 * per-class call log read through AdTasksTest.log. Activities the handlers start are popped from
 * the application shadow to see which URL a click opened. Each expected list holds every entry
 * recorded during its test in order, so adding, removing or moving a call changes the expected
 * sequence.
 */
package app.ads;

import static app.ads.AdTasksTest.idle;
import static app.ads.AdTasksTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import ads.adapter.BannerImageCallback;
import ads.adapter.CancelClickListener;
import ads.adapter.DrawableCallback;
import ads.adapter.DrawableLoadCallback;
import ads.adapter.ImageDownloadCallback;
import ads.adapter.NativeVideoCoverCallback;
import ads.adapter.NegativeClickListener;
import ads.adapter.PositiveClickListener;
import app.ads.view.AdViewClickListener;
import app.ads.view.BannerCloseClickListener;
import app.ads.view.BannerNativeClickListener;
import app.ads.view.BannerNativeStateListener;
import app.ads.view.BannerRefreshClickListener;
import app.ads.view.BannerTouchListener;
import app.ads.view.BannerWhyThisAdListener;
import app.ads.view.LinkedVideoClickListener;
import app.ads.view.NativeClickListener;
import app.ads.view.NativeDownloadButtonListener;
import app.ads.view.NativeRenderRunnable;
import app.ads.view.VideoClickListener;
import app.ads.view.VideoControlClickListener;
import app.ads.view.VideoPlayClickListener;

import com.huawei.hms.ads.aq;
import com.huawei.hms.ads.eq;
import com.huawei.hms.ads.ht;
import com.huawei.hms.ads.hx;
import com.huawei.hms.ads.jq;
import com.huawei.hms.ads.jy;
import com.huawei.openalliance.ad.beans.inner.SourceParam;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.i;
import com.huawei.openalliance.ad.inter.data.j;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.openalliance.ad.views.PPSBaseView;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.huawei.openalliance.ad.views.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The ad SDK's view handlers, on the stand-in's views. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {
    /**
     * Robolectric's application; the activities that handlers start through it are queued on its
     * shadow, where opened() reads them back.
     */
    final Application context = RuntimeEnvironment.getApplication();
    /**
     * Filled only by lambdas and anonymous listeners installed in the tests. Assertions compare
     * the whole ordered list, and JUnit makes a fresh instance for each test method, so no test
     * sees another's entries.
     */
    final List<String> heard = new ArrayList<>();

    /**
     * Parses the JSON with jy.V into AdContentData and wraps it in j. The reasons array always
     * holds the single "r" that bannerControls reads back. Both arguments are concatenated
     * unescaped, so they must not contain quotes.
     */
    static j ad(String landingPage, String clickUrl) {
        return new j(jy.V("{\"landingPage\":\"" + landingPage + "\",\"clickUrl\":\"" + clickUrl
                + "\",\"reasons\":[\"r\"]}", AdContentData.class));
    }

    /**
     * Pops the next started activity and returns its data URI. It throws NullPointerException when
     * nothing was started, so it is called only where a launch is expected.
     */
    String opened() {
        return shadowOf(context).getNextStartedActivity().getDataString();
    }

    @Test
    public void bannerControls() {
        PPSBannerView banner = new PPSBannerView(context);
        banner.k = new View(context);
        banner.g = new View(context);
        banner.r = ad("", "http://click");
        banner.a = urls -> heard.add("reasons " + urls);
        // No close listener is in l yet, so closing opens the ad's click URL because landingPage
        // is empty, and it hides k.
        new BannerCloseClickListener(banner).onClick(banner);
        assertEquals("http://click", opened());
        assertEquals(View.GONE, banner.k.getVisibility());
        // With l set, the same close calls it ("closed") instead and starts no activity.
        banner.l = () -> heard.add("closed");
        new BannerCloseClickListener(banner).onClick(banner);
        assertNull(shadowOf(context).getNextStartedActivity());

        banner.b = 5;
        new BannerRefreshClickListener(banner).onClick(banner);
        BannerWhyThisAdListener whyThisAd = new BannerWhyThisAdListener(banner);
        whyThisAd.Code("http://why");
        whyThisAd.Code("");
        assertEquals(View.GONE, banner.g.getVisibility());
        // I() hands back the ad's reasons while r is set and null once r is cleared, as the later
        // assertion shows.
        assertEquals(Collections.singletonList("r"), whyThisAd.I());
        banner.r = ad("http://landing", "http://click");
        // The ad now has both URLs; V() opens landingPage rather than clickUrl.
        whyThisAd.V();
        assertEquals("http://landing", opened());
        banner.r = null;
        assertNull(whyThisAd.I());

        new BannerNativeClickListener(banner).Code(banner);
        BannerNativeStateListener state = new BannerNativeStateListener(banner);
        state.V();
        state.B();
        state.I();
        state.Z();
        assertEquals(Arrays.asList("closed", "reasons [http://why]", "reasons null"), heard);
        // The banner's own calls in order, including those from the refresh, native click and four
        // state callbacks. Any extra banner call shifts every later entry.
        assertEquals(Arrays.asList("k()", "b(0, )", "f(true, 2, 0)", "b(4, )", "f(true, 2, 0)", "b(4, )", "f(true, 2, 0)",
                "ad onClick", "Code(3, 0)", "Code(4, 0)", "Code(5, 0)", "Code(6, 0)"), log("PPSBannerView"));
    }

    @Test
    public void bannerReportsOneTouchOnly() {
        PPSBaseView base = new PPSBaseView(context);
        base.V = "content";
        base.a = 42;
        // The reporter receives the touch x and y, the view's V and its a. For example, DOWN at
        // (10,20) gives "10,20 content 42".
        base.Code = (x, y, content, time) -> heard.add(x + "," + y + " " + content + " " + time);
        View image = new View(context);
        BannerTouchListener listener = new BannerTouchListener(base);
        base.setOnTouchListener(listener);
        // Both DOWN and UP are consumed, yet heard holds one report, so only one event of the
        // gesture is reported.
        assertTrue(listener.onTouch(image, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0)));
        assertTrue(listener.onTouch(image, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 20, 0)));
        assertEquals(Collections.singletonList("10,20 content 42"), heard);
        // The touched view is left non-clickable afterwards.
        assertFalse(image.isClickable());
    }

    @Test
    public void nativeAdOpensItsLandingPage() {
        PPSNativeView nativeView = new PPSNativeView(context);
        // g holds no ad yet; the click must simply return without starting anything.
        new NativeClickListener(nativeView).onClick(nativeView);
        nativeView.g = ad("http://landing", "http://click");
        // Even with an ad, a disabled view ignores the click.
        nativeView.setEnabled(false);
        new NativeClickListener(nativeView).onClick(nativeView);
        assertNull(shadowOf(context).getNextStartedActivity());
        nativeView.setEnabled(true);
        new NativeClickListener(nativeView).onClick(nativeView);
        assertEquals("http://landing", opened());

        nativeView.r = () -> heard.add("rendered");
        new NativeRenderRunnable(nativeView).run();
        NativeDownloadButtonListener download = new NativeDownloadButtonListener(nativeView);
        nativeView.e = () -> heard.add("download");
        AppDownloadButton button = new AppDownloadButton(context);
        // With no status listener in o, I(button) falls through to e ("download").
        download.I(button);
        nativeView.o = new PPSNativeView.StatusListener() {
            public void V() {
                heard.add("status V");
            }

            public void I() {
                heard.add("status I");
            }
        };
        download.Code(button);
        download.V(button);
        download.I(button);
        assertEquals(Arrays.asList("rendered", "download", "status V", "status I"), heard);
    }

    c_2 video(int mode) {
        // Builds a video with mode u and fresh a, b, f and h views. h starts GONE so the play test
        // can see the mobile-network branch show it. p records which of a, b or f it was given,
        // and "?" for any other view. q records "q".
        c_2 video = new c_2(context);
        video.u = mode;
        video.a = new c_2.VideoView(context);
        video.b = new View(context);
        video.f = new View(context);
        video.h = new View(context);
        video.h.setVisibility(View.GONE);
        video.p = v -> heard.add(v == video.a ? "a" : v == video.b ? "b" : v == video.f ? "f" : "?");
        video.q = () -> heard.add("q");
        return video;
    }

    static void network(int type) {
        // A negative type removes the active network (null info). Any other type installs a
        // connected network of that type.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void videoPlayButtonFollowsModeStateAndNetwork() {
        // The mode-10 video shares heard with the one below, so whatever its click records is the
        // first part of the expected sequence.
        new VideoPlayClickListener(video(10)).onClick(null);
        c_2 video = video(0);
        VideoPlayClickListener play = new VideoPlayClickListener(video);
        video.a.playing = true;
        // Clicking while a is playing pauses it ("pause" in the log) and clears playing.
        play.onClick(null);
        assertFalse(video.a.playing);
        network(-1);
        // With no network, the click shows the SDK's no-network toast.
        play.onClick(null);
        assertEquals(context.getString(com.huawei.hms.ads.nativead.R.string.hiad_network_no_available), ShadowToast.getTextOfLatestToast());
        network(ConnectivityManager.TYPE_WIFI);
        play.onClick(null);
        // On a mobile network the click makes h visible, unlike the earlier Wi-Fi click.
        network(ConnectivityManager.TYPE_MOBILE);
        play.onClick(null);
        assertEquals(View.VISIBLE, video.h.getVisibility());
        video.r = 1;
        play.onClick(null);
        assertEquals(Arrays.asList("q", "b", "q", "q", "q", "q", "q"), heard);
        // The video's own calls across all six play clicks, in the order the clicks were made.
        assertEquals(Arrays.asList("pause", "V(false)", "f()", "pause", "b(false, false)", "V(false)", "f()"), log("c_2"));
    }

    @Test
    public void videoControlsForwardTheirClicks() {
        c_2 video = video(10);
        new VideoControlClickListener(video).onClick(null);
        video.a.state.playing = true;
        // The second control click runs with a's state marked playing, so the log's first two
        // entries differ between the two clicks.
        new VideoControlClickListener(video).onClick(null);
        new VideoClickListener(video).onClick(null);
        new LinkedVideoClickListener(video).onClick(null);
        new AdViewClickListener(video).onClick(null);
        // With a gone, the video and linked-video listeners still run, and their entries close
        // both lists.
        video.a = null;
        new VideoClickListener(video).onClick(null);
        new LinkedVideoClickListener(video).onClick(null);
        assertEquals(Arrays.asList("b", "b", "a", "b", "f"), heard);
        assertEquals(Arrays.asList("e()", "d()", "V(false)", "e()", "V(false)"), log("c_2"));
    }

    @Test
    public void dialogButtonsReachTheirListener() {
        jq.a_2 listener = new jq.a_2() {
            public void Code() {
                heard.add("positive");
            }

            public void V() {
                heard.add("negative");
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Zero is not a button id here; it selects the cancel path below.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, 0}) {
            AlertDialog dialog = new AlertDialog.Builder(activity).setPositiveButton("Yes", new PositiveClickListener(listener))
                    .setNegativeButton("No", new NegativeClickListener(listener))
                    .setOnCancelListener(new CancelClickListener(listener)).show();
            if (button == 0) {
                dialog.cancel();
            } else {
                dialog.getButton(button).performClick();
            }
            // Runs the dialog's posted click dispatch before the next dialog is shown.
            idle();
        }
        // A listener built with null must ignore the click rather than throw; heard gains nothing.
        new PositiveClickListener(null).onClick(null, 0);
        // Cancelling reaches V, just like the negative button, hence "negative" twice.
        assertEquals(Arrays.asList("positive", "negative", "negative"), heard);
    }

    @Test
    public void imagesLandOnlyForTheirAd() throws Exception {
        Drawable drawable = new ColorDrawable(0xff3366cc);
        i adInfo = new i("http://image");
        ht presenter = new ht((d, ad) -> heard.add("banner " + (d == drawable) + " " + (ad == adInfo)));
        presenter.d = adInfo;
        BannerImageCallback banner = new BannerImageCallback(presenter, adInfo);
        // The URL differs from the one adInfo was built with, so this image is dropped. Only the
        // matching call yields "banner true true".
        banner.Code("http://other", drawable);
        banner.Code("http://image", drawable);
        // The no-argument failure call is logged by the presenter as "Code(499)".
        banner.Code();
        assertEquals(Collections.singletonList("Code(499)"), log("ht"));

        hx videoPresenter = new hx((ad, cover) -> heard.add("cover " + (cover == drawable)));
        new NativeVideoCoverCallback(videoPresenter, adInfo).Code("http://image", drawable);
        // A cover callback built with null ad info delivers nothing, which is why heard holds a
        // single "cover true".
        new NativeVideoCoverCallback(videoPresenter, null).Code("http://image", drawable);

        com.huawei.hms.ads.l loader = new com.huawei.hms.ads.l() {
            @Override
            public void Code(Drawable d) {
                heard.add("loader " + (d == drawable));
            }
        };
        loader.c = adInfo;
        loader.e = true;
        new DrawableLoadCallback(loader).Code("http://other", drawable);
        // A mismatched URL leaves e untouched.
        assertTrue(loader.e);
        new DrawableLoadCallback(loader).Code("http://image", drawable);

        aq holder = new aq();
        holder.Code = new ImageView(context);
        // A success sets the drawable on holder.Code; a failure runs the given runnable
        // ("failed"); with a null runnable the failure must not throw.
        new DrawableCallback(holder, () -> heard.add("failed")).Code("http://image", drawable);
        new DrawableCallback(holder, () -> heard.add("failed")).Code();
        new DrawableCallback(holder, null).Code();
        // Part of the delivery runs through the main looper, so it is idled before checking e and
        // the image view.
        idle();
        assertFalse(loader.e);
        assertSame(drawable, holder.Code.getDrawable());
        assertEquals(Arrays.asList("banner true true", "cover true", "loader true", "failed"), heard);
        loader.e = true;
        // The failure path clears e as well.
        new DrawableLoadCallback(loader).Code();
        assertFalse(loader.e);

        // A real 4x4 PNG, so the 200 response below points at a readable file.
        File image = File.createTempFile("image", ".png", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageDownloadCallback download = new ImageDownloadCallback(new SourceParam("http://image"), context);
        // A 200 result with a file path logs nothing on jx.
        download.Code("key", new eq<>(200, image.getPath(), null));
        assertTrue(log("jx").isEmpty());
        // A 404 with no path logs a() with the SourceParam's URL.
        download.Code("key", new eq<>(404, null, null));
        assertEquals(Collections.singletonList("a(http://image)"), log("jx"));
    }
}
