/*
 * Once a runtime permission request resolves, writes captured JPEG bytes to a file, patches its
 * EXIF flash and orientation tags from the camera view's current state, and registers the file
 * with the camera activity as a readable content URI. The activity's picture count and URI list
 * are changed here, and the activity is finished if it is not busy. Nothing happens when
 * permission is denied.
 */
package app.scan.camera;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.pixelnetica.easyscan.camera.CameraActivity;
import com.pixelnetica.easyscan.camera.CameraView;
import com.pixelnetica.easyscan.util.RuntimePermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PictureSaver implements RuntimePermissions.Callback {
    public final CameraActivity activity;
    public final File outputFile;
    public final byte[] jpegData;
    public final CameraView cameraView;

    public PictureSaver(CameraActivity activity,
                            File outputFile,
                            byte[] jpegData,
                            CameraView cameraView) {
        this.activity = activity;
        this.outputFile = outputFile;
        this.jpegData = jpegData;
        this.cameraView = cameraView;
    }

    @Override
    public final void permissionRun(String permission, boolean granted) {
        if (granted) {
            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                fos.write(jpegData);
            } catch (IOException ioe) {
                Log.d("ImageSDK", "Cannot process camera picture", ioe);
                // A failed write stops here, so the picture is neither counted nor shared.
                return;
            }

            // Store additional EXIF information
            final boolean flash = this.cameraView.readFlashMode();
            final int rotation = this.cameraView.readShutterRotation();
            boolean saveExif = false;
            try {
                final ExifInterface exif = new ExifInterface(outputFile);
                // Flash is recorded only when the camera had flash on and the file does not
                // already report a non-zero flash value.
                if (flash && exif.getAttributeInt(ExifInterface.TAG_FLASH, 0) == 0) {
                    exif.setAttribute(ExifInterface.TAG_FLASH, Integer.toString(ExifInterface.FLAG_FLASH_FIRED));
                    saveExif = true;
                }
                // Rotations other than 0, 90, 180 or 270 degrees leave the orientation UNDEFINED,
                // which is still written if the file holds a different value.
                int orientation = ExifInterface.ORIENTATION_UNDEFINED;
                switch (rotation) {
                    case 0:
                        orientation = ExifInterface.ORIENTATION_NORMAL;
                        break;
                    case 90:
                        orientation = ExifInterface.ORIENTATION_ROTATE_90;
                        break;
                    case 180:
                        orientation = ExifInterface.ORIENTATION_ROTATE_180;
                        break;
                    case 270:
                        orientation = ExifInterface.ORIENTATION_ROTATE_270;
                        break;
                }
                if (orientation != exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                    exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(orientation));
                    saveExif = true;
                }

                // The file is rewritten only when a tag actually changed.
                if (saveExif) {
                    exif.saveAttributes();
                }
            } catch (IOException ioe) {
            }

            // EXIF failures are ignored above, so the picture is counted and shared even if its
            // tags could not be updated.
            this.activity.pictureCount++;
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws.
            final Uri fileUri = FileProvider.getUriForFile(this.activity,
                    this.activity.getPackageName() + ".fileprovider",
                    outputFile);
            this.activity.grantUriPermission(this.activity.getPackageName(), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.sharedUris.add(fileUri);

            if (!this.activity.isBusy()) {
                this.activity.finish();
            }
        }
    }
}
