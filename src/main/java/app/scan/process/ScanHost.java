/*
 * Drives the scan screen: the camera button opens CameraActivity for a result, the first returned
 * URI is decoded with its EXIF orientation into a MetaImage, and the process button hands that
 * image, its detected corners and a mode to an ImageProcessTask. MainIdentity holds the state
 * shared with the views (image, crop data, state) and shows it. Its result LiveData is watched for
 * errors from onCreate until onDestroy. The activity itself receives the task's callbacks as its
 * ProcessListener.
 */
package app.scan.process;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.Observer;

import app.scan.R;

import com.pixelnetica.easyscan.CropData;
import com.pixelnetica.easyscan.MainIdentity;
import com.pixelnetica.easyscan.SdkFactory;
import com.pixelnetica.easyscan.camera.CameraActivity;
import com.pixelnetica.imagesdk.MetaImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The main screen: takes a picture with the camera screen and processes it with the profile
 * chosen.
 */
public class ScanHost extends Activity implements ImageProcessTask.ProcessListener {
    /**
     * Request code that onActivityResult checks to recognise the camera screen's answer.
     */
    public static final int REQUEST_CAMERA = 1;
    // mode bit of the "Strong shadows" check box
    public static final int STRONG_SHADOWS = 0x40000000;

    public final SdkFactory sdkFactory = new SdkFactory();
    public MainIdentity identity;
    public Spinner profile;
    public CheckBox strongShadows;

    /**
     * Shows every value posted to identity.result as a long toast that includes its status.
     */
    public final Observer<ImageProcessTask.ImageResult> errorObserver = result ->
            Toast.makeText(this, getString(R.string.process_error, result.status), Toast.LENGTH_LONG).show();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_host);
        identity = new MainIdentity(findViewById(R.id.image), findViewById(R.id.progress));
        // observeForever is not tied to the activity's lifecycle, so the observer stays until
        // onDestroy removes it, and the LiveData holds the activity until then.
        identity.result.observeForever(errorObserver);
        profile = findViewById(R.id.profile);
        strongShadows = findViewById(R.id.strong_shadows);
        findViewById(R.id.camera).setOnClickListener(
                v -> startActivityForResult(new Intent(this, CameraActivity.class), REQUEST_CAMERA));
        findViewById(R.id.process).setOnClickListener(v -> process());
    }

    @Override
    protected void onDestroy() {
        identity.result.removeObserver(errorObserver);
        super.onDestroy();
    }

    public void process() {
        // Shows the current image with the progress bar visible while the task runs.
        identity.update(true);
        // The spinner position fills the low bits and the check box adds bit 30. For example,
        // position 2 with the box checked gives 0x40000002. Positions must stay below 0x40000000
        // so the two never overlap.
        int mode = profile.getSelectedItemPosition() | (strongShadows.isChecked() ? STRONG_SHADOWS : 0);
        // Corners are null before the first load and also when no document was detected; the image
        // itself is null until a picture has been loaded.
        new ImageProcessTask(sdkFactory, identity.cropData == null ? null : identity.cropData.corners,
                mode, this).execute(identity.image);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty answer is ignored, and the current image stays.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = data.getParcelableArrayListExtra(CameraActivity.EXTRA_URIS);
            if (uris != null && !uris.isEmpty()) {
                // Only the first of the pictures taken is loaded.
                load(uris.get(0));
            }
        }
    }

    /** Loads a picture with the EXIF orientation it was saved with. */
    public void load(Uri uri) {
        Bitmap bitmap;
        int orientation;
        // The URI is opened twice because decoding consumes one stream and ExifInterface reads the
        // other; try-with-resources closes both, on failure too.
        try (InputStream pixels = getContentResolver().openInputStream(uri);
             InputStream tags = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(pixels);
            orientation = new ExifInterface(tags).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            Log.w("ScanHost", "Cannot load " + uri, e);
            return;
        }
        // decodeStream gives null for data it cannot decode, and the previous image is kept then.
        if (bitmap == null) {
            return;
        }
        MetaImage image = new MetaImage(bitmap);
        image.setExifOrientation(orientation);
        identity.image = image;
        // Corner detection runs here, on the calling thread, once per loaded picture.
        identity.cropData = new CropData(image);
        // State 1 marks a picture as taken but not processed yet.
        identity.state = 1;
        // Passing false hides any progress bar left from earlier processing.
        identity.update(false);
    }
}
