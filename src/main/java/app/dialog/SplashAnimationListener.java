/*
 * Each time the scale-down animation ends, restarts the splash dialog's entrance animation, which
 * keeps the scale-up and scale-down pair cycling; start and repeat events are ignored.
 */
package app.dialog;

import android.view.animation.Animation;

public final class SplashAnimationListener implements Animation.AnimationListener {

    public final SplashDialog dialog;

    public SplashAnimationListener(SplashDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        dialog.playEntranceAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
