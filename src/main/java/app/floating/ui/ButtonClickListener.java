/*
 * Another action-numbered listener whose target is a ComponentCallbacks, cast in onClick to the
 * activity, fragment or service each action expects. Action 0 pulses the tapped view and copies
 * the floating window's call-to-action text; 1 logs and closes ActivityDorbeNo; 2 may open the
 * premium dialog; 3 opens the single-type cards screen for adjectives; 4 logs, closes the drawer
 * and opens the policy page; every other value swaps the offline screen's title for its search
 * field.
 */
package app.floating.ui;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.os.BundleKt;

import app.ads2.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.EventLogger;
import app.premium.PremiumOption;
import binding.FragmentOfflineBinding;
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
import com.brinotix.utranslate.ui.languageoffline.OfflineFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ComponentCallbacks target;

    /**
     * Takes the target first and the action second, the reverse of ActionClickListener's
     * constructor.
     */
    public ButtonClickListener(ComponentCallbacks componentCallbacks, int i) {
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
                // A null view throws NullPointerException here rather than inside pulseView.
                Intrinsics.checkNotNull(view);
                translateService.pulseView(view);
                translateService.copyToClipboard(translateService.getBinding().callToActionText.getText().toString());
                return;
            case 1:
                int initialIndex = ActivityDorbeNo.INITIAL_INDEX;
                ActivityDorbeNo activityDorbeNo = (ActivityDorbeNo) componentCallbacks;
                // Logs phrase_back_icon before finishing, so the event is recorded on every back
                // tap.
                EventLogger.logEvent(activityDorbeNo, "phrase_back_icon");
                activityDorbeNo.finish();
                return;
            case 2:
                LearningHomeFragment learningHomeFragment = (LearningHomeFragment) componentCallbacks;
                // The dialog opens only while App.showAds is false; otherwise the click does
                // nothing.
                if (!App.showAds) {
                    // The host activity must be an AppCompatActivity or the cast throws.
                    PremDialog.Companion.showPrem((AppCompatActivity) learningHomeFragment.requireActivity(), PremiumOption.LEARNING);
                    return;
                }
                return;
            case 3:
                ByCardPreviewFragment byCardPreviewFragment = (ByCardPreviewFragment) componentCallbacks;
                // Passes CardsType.Adjectives under the key type; NavigationClickListener's action
                // 3 sends Verbs to the same destination.
                NavHostFragment.findNavController(byCardPreviewFragment).navigate(R.id.cardsBySingleTypeFragment, BundleKt.bundleOf(new Pair<>("type", CardsType.Adjectives)), null, null);
                return;
            case 4:
                MenuFragment menuFragment = (MenuFragment) componentCallbacks;
                menuFragment.getFirebaseAnalytics().logEvent("menu_policy", null);
                menuFragment.getBinding().drawerLayout.close();
                PreferencesRepository preferencesRepository = (PreferencesRepository) menuFragment.prefsRepository.getValue();
                Activity activity = menuFragment.requireActivity();
                // A VIEW intent on the policy URI lets the system pick an app to open it.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://privacy.example/policy"));
                try {
                    activity.startActivity(intent);
                } catch (android.content.ActivityNotFoundException ignored) {
                    // No activity can open the link; the click does nothing.
                }
                return;
            default:
                OfflineFragment offlineFragment = (OfflineFragment) componentCallbacks;
                // The search-open flag lives on the companion, so it is shared by every
                // OfflineFragment instance.
                OfflineFragment.Companion.setSearchOpen(true);
                FragmentOfflineBinding binding = offlineFragment.getBinding();
                // Each step fetches the binding again and null-checks it, throwing
                // NullPointerException if the view is gone.
                Intrinsics.checkNotNull(binding);
                // INVISIBLE keeps the title's and button's space in the layout while the search
                // field takes over.
                binding.titleView.setVisibility(View.INVISIBLE);
                FragmentOfflineBinding bindingForIcon = offlineFragment.getBinding();
                Intrinsics.checkNotNull(bindingForIcon);
                bindingForIcon.btnSearch.setVisibility(View.INVISIBLE);
                FragmentOfflineBinding bindingForSearch = offlineFragment.getBinding();
                Intrinsics.checkNotNull(bindingForSearch);
                bindingForSearch.search.setVisibility(View.VISIBLE);
                return;
        }
    }
}
