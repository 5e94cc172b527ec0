/*
 * Drives the scanning app under Robolectric. ScanHost starts CameraActivity for a result,
 * PictureSaver writes the shot as a JPEG with orientation and flash EXIF tags, and the result
 * returns to ScanHost, which loads the bitmap and detected corners into identity. Other tests feed
 * synthetic NV21 preview frames to CameraView's corner thread, turn the shoot button through the
 * orientation listener, and call ImageProcessTask.doInBackground directly to check each status and
 * profile. The page() bitmap is the common input, and the corners and crop sizes asserted below
 * follow from its proportions. Background work is awaited by polling while idling the main looper.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import app.scan.camera.EntryValueComparator;
import app.scan.camera.PictureSaver;
import app.scan.camera.RotationAnimationListener;
import app.scan.process.ImageProcessTask;
import app.scan.process.ScanHost;

import com.pixelnetica.easyscan.SdkFactory;
import com.pixelnetica.easyscan.camera.CameraActivity;
import com.pixelnetica.easyscan.camera.CameraView;
import com.pixelnetica.imagesdk.Corners;
import com.pixelnetica.imagesdk.MetaImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScanAppTest {

    /** FileProvider keeps the roots it found first, though each test has folders of its own. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The private static map is reached by reflection; if the library renames the field, every
        // test fails here with NoSuchFieldException.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** A white page with a dark line of text on a dark table. */
    static Bitmap page(int width, int height) {
        // The page spans the middle three fifths each way. For 200x160 it runs from (40,32) to
        // (160,128), which is 120x96, the crop size the process test expects.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xff202020);
        canvas.clipRect(width / 5, height / 5, width * 4 / 5, height * 4 / 5);
        canvas.drawColor(Color.WHITE);
        // The second clip intersects the first, so the band stays on the page. For 100x60 the band
        // covers x 25 to 75 and y 20 to 26, so pixel (50,21) lies on ink.
        canvas.clipRect(width / 4, height / 3, width * 3 / 4, height / 3 + 6);
        canvas.drawColor(0xffd01010);
        return bitmap;
    }

    static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 95 is lossy, so colours near edges shift. This is why pixel and corner
        // checks use tolerances or sample well inside areas.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 passes with a 10 ms sleep, roughly five seconds. Each pass idles the main
        // looper so results posted from worker threads are delivered; the final assertion turns a
        // timeout into a failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static CameraActivity camera(Intent intent) {
        // setup() runs create, start and resume, so views and the camera view exist on return.
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    @Test
    public void cameraSavesThePictureAndScanHostLoadsIt() throws Exception {
        ScanHost host = Robolectric.buildActivity(ScanHost.class).setup().get();
        // The camera button starts CameraActivity for a result; the captured intent is reused to
        // build the activity and to return its result.
        host.findViewById(R.id.camera).performClick();
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        // Granted up front so saving proceeds without a permission request.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraActivity camera = camera(request);
        ((CompoundButton) camera.findViewById(R.id.flash)).setChecked(true);
        // A device orientation of 100 degrees must end up as ORIENTATION_ROTATE_90 in the saved
        // file.
        camera.orientationListener.onOrientationChanged(100);
        // The shutter fires; Robolectric's camera hands over no bytes, the device hands over these
        camera.findViewById(R.id.shoot).performClick();
        camera.onPictureTaken(jpeg(page(200, 160)), camera.cameraView.camera);

        assertTrue(camera.isFinishing());
        assertEquals(1, camera.pictureCount);
        assertEquals("app.scan.fileprovider", camera.sharedUris.get(0).getAuthority());
        File[] saved = camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        ExifInterface exif = new ExifInterface(saved[0]);
        // The checked flash box becomes a TAG_FLASH of 1.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        assertEquals(1, exif.getAttributeInt(ExifInterface.TAG_FLASH, 0));

        ShadowActivity result = shadowOf(camera);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        shadowOf(host).receiveResult(request, result.getResultCode(), result.getResultIntent());
        assertEquals(1, host.identity.state);
        // The bitmap keeps its stored 200-pixel width; the rotation travels separately as the EXIF
        // orientation.
        assertEquals(200, host.identity.image.getBitmap().getWidth());
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, host.identity.image.getExifOrientation());
        assertNotNull(host.identity.cropData.corners);
    }

    @Test
    public void refusedStoragePermissionSavesNothing() {
        CameraActivity camera = camera(new Intent());
        // No permission was granted, so the picture causes a permission request instead of a save.
        camera.onPictureTaken(jpeg(page(40, 40)), camera.cameraView.camera);
        int request = shadowOf(camera).getLastRequestedPermission().requestCode;
        camera.onRequestPermissionsResult(request, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(camera.isFinishing());
        assertTrue(camera.sharedUris.isEmpty());
        assertEquals(0, camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length);
    }

    /**
     * The anonymous CameraView fixes the flash and shutter rotation that PictureSaver reads.
     * permissionRun with true takes the granted path and saves into the file.
     */
    static File saveWith(CameraActivity activity, boolean flash, int rotation, byte[] jpeg) throws Exception {
        CameraView view = new CameraView(activity, null) {
            @Override
            public boolean readFlashMode() {
                return flash;
            }

            @Override
            public int readShutterRotation() {
                return rotation;
            }
        };
        File file = File.createTempFile("shot", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        new PictureSaver(activity, file, jpeg, view).permissionRun(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        return file;
    }

    @Test
    public void pictureSaverWritesOnlyTheTagsThatChange() throws Exception {
        CameraActivity camera = camera(new Intent());
        byte[] plain = jpeg(page(40, 40));
        // 45 is not a quarter turn, so the orientation tag is UNDEFINED. With flash off, no flash
        // tag is written.
        ExifInterface odd = new ExifInterface(saveWith(camera, false, 45, plain));
        assertEquals(ExifInterface.ORIENTATION_UNDEFINED, odd.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1));
        assertNull(odd.getAttribute(ExifInterface.TAG_FLASH));
        ExifInterface upright = new ExifInterface(saveWith(camera, false, 0, plain));
        assertEquals(ExifInterface.ORIENTATION_NORMAL, upright.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));

        File tagged = saveWith(camera, false, 270, plain);
        ExifInterface exif = new ExifInterface(tagged);
        // The source JPEG already carries flash 5; saving it with flash on keeps 5, while
        // orientation is still rewritten from the 180 rotation.
        exif.setAttribute(ExifInterface.TAG_FLASH, "5");
        exif.saveAttributes();
        ExifInterface kept = new ExifInterface(saveWith(camera, true, 180, Files.readAllBytes(tagged.toPath())));
        assertEquals(5, kept.getAttributeInt(ExifInterface.TAG_FLASH, 0));
        assertEquals(ExifInterface.ORIENTATION_ROTATE_180, kept.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        // Four successful saves by this point, counted on the activity.
        assertEquals(4, camera.pictureCount);

        // a picture that cannot be written is neither counted nor shared
        File unwritable = new File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "missing/shot.jpg");
        // The "missing" folder does not exist, so the write fails.
        new PictureSaver(camera, unwritable, plain, camera.cameraView)
                .permissionRun(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        assertEquals(4, camera.pictureCount);
        assertEquals(4, camera.sharedUris.size());
    }

    /** An NV21 frame of the preview size: luminance of a page, or of nothing, then chroma. */
    static byte[] frame(Camera.Size size, boolean document) {
        // NV21 is width*height luma bytes followed by half as many interleaved chroma bytes. The
        // 128 fill is neutral chroma, so only the luma carries the picture.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        Bitmap page = page(size.width, size.height);
        for (int i = 0; i < size.width * size.height; i++) {
            // Luma is the page's green channel, or a flat 60 when there is no document to find.
            nv21[i] = (byte) (document ? Color.green(page.getPixel(i % size.width, i / size.width)) : 60);
        }
        return nv21;
    }

    @Test
    public void previewFramesGiveTheCornersDrawnOverThePreview() throws Exception {
        CameraActivity camera = camera(new Intent());
        CameraView view = camera.cameraView;
        // The activity is registered with the corner thread so detected corners reach it.
        assertTrue(view.cornersThread.listeners.contains(camera));
        Camera.Size size = view.previewSize;
        view.onPreviewFrame(frame(size, true), view.camera);
        await(() -> view.documentCorners != null);
        PointF topLeft = view.documentCorners.corners.points[0];
        // The detected top-left sits at the page corner from page(), that is w/5 by h/5, within 3
        // pixels.
        assertEquals(size.width / 5, topLeft.x, 3);
        assertEquals(size.height / 5, topLeft.y, 3);

        // Laying the view out at the preview size maps preview coordinates one to one onto the
        // screen. The middle of the top edge is therefore drawn green at the corner's y.
        view.layout(0, 0, size.width, size.height);
        Bitmap screen = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        assertEquals(Color.GREEN, screen.getPixel(size.width / 2, (int) topLeft.y));

        view.onPreviewFrame(frame(size, false), view.camera);
        // A blank frame has no page, so the corners are cleared again.
        await(() -> view.documentCorners == null);
    }

    @Test
    public void deviceRotationTurnsTheShutterAndTheShootButton() {
        CameraActivity camera = camera(new Intent());
        View shoot = camera.findViewById(R.id.shoot);
        // At 260 degrees the button turns to 90 and the shutter rotation becomes 270.
        camera.orientationListener.onOrientationChanged(260);
        Animation animation = shoot.getAnimation();
        assertTrue(animation instanceof RotateAnimation);
        // Stepping the animation past its end fires its end listener. The listener removes the
        // animation and sets the final rotation.
        animation.getTransformation(1000, new android.view.animation.Transformation());
        animation.getTransformation(5000, new android.view.animation.Transformation());
        assertNull(shoot.getAnimation());
        assertEquals(90, shoot.getRotation(), 0);
        shoot.performClick();
        assertEquals(270, camera.cameraView.readShutterRotation());
    }

    @Test
    public void staleRotationAnimationLeavesTheNewerOne() {
        CameraActivity camera = camera(new Intent());
        View shoot = camera.findViewById(R.id.shoot);
        camera.orientationListener.onOrientationChanged(90);
        Animation newer = shoot.getAnimation();
        // An end event for an older animation must neither clear the button's current animation
        // nor change its rotation.
        new RotationAnimationListener(camera, shoot, 180).onAnimationEnd(new RotateAnimation(0, 180));
        assertEquals(newer, shoot.getAnimation());
        assertEquals(0, shoot.getRotation(), 0);
    }

    @Test
    public void cameraTakesItsLargestPictureSize() {
        Camera.Size size = camera(new Intent()).cameraView.camera.getParameters().getPictureSize();
        // The largest of the camera's picture sizes is chosen, here an area of 800*600.
        assertEquals(800 * 600, size.width * size.height);

        List<Map.Entry<Integer, Integer>> areas = new ArrayList<>(Arrays.asList(
                new AbstractMap.SimpleEntry<>(0, 20), new AbstractMap.SimpleEntry<>(1, 50),
                new AbstractMap.SimpleEntry<>(2, 10)));
        // true sorts ascending by value. The values 10, 20 and 50 give the keys 2, 0 and 1.
        areas.sort(new EntryValueComparator(true));
        assertEquals(Arrays.asList(2, 0, 1), Arrays.asList(areas.get(0).getKey(), areas.get(1).getKey(), areas.get(2).getKey()));
    }

    static ScanHost hostWith(Bitmap picture, int orientation) throws Exception {
        ScanHost host = Robolectric.buildActivity(ScanHost.class).setup().get();
        File file = File.createTempFile("picture", ".jpg", host.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(picture));
        }
        ExifInterface exif = new ExifInterface(file);
        // The orientation tag is written into the file before loading, so load() sees it.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(orientation));
        exif.saveAttributes();
        host.load(Uri.fromFile(file));
        return host;
    }

    @Test
    public void processCutsOutTheDocumentWithTheChosenProfile() throws Exception {
        ScanHost host = hostWith(page(200, 160), ExifInterface.ORIENTATION_NORMAL);
        ((Spinner) host.findViewById(R.id.profile)).setSelection(1);
        ((CheckBox) host.findViewById(R.id.strong_shadows)).setChecked(true);
        host.findViewById(R.id.process).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.progress).getVisibility());
        await(() -> host.identity.state == 2);
        assertEquals(View.GONE, host.findViewById(R.id.progress).getVisibility());
        Bitmap document = host.identity.image.getBitmap();
        // A 200x160 input crops to the 120x96 page, with tolerance for JPEG blur at the page
        // edges.
        assertEquals(120, document.getWidth(), 4);
        assertEquals(96, document.getHeight(), 4);
        for (int x = 0; x < document.getWidth(); x++) {
            for (int y = 0; y < document.getHeight(); y++) {
                int pixel = document.getPixel(x, y);
                // This profile binarizes, so every pixel is pure white or pure black.
                assertTrue(pixel == Color.WHITE || pixel == Color.BLACK);
            }
        }
        assertNotNull(host.identity.cropData);
    }

    @Test
    public void processWithoutPictureShowsStatusTwo() throws Exception {
        ScanHost host = Robolectric.buildActivity(ScanHost.class).setup().get();
        host.findViewById(R.id.process).performClick();
        await(() -> host.findViewById(R.id.progress).getVisibility() == View.GONE);
        // Processing without a loaded picture ends with status 2 and leaves state at 0.
        assertEquals("Processing failed (status 2)", ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.identity.state);
    }

    static ImageProcessTask.ImageResult run(ScanHost host, SdkFactory sdk, Corners corners, int mode, MetaImage image) {
        // doInBackground is called on the test thread, so the result is ready on return, with no
        // looper or await.
        return new ImageProcessTask(sdk, corners, mode, host).doInBackground(new MetaImage[]{image});
    }

    @Test
    public void processingStatusesAndProfiles() throws Exception {
        ScanHost host = Robolectric.buildActivity(ScanHost.class).setup().get();
        SdkFactory sdk = new SdkFactory();
        MetaImage image = new MetaImage(page(100, 60));
        image.setExifOrientation(ExifInterface.ORIENTATION_ROTATE_90);
        // The points are given in an order whose edges cross, which gives status 5.
        Corners crossed = new Corners(new PointF(0, 0), new PointF(50, 50), new PointF(50, 0), new PointF(0, 50));
        assertEquals(5, run(host, sdk, crossed, 0, image).status);
        // Mode 7 gives status 3.
        assertEquals(3, run(host, sdk, null, 7, image).status);

        // ink pixel of the page's red line
        int red = run(host, sdk, null, 3, image).image.getBitmap().getPixel(50, 21);
        assertTrue(Color.red(red) > 150 && Color.green(red) < 100);
        int grey = run(host, sdk, null, 2, image).image.getBitmap().getPixel(50, 21);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.red(grey) > 0);
        assertEquals(Color.BLACK, run(host, sdk, null, 1, image).image.getBitmap().getPixel(50, 21));
        assertEquals(image.getBitmap().getPixel(50, 21), run(host, sdk, null, 0, image).image.getBitmap().getPixel(50, 21));

        // rotate only, and no SDK at all: the EXIF rotation alone
        assertEquals(100, run(host, sdk, null, 4, image).image.getBitmap().getHeight());
        SdkFactory none = new SdkFactory() {
            @Override
            public Routine createRoutine() {
                // A Routine wrapping null stands for no SDK; mode 1 still applies the EXIF
                // rotation alone.
                return new Routine(null);
            }
        };
        assertEquals(100, run(host, none, null, 1, image).image.getBitmap().getHeight());
    }

    @Test
    public void strongShadowsKeepAShadowedPageWhite() {
        ScanHost host = Robolectric.buildActivity(ScanHost.class).setup().get();
        Bitmap shadowed = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        // The left half is painted 0x707070 grey as a shadow, and (30,40) lies inside it.
        shadowed.eraseColor(Color.WHITE);
        Canvas shadow = new Canvas(shadowed);
        shadow.clipRect(0, 0, 60, 80);
        shadow.drawColor(0xff707070);
        MetaImage image = new MetaImage(shadowed);
        Bitmap plain = run(host, new SdkFactory(), null, 1, image).image.getBitmap();
        // The 0x40000000 bit on mode 1 keeps the shadowed half white, where plain mode 1 turns it
        // black.
        Bitmap strong = run(host, new SdkFactory(), null, 1 | 0x40000000, image).image.getBitmap();
        assertEquals(Color.BLACK, plain.getPixel(30, 40));
        assertEquals(Color.WHITE, strong.getPixel(30, 40));
    }
}
