/*
 * Hosts a SurfaceView for the camera preview and draws the latest document outline over it. open
 * and close bracket both the camera and a FindDocCornersThread: every preview frame goes to the
 * thread, and the corners it reports come back through setDocumentCorners. The preview starts only
 * when the camera is open and the surface exists, whichever of the two happens second. Flash mode
 * and rotation are latched at the shutter, so the saved picture reads the values of its own shot.
 */
package com.pixelnetica.easyscan.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.scan.camera.EntryValueComparator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The camera's preview with the document corners last found in it drawn over it. It takes the
 * pictures and remembers the flash mode and device rotation of the last shot.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public final SurfaceView surfaceView;
    /**
     * Green stroke, three density-independent pixels wide.
     */
    public final Paint cornersPaint = new Paint();
    public Camera camera;
    /**
     * Size of the preview frames, passed to the corner thread as the NV21 dimensions.
     */
    public Camera.Size previewSize;
    public FindDocCornersThread cornersThread;
    public FindDocCornersThread.DocumentCorners documentCorners;

    /**
     * True between surfaceCreated and surfaceDestroyed, so that open and surfaceCreated each start
     * the preview only when the other side is ready.
     */
    private boolean surfaceReady;
    /**
     * Kept while the camera is closed, so open can apply the last choice again.
     */
    private boolean flashMode;
    private int shutterRotation;
    /**
     * The shot values are copied in onShutter, so later changes to the flash or rotation do not
     * affect the picture already being taken.
     */
    private boolean shotFlashMode;
    private int shotRotation;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        surfaceView.getHolder().addCallback(this);
        cornersPaint.setColor(Color.GREEN);
        cornersPaint.setStyle(Paint.Style.STROKE);
        // For example, 9 px at density 3.
        cornersPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Opens the camera at its largest picture size; the listener hears the corners found. */
    public void open(FindDocCornersThread.CornersListener listener) {
        // Camera.open() opens the first back-facing camera.
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        // Areas are keyed by index into sizes, so the winner can be looked up after sorting. For
        // example, 640x480 and 1920x1080 give {0=307200, 1=2073600}.
        Map<Integer, Integer> areas = new HashMap<>();
        for (int i = 0; i < sizes.size(); i++) {
            areas.put(i, sizes.get(i).width * sizes.get(i).height);
        }
        List<Map.Entry<Integer, Integer>> byArea = new ArrayList<>(areas.entrySet());
        Collections.sort(byArea, new EntryValueComparator(false));
        // The first entry after sorting is taken as the largest area.
        Camera.Size largest = sizes.get(byArea.get(0).getKey());
        parameters.setPictureSize(largest.width, largest.height);
        camera.setParameters(parameters);
        // The preview size is read back, not chosen, so frames arrive at the camera's current
        // preview size.
        previewSize = parameters.getPreviewSize();
        // Reapplies the flash choice kept from before the camera was opened.
        setFlashMode(flashMode);

        // A new thread is made on each open because a finished Thread cannot be started again.
        cornersThread = new FindDocCornersThread();
        cornersThread.listeners.add(listener);
        cornersThread.start();
        camera.setPreviewCallback(this);
        // If the surface does not exist yet, surfaceCreated starts the preview later.
        if (surfaceReady) {
            startPreview();
        }
    }

    public void close() {
        if (camera != null) {
            // The callback is removed before release, so no more frames reach the corner thread.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (cornersThread != null) {
            // finish wakes the thread so it leaves its loop; the thread is not joined here.
            cornersThread.finish();
            cornersThread = null;
        }
        // Clears the outline, so a stale document is not drawn when the camera reopens.
        setDocumentCorners(null);
    }

    public void setFlashMode(boolean on) {
        flashMode = on;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            String mode = on ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
            List<String> modes = parameters.getSupportedFlashModes();
            // getSupportedFlashModes gives null on a camera without flash, and an unlisted mode is
            // skipped silently; either way, flashMode still keeps the choice.
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
    }

    /** The device rotation, 0, 90, 180 or 270. */
    public void setShutterRotation(int rotation) {
        shutterRotation = rotation;
    }

    public void takePicture(Camera.PictureCallback jpegCallback) {
        // The shutter callback fires before the JPEG callback, so the shot values are set by the
        // time onPictureTaken runs.
        camera.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
                shotFlashMode = flashMode;
                shotRotation = shutterRotation;
            }
        }, null, jpegCallback);
    }

    /** Whether the flash was on when the shutter fired. */
    public boolean readFlashMode() {
        return shotFlashMode;
    }

    /** The device rotation when the shutter fired. */
    public int readShutterRotation() {
        return shotRotation;
    }

    public void setDocumentCorners(FindDocCornersThread.DocumentCorners corners) {
        documentCorners = corners;
        // invalidate schedules dispatchDraw, which redraws the outline.
        invalidate();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (cornersThread != null) {
            // Every frame is offered, but the thread keeps only the newest, so a slow detection
            // drops frames instead of queueing them.
            cornersThread.putFrame(data, previewSize.width, previewSize.height);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (documentCorners != null) {
            // toArray gives x, y pairs in frame pixels, and each is scaled to the view. For
            // example, x 320 in a 640-wide frame shown in a 1080-wide view draws at 320 * 1.6875 =
            // 540.
            float[] xy = documentCorners.corners.toArray();
            float scaleX = getWidth() / (float) documentCorners.frameWidth;
            float scaleY = getHeight() / (float) documentCorners.frameHeight;
            Path path = new Path();
            path.moveTo(xy[0] * scaleX, xy[1] * scaleY);
            for (int i = 2; i < xy.length; i += 2) {
                path.lineTo(xy[i] * scaleX, xy[i + 1] * scaleY);
            }
            // Joins the last corner back to the first.
            path.close();
            canvas.drawPath(path, cornersPaint);
        }
    }

    private void startPreview() {
        try {
            // A failure is logged and the preview stays blank.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Log.w("CameraView", "Cannot start the preview", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview stops because its surface is gone; surfaceCreated starts it again.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
