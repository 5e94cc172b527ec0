/*
 * Processes one captured image off the main thread: optionally crops it to given corners, sets
 * shadow handling and applies one of several processing modes through an SDK routine, then hands
 * the result to the host's identity object on the main thread. Failures become status codes in
 * ImageResult rather than exceptions, and onPostExecute reads hasError to choose between storing
 * the error and storing the image. When no SDK is available the image is only rotated by its EXIF
 * orientation.
 */
package app.scan.process;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.pixelnetica.easyscan.CropData;
import com.pixelnetica.easyscan.MainIdentity;
import com.pixelnetica.easyscan.SdkFactory;
import com.pixelnetica.imagesdk.Corners;
import com.pixelnetica.imagesdk.ImageProcessing;
import com.pixelnetica.imagesdk.MetaImage;

public class ImageProcessTask extends AsyncTask<MetaImage, Void, ImageProcessTask.ImageResult> {
    @NonNull
    public final SdkFactory sdkFactory;
    @Nullable
    public final Corners corners;
    public final int mode;
    @NonNull
    public final ProcessListener listener;

    public ImageProcessTask(@NonNull SdkFactory sdkFactory,
                            @Nullable Corners corners,
                            int mode,
                            @NonNull ProcessListener listener) {
        this.sdkFactory = sdkFactory;
        this.corners = corners;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public ImageResult doInBackground(MetaImage[] images) {
        // The routine is closed on every exit, including error returns and caught exceptions.
        try (SdkFactory.Routine routine = this.sdkFactory.createRoutine()) {
            ImageProcessing sdk = routine.sdk;
            if (sdk == null) {
                // No SDK available: only apply the EXIF rotation
                Bitmap bitmap = rotateBitmap(images[0].getBitmap(), images[0].getExifOrientation());
                return new ImageResult(new MetaImage(bitmap));
            }

            MetaImage documentImage;
            // Polygon correction
            if (this.corners != null) {
                documentImage = sdk.correctDocument(images[0], this.corners);
                if (documentImage == null) {
                    return new ImageResult(/*status=*/5);
                }
            } else {
                documentImage = images[0];
                if (documentImage == null) {
                    return new ImageResult(/*status=*/2);
                }
            }

            // Shadows
            documentImage.setStrongShadows((this.mode & ScanHost.STRONG_SHADOWS) != 0);

            MetaImage processedImage;
            // post processing, selected by the low byte of the mode
            switch (this.mode & 0xff) {
                case 0:
                    processedImage = sdk.imageOriginal(documentImage);
                    break;
                case 1:
                    processedImage = sdk.imageBWBinarization(documentImage);
                    break;
                case 2:
                    processedImage = sdk.imageGrayBinarization(documentImage);
                    break;
                case 3:
                    processedImage = sdk.imageColorBinarization(documentImage);
                    break;
                case 4:
                    // Mode 4 skips SDK processing and only applies the EXIF rotation.
                    Bitmap bitmap = rotateBitmap(documentImage.getBitmap(), documentImage.getExifOrientation());
                    processedImage = new MetaImage(bitmap);
                    break;
                default:
                    throw new IllegalStateException("Unknown processing " + (this.mode & 0xff));
            }

            return new ImageResult(processedImage);
        } catch (OutOfMemoryError oom) {
            return new ImageResult(/*status=*/1);
        } catch (Error | Exception e) {
            e.printStackTrace();
            return new ImageResult(/*status=*/3);
        }
    }

    @Override
    public void onPostExecute(ImageResult result) {
        // Runs on the main thread; the listener must be a ScanHost or the cast throws.
        final MainIdentity identity = ((ScanHost) listener).identity;
        if (result.hasError()) {
            identity.result.setValue(result);
        } else {
            // On success the identity moves to state 2 with fresh crop data for the new image;
            // update runs after either branch.
            identity.state = 2;
            identity.image = result.image;
            identity.cropData = new CropData(identity.image);
        }
        identity.update(false);
    }

    /**
     * Rotates only for the three EXIF rotate tags; any other orientation, flips included, yields
     * an unrotated bitmap, and a null bitmap returns null.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        if (bitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public interface ProcessListener {
    }

    // status codes
    // 0 - no errors
    // 1 - OOM error
    // 2 - no source image
    // 3 - processing error
    // 5 - SDK correctDocument() error
    public static class ImageResult extends ProcessStatus {
        public final MetaImage image;

        public ImageResult(int status) {
            super(status);
            this.image = null;
        }

        /**
         * Status stays 0 through the no-argument ProcessStatus constructor, so hasError is false.
         */
        public ImageResult(@NonNull MetaImage image) {
            this.image = image;
        }
    }

}
