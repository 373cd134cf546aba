/*
 * Text watcher that keeps the floating translate window in step with its input. Each change stores
 * the text in lastText, with "" for null. Going from empty to non-empty shows adBadge and, only
 * while isIdle is true, clears that flag and slides the icon right; DelayedTask(1) then swaps the
 * image and slides it back. Empty text sets isIdle, hides the badge and slides the icon right
 * while fading it out; DelayedTask(0) restores it. The empty branch has no guard, so it animates
 * again on every empty change.
 */
package app.floating.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.AccelerateInterpolator;

import com.brinotix.utranslate.floating_translate.TranslateService;

public final class InputTextWatcher implements TextWatcher {
    public final TranslateService service;

    public InputTextWatcher(TranslateService translateService) {
        this.service = translateService;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        String obj;
        // Falls back to the empty string so lastText is never null.
        if (charSequence == null || (obj = charSequence.toString()) == null) {
            obj = "";
        }
        TranslateService translateService = this.service;
        translateService.lastText = obj;
        if (charSequence != null && charSequence.length() != 0) {
            translateService.getBinding().adBadge.setVisibility(0);
            // isIdle limits the swap animation to the first non-empty change after the text was
            // empty; later keystrokes only keep the badge visible.
            if (translateService.isIdle) {
                translateService.isIdle = false;
                translateService.getBinding().adChoicesImage.animate().translationX(5.0f).setDuration(80L).setInterpolator(new AccelerateInterpolator()).start();
                translateService.getBinding().adChoicesImage.animate().translationX(20.0f).setDuration(80L).setInterpolator(new AccelerateInterpolator()).withEndAction(new DelayedTask(1, translateService)).start();
            }
        } else {
            translateService.isIdle = true;
            translateService.getBinding().adBadge.setVisibility(4);
            translateService.getBinding().adChoicesImage.animate().translationX(5.0f).setDuration(80L).setInterpolator(new AccelerateInterpolator()).start();
            translateService.getBinding().adChoicesImage.animate().translationX(20.0f).alpha(0.0f).setDuration(80L).setInterpolator(new AccelerateInterpolator()).withEndAction(new DelayedTask(0, translateService)).start();
        }
    }
}
