/*
 * Click listener that dispatches on id. For id 0 on a TranslateService, it opens the floating
 * window for typing when adChoicesImage is not GONE: it replaces the window's flags and soft input
 * mode, updates the layout, marks the window shown, then focuses the input field and requests the
 * soft keyboard. Every other id casts self to LevelResultFragment, so passing any other type for
 * those ids fails with a ClassCastException.
 */
package app.floating.ui;

import app.binding.NativeAdBinding;

import android.content.ComponentCallbacks;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.learning.content.level_of_english.LevelResultFragment;

public final class ClickActionListener implements View.OnClickListener {
    public final int id;
    public final ComponentCallbacks self;

    public ClickActionListener(ComponentCallbacks callbacks, int id) {
        this.id = id;
        this.self = callbacks;
    }

    @Override
    public final void onClick(View view) {
        ComponentCallbacks callbacks = this.self;
        switch (this.id) {
            case 0: {
                TranslateService translateService = (TranslateService) callbacks;
                // A GONE icon makes the click do nothing at all, including leaving isWindowShown
                // unchanged.
                if (translateService.getBinding().adChoicesImage.getVisibility() != View.GONE) {
                    WindowManager.LayoutParams layoutParams = translateService.params;
                    layoutParams.flags = 262176;
                    layoutParams.softInputMode = 4;
                    // With no window manager, the layout update is skipped, but isWindowShown is still
                    // set to true.
                    ViewManager windowManager = translateService.windowManager;
                    if (windowManager != null) {
                        NativeAdBinding binding = translateService.getBinding();
                        windowManager.updateViewLayout(binding.root, translateService.params);
                    }
                    translateService.isWindowShown = true;
                    View floatingInput = translateService.getBinding().inputField;
                    // Visibility is checked again and focus must actually be gained before the
                    // keyboard is requested, since showSoftInput needs a focused view.
                    if (translateService.getBinding().adChoicesImage.getVisibility() != View.GONE && floatingInput.requestFocus()) {
                        translateService.getInputMethodManager().showSoftInput(floatingInput, 1);
                    }
                }
                return;
            }
            default: {
                LevelResultFragment levelResultFragment = (LevelResultFragment) callbacks;
                // The learning paywall, for an unpaid user only.
                levelResultFragment.openPremium();
                return;
            }
        }
    }
}
