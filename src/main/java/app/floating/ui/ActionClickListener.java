/*
 * Routes clicks from several screens through one listener: the constructor stores an action number
 * and a target, and onClick casts the target to the type that action needs and runs that screen's
 * step. Action 0 raises the select-language flag, marks the service preferences and opens
 * MainActivity from the floating TranslateService; 1 spins the refresh button and swaps languages;
 * 2 navigates up; 4 dismisses the voice dialog; every other value runs the menu's exit flow.
 */
package app.floating.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.dialog.VoiceInputDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import app.translate.GlobalEvents;

import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.learning.ActivityDorbeNo;
import com.brinotix.utranslate.learning.content.study_by_cards.ByCardPreviewFragment;
import com.brinotix.utranslate.ui.MainActivity;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import dialogs.ExitHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0, 1, 2 and 4 have their own cases; 3 and any other value fall to the menu branch.
     */
    public final int action;
    /**
     * A target whose type does not match the action throws ClassCastException when the view is
     * clicked.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                GlobalEvents companion = GlobalEvents.INSTANCE;
                TranslateService translateService = (TranslateService) obj;
                GlobalEvents.setSelectLangAction(true);
                Intent intent = new Intent(translateService, (Class<?>) MainActivity.class);
                intent.setFlags(268435456);
                intent.putExtra("from_service", true);
                intent.putExtra("languageToChange", "language_to");
                // from_service is set both as an intent extra and in the service's preferences, so
                // it outlives the intent.
                translateService.getPreferences().edit().putBoolean("from_service", true).apply();
                translateService.saveNeedShowWindow(true);
                translateService.launchActivity(intent);
                return;
            case 1:
                ActivityDorbeNo activityDorbeNo = (ActivityDorbeNo) obj;
                // Adds a full turn to the current angle, so a button at 360 animates to 720 and
                // each tap spins it again, over 250 ms.
                activityDorbeNo.getBinding().refreshButton.animate().rotation(activityDorbeNo.getBinding().refreshButton.getRotation() + 360.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(250L).start();
                // The store's swap of the first and second language; the header's flags follow it.
                activityDorbeNo.getPhraseRepository().change();
                return;
            case 2:
                ByCardPreviewFragment byCardPreviewFragment = (ByCardPreviewFragment) obj;
                NavHostFragment.findNavController(byCardPreviewFragment).navigateUp();
                return;
            case 4:
                VoiceInputDialog voiceInputDialog = (VoiceInputDialog) obj;
                voiceInputDialog.dismiss();
                return;
            default:
                MenuFragment menuFragment = (MenuFragment) obj;
                menuFragment.getFirebaseAnalytics().logEvent("menu_rate", null);
                menuFragment.getBinding().drawerLayout.close();
                FragmentActivity activity = menuFragment.requireActivity();
                ExitHelper.INSTANCE.show(activity, false, false);
                return;
        }
    }
}
