/*
 * Holds the main screen's mutable state and mirrors it onto its views. Callers set image, cropData
 * and state directly and then call update to show them; nothing is pushed to the views
 * automatically.
 */
package com.pixelnetica.easyscan;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import app.scan.process.ImageProcessTask;

import com.pixelnetica.imagesdk.MetaImage;

/**
 * What the main screen shows: the current image with its crop, its state (0 none, 1 taken,
 * 2 processed) and the processing errors.
 */
public class MainIdentity {
    /**
     * Processing results are posted here, and ScanHost shows each one as an error toast.
     */
    public final MutableLiveData<ImageProcessTask.ImageResult> result = new MutableLiveData<>();
    public int state;
    public MetaImage image;
    public CropData cropData;

    public final ImageView imageView;
    public final View progress;

    public MainIdentity(ImageView imageView, View progress) {
        this.imageView = imageView;
        this.progress = progress;
    }

    /** Puts the identity on the screen, the progress bar showing while busy. */
    public void update(boolean busy) {
        // A null image clears the view.
        imageView.setImageBitmap(image == null ? null : image.getBitmap());
        progress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
