/*
 * Three clicks share this listener: action 0 toggles the floating window's MotionLayout between
 * its states, 1 logs the main-menu event, runs an ad check with a callback and watches the menu
 * overlay's layout, and every other value clears the voice translator's input and stops its
 * speech.
 */
package app.floating.ui;

import android.content.ComponentCallbacks;
import android.view.View;

import app.ads2.AdManager;
import app.menu.MenuLayoutListener;
import app.translate.GlobalEvents;

import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.brinotix.utranslate.ui.fragments.OverlayToggleHandler;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final ComponentCallbacks target;

    public MenuClickListener(ComponentCallbacks componentCallbacks, int i) {
        this.action = i;
        this.target = componentCallbacks;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentCallbacks componentCallbacks = this.target;
        switch (this.action) {
            case 0:
                GlobalEvents companion = GlobalEvents.INSTANCE;
                TranslateService translateService = (TranslateService) componentCallbacks;
                // Only progress exactly 0.0 counts as the start state; any other value, such as
                // 0.4 mid-transition, sends it back to the start.
                if (((double) translateService.getBinding().motionLayout.getProgress()) == 0.0d) {
                    translateService.getBinding().motionLayout.transitionToEnd();
                    return;
                } else {
                    translateService.getBinding().motionLayout.transitionToStart();
                    return;
                }
            case 1:
                MenuFragment menuFragment = (MenuFragment) componentCallbacks;
                menuFragment.getFirebaseAnalytics().logEvent("main_menu", null);
                AdManager adManager = AdManager.INSTANCE;
                // The ad unit string and the -1 timeout pass through unchanged;
                // OverlayToggleHandler is handed the fragment as the callback.
                adManager.checkWithTimeout(menuFragment.requireActivity(), "Translator2_Interprescreen_1682060542220", -1L, new OverlayToggleHandler(menuFragment));
                // Each click adds another global-layout listener on animOverlay.
                menuFragment.getBinding().animOverlay.getViewTreeObserver().addOnGlobalLayoutListener(new MenuLayoutListener(menuFragment));
                return;
            default:
                VoiceTranslatorFragment voiceTranslatorFragment = (VoiceTranslatorFragment) componentCallbacks;
                voiceTranslatorFragment.getBinding().inputText.setText("");
                voiceTranslatorFragment.getTtsManager().stop();
                return;
        }
    }
}
