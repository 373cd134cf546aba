/*
 * Action-numbered listener like ButtonClickListener, but its switch has no default, so values
 * outside 0 to 4 do nothing. Action 0 repeats ButtonClickListener's copy-to-clipboard step, 1
 * offers the premium dialog from ActivityDorbeNo, 2 sends a back press through the fragment's
 * activity, 3 opens the single-type cards screen for verbs, and 4 logs, closes the drawer and
 * shares a text recommendation through a chooser.
 */
package app.floating.ui;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;

import androidx.navigation.fragment.NavHostFragment;

import app.premium.PremiumOption;
import app.cards.CardsType;
import app.premium.PremDialog;
import app.translate.GlobalEvents;
import app.translate.PreferencesRepository;

import com.brinotix.utranslate.App;
import com.brinotix.utranslate.R;
import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.learning.ActivityDorbeNo;
import com.brinotix.utranslate.learning.content.home.LearningHomeFragment;
import com.brinotix.utranslate.learning.content.study_by_cards.ByCardPreviewFragment;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final ComponentCallbacks target;

    public NavigationClickListener(ComponentCallbacks componentCallbacks, int i) {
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
                // Throws NullPointerException on a null view before pulseView runs.
                Intrinsics.checkNotNull(view);
                translateService.pulseView(view);
                translateService.copyToClipboard(translateService.getBinding().callToActionText.getText().toString());
                return;
            case 1:
                ActivityDorbeNo activityDorbeNo = (ActivityDorbeNo) componentCallbacks;
                // As in ButtonClickListener, the dialog shows only while App.showAds is false.
                if (!App.showAds) {
                    PremiumOption premiumOption = PremDialog.paywallScreen;
                    PremDialog.Companion.showPrem(activityDorbeNo, PremiumOption.LEARNING);
                    return;
                }
                return;
            case 2:
                LearningHomeFragment learningHomeFragment = (LearningHomeFragment) componentCallbacks;
                // The host activity's back handling decides where this leads.
                learningHomeFragment.requireActivity().onBackPressed();
                return;
            case 3:
                ByCardPreviewFragment byCardPreviewFragment = (ByCardPreviewFragment) componentCallbacks;
                NavHostFragment.findNavController(byCardPreviewFragment).navigate(R.id.cardsBySingleTypeFragment, BundleKt.bundleOf(new Pair<>("type", CardsType.Verbs)), null, null);
                return;
            case 4:
                MenuFragment menuFragment = (MenuFragment) componentCallbacks;
                menuFragment.getFirebaseAnalytics().logEvent("menu_share", null);
                menuFragment.getBinding().drawerLayout.close();
                // Only the repository's context is used, to load the app name for the subject.
                PreferencesRepository preferencesRepository = menuFragment.prefsRepository.getValue();
                Activity activity = menuFragment.requireActivity();
                // A plain-text SEND intent; the subject and body go in the standard extras.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", preferencesRepository.context.getString(R.string.app_name));
                // The Let me recommend line has no indent, so trimIndent's common indent is zero:
                // it drops only the blank first and last lines, and the other lines keep their
                // leading spaces.
                intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent("\n                    Language Translator\n\nLet me recommend you this application\n            https://play.google.com/store/apps/details?id=com.brinotix.utranslate\n                    \n                    \n                    "));
                // The chooser makes the system ask which app to share with, titled choose one.
                activity.startActivity(Intent.createChooser(intent, "choose one"));
                return;
        }
    }
}
