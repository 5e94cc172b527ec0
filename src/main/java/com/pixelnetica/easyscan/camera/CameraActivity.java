/*
 * Runs the capture screen. CameraView shows the preview and the corners that FindDocCornersThread
 * reports back through documentCornersFound. The shoot button takes one picture at a time, and
 * each JPEG is written by a PictureSaver once RuntimePermissions has the storage permission
 * answered. An orientation listener keeps CameraView's shutter rotation current and turns the
 * shoot button upright. On finish, the collected sharedUris go back to the caller with read
 * access, or RESULT_CANCELED is returned when there are none.
 */
package com.pixelnetica.easyscan.camera;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;

import app.scan.R;
import app.scan.camera.PictureSaver;
import app.scan.camera.RotationAnimationListener;

import com.pixelnetica.easyscan.util.RuntimePermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera screen. Each picture is saved to the app's pictures folder and shared; the caller
 * gets the URIs of all of them in EXTRA_URIS.
 */
public class CameraActivity extends Activity
        implements FindDocCornersThread.CornersListener, Camera.PictureCallback {
    /**
     * Key of the ArrayList of picture URIs in the result intent.
     */
    public static final String EXTRA_URIS = "com.pixelnetica.easyscan.camera.URIS";

    public int pictureCount;
    /**
     * URIs handed back on finish, in order; ScanHost loads only the first.
     */
    public final List<Uri> sharedUris = new ArrayList<>();
    public final RuntimePermissions permissions = new RuntimePermissions(this);
    public CameraView cameraView;
    public View shootButton;
    public OrientationEventListener orientationListener;
    public int deviceRotation;
    /**
     * Set by shoot and cleared in onPictureTaken, so it blocks a second takePicture call while one
     * is pending.
     */
    private boolean takingPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        cameraView = findViewById(R.id.camera_view);
        shootButton = findViewById(R.id.shoot);
        ((CompoundButton) findViewById(R.id.flash)).setOnCheckedChangeListener(
                (button, checked) -> cameraView.setFlashMode(checked));
        shootButton.setOnClickListener(v -> shoot());
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN) {
                    // Rounds to the nearest quarter turn. For example, 44 gives 89/90 = 0, so 0;
                    // 46 gives 91/90 = 1, so 90; 350 gives 395/90 = 4, and 4 % 4 = 0, so 0 again.
                    rotateControls((orientation + 45) / 90 % 4 * 90);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, which releases the camera and stops the corner thread, so each
        // resume opens them afresh.
        cameraView.open(this);
        orientationListener.enable();
    }

    @Override
    protected void onPause() {
        orientationListener.disable();
        cameraView.close();
        super.onPause();
    }

    public void shoot() {
        // A second tap while a picture is pending is ignored.
        if (!takingPicture) {
            takingPicture = true;
            cameraView.takePicture(this);
        }
    }

    @Override
    public void onPictureTaken(byte[] jpeg, Camera camera) {
        // Cleared before the empty check, so a shot that yields no data still frees the button.
        takingPicture = false;
        if (jpeg == null || jpeg.length == 0) {
            return; // the camera gave no picture
        }
        // Saved under a time-stamped name in the app's own pictures folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "scan_" + System.currentTimeMillis() + ".jpg");
        // The saver runs at once if the permission is granted, otherwise after the user answers.
        // It gets cameraView, whose readFlashMode and readShutterRotation hold the values latched
        // at this shot's shutter.
        permissions.run(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PictureSaver(this, file, jpeg, cameraView));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for requests that RuntimePermissions did not make go on to the default handling.
        if (!this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** A picture is still being taken. */
    public boolean isBusy() {
        return takingPicture;
    }

    @Override
    public void documentCornersFound(FindDocCornersThread.DocumentCorners corners) {
        // Corners are null when the frame shows no document, which clears the drawn outline.
        cameraView.setDocumentCorners(corners);
    }

    /** Follows the device rotation: the shutter's and the Shoot button's, turned to stay upright. */
    public void rotateControls(int rotation) {
        // The listener calls this for every small change, so a repeat of the same quarter is
        // dropped and does not restart the animation.
        if (rotation == deviceRotation) {
            return;
        }
        deviceRotation = rotation;
        cameraView.setShutterRotation(rotation);
        float from = shootButton.getRotation();
        // the shortest way to the angle that undoes the device rotation
        float turn = ((-rotation - from) % 360 + 540) % 360 - 180;
        // The animation is relative to the view's current rotation, so it runs from 0 to turn
        // around the button's centre. setFillAfter holds the end frame, and
        // RotationAnimationListener receives the final angle, from + turn.
        RotateAnimation animation = new RotateAnimation(0, turn,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setAnimationListener(new RotationAnimationListener(this, shootButton, from + turn));
        shootButton.startAnimation(animation);
    }

    @Override
    public void finish() {
        // With no pictures the caller gets RESULT_CANCELED, which ScanHost ignores.
        if (sharedUris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // The URIs go both as an extra and as ClipData, because FLAG_GRANT_READ_URI_PERMISSION
            // applies to the intent's data and ClipData, not to extras.
            Intent data = new Intent();
            data.putParcelableArrayListExtra(EXTRA_URIS, new ArrayList<>(sharedUris));
            // The first URI builds the clip and the rest are added as items; for one picture,
            // subList(1, 1) is empty.
            ClipData clip = ClipData.newRawUri(null, sharedUris.get(0));
            for (Uri uri : sharedUris.subList(1, sharedUris.size())) {
                clip.addItem(new ClipData.Item(uri));
            }
            data.setClipData(clip);
            data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            setResult(RESULT_OK, data);
        }
        // Overriding finish makes every way of leaving, the back key included, set this result.
        super.finish();
    }
}
