/*
 * Drives ScanHost through Robolectric until it is resumed and visible, draws its window's decor
 * view into an ARGB_8888 bitmap of the same size, saves that as a PNG, then checks that the view
 * with id process is on screen.
 */
package app.scan;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.scan.process.ScanHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, at its launcher screen, and writes a picture of its window to
 * target/scan-host.png. It is the start, not a test: the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ScanHost host = Robolectric.buildActivity(ScanHost.class).setup().visible().get();
        View window = host.getWindow().getDecorView();
        // Android's createBitmap throws for a width or height of 0, so this relies on the window
        // having been laid out by now.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/scan-host.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(host.findViewById(R.id.process).isShown());
    }
}
