/*
 * Fixes a view's rotation once its rotation animation ends, so the final angle persists after the
 * animation is cleared.
 */
package app.scan.camera;

import android.view.View;
import android.view.animation.Animation;

import com.pixelnetica.easyscan.camera.CameraActivity;

public class RotationAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final float rotation;

    public RotationAnimationListener(CameraActivity source, View view, float rotation) {
        this.view = view;
        this.rotation = rotation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Acts only if this animation is still the view's current one; if a newer animation
        // replaced it, that one keeps control.
        if (this.view.getAnimation() == animation) {
            this.view.clearAnimation();
            this.view.setRotation(this.rotation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
