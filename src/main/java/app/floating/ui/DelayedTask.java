/*
 * Runnable used as an animation end action on the floating window's icon. Both branches set a new
 * image and slide the icon back to its resting position over 150 ms.
 */
package app.floating.ui;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.floating_translate.TranslateService;

/**
 * id picks the action; self is the TranslateService whose icon is animated.
 */
public final class DelayedTask implements Runnable {
    public final int id;
    public final Object self;

    public DelayedTask(int id, Object obj) {
        this.id = id;
        this.self = obj;
    }

    @Override
    public final void run() {
        switch (this.id) {
            // End action of the fade-out in InputTextWatcher's empty-text branch. The icon gets a
            // new image and alpha returns to 1, undoing the fade to 0.
            case 0: {
                TranslateService translateService = (TranslateService) this.self;
                translateService.getBinding().adChoicesImage.setImageResource(2131232424);
                translateService.getBinding().adChoicesImage.animate().translationX(0.0f).setDuration(150L)
                        .setInterpolator(new AccelerateDecelerateInterpolator()).start();
                // Only this chain restores alpha, which the slide-out left at 0.
                translateService.getBinding().adChoicesImage.animate().translationX(0.0f).alpha(1.0f).setDuration(150L)
                        .setInterpolator(new AccelerateDecelerateInterpolator()).start();
                return;
            }
            default: {
                // End action of the slide-out in InputTextWatcher: once there is text, the icon
                // shows the translate image and slides back in.
                TranslateService translateService = (TranslateService) this.self;
                translateService.getBinding().adChoicesImage.setImageResource(R.drawable.floating_translate_icon);
                translateService.getBinding().adChoicesImage.animate().translationX(0.0f).setDuration(150L)
                        .setInterpolator(new AccelerateDecelerateInterpolator()).start();
                return;
            }
        }
    }
}
