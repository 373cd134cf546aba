package app.floating.ui;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.os.BundleKt;

import app.ads2.AdManager;
import app.analytics.EventTracker;
import app.billing.PremiumOption;
import app.binding.OfflineBinding;
import app.cards.CardsType;
import app.extensions.AdExtensions;
import app.extensions.NavExtensions;
import app.premium.PremDialog;
import app.translate.GlobalEvents;
import app.translate.PreferencesRepository;
import app.voice.VoiceConversationAction;

import com.brinotix.utranslate.App;
import com.brinotix.utranslate.R;
import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.learning.ActivityDorbeNo;
import com.brinotix.utranslate.learning.content.home.LearningHomeFragment;
import com.brinotix.utranslate.learning.content.study_by_cards.ByCardPreviewFragment;
import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.brinotix.utranslate.ui.languageoffline.OfflineFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * The action number selects the branch, and the target must match the type that branch casts to.
 * Otherwise the click throws ClassCastException.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ComponentCallbacks target;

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
                // checkNotNull throws if the clicked view is null, before the pulse animation and
                // the clipboard copy.
                Intrinsics.checkNotNull(view);
                translateService.pulseView(view);
                translateService.copyToClipboard(translateService.getBinding().callToActionText.getText().toString());
                return;
            case 1:
                int initialIndex = ActivityDorbeNo.INITIAL_INDEX;
                ActivityDorbeNo activityDorbeNo = (ActivityDorbeNo) componentCallbacks;
                // The event is logged before finish() is called.
                EventTracker.logEvent(activityDorbeNo, "phrase_back_icon");
                activityDorbeNo.finish();
                return;
            case 2:
                KProperty<Object>[] delegatedProperties = LearningHomeFragment.$$delegatedProperties;
                LearningHomeFragment learningHomeFragment = (LearningHomeFragment) componentCallbacks;
                // The premium dialog opens only when App.showAds is false; otherwise the click has
                // no effect.
                if (!App.showAds) {
                    PremiumOption premiumOption = PremDialog.premiumOption;
                    PremDialog.Companion.show2((i.d_2) learningHomeFragment.Z(), PremiumOption.LEARNING);
                    return;
                }
                return;
            case 3:
                KProperty<Object>[] cardsDelegatedProperties = ByCardPreviewFragment.$$delegatedProperties;
                ByCardPreviewFragment byCardPreviewFragment = (ByCardPreviewFragment) componentCallbacks;
                // Same destination as the Verbs card in NavigationClickListener, but with
                // Adjectives as the type argument.
                NavExtensions.findNavController(byCardPreviewFragment).h(R.id.cardsBySingleTypeFragment, BundleKt.bundleOf(new Pair<>("type", CardsType.Adjectives)), null, null);
                return;
            case 4:
                MenuFragment menuFragment = (MenuFragment) componentCallbacks;
                menuFragment.getFirebaseAnalytics().a("menu_policy", null);
                menuFragment.getBinding().menuLayout.c();
                PreferencesRepository preferencesRepository = (PreferencesRepository) menuFragment.prefsRepository.getValue();
                Activity activity = menuFragment.Z();
                Intent intent = new Intent("android.intent.action.VIEW");
                // The policy page opens in whichever app handles the VIEW action for this URI.
                intent.setData(Uri.parse("https://privacy.example/policy"));
                activity.startActivity(intent);
                return;
            case 5:
                VoiceTranslatorFragment voiceTranslatorFragment = (VoiceTranslatorFragment) componentCallbacks;
                AdManager adManager = AdManager.INSTANCE;
                AdExtensions.showInterstitial(voiceTranslatorFragment.Z(), "Translator2_InterVoicetranslatorconversation_1682061512619", new VoiceConversationAction(1, voiceTranslatorFragment));
                return;
            default:
                OfflineFragment offlineFragment = (OfflineFragment) componentCallbacks;
                // isSearchOpen is static, so the search-open state is shared by all
                // OfflineFragment instances and outlives this one.
                OfflineFragment.isSearchOpen = true;
                OfflineBinding binding = offlineFragment.binding;
                // binding is nullable, and each read is checked separately. checkNotNull throws if
                // it is null.
                Intrinsics.checkNotNull(binding);
                // 4 is View.INVISIBLE: the title and the icon keep their layout space while
                // hidden. 0 is View.VISIBLE, used to show the search bar.
                binding.toolbarTitle.setVisibility(4);
                OfflineBinding bindingForIcon = offlineFragment.binding;
                Intrinsics.checkNotNull(bindingForIcon);
                bindingForIcon.searchIcon.setVisibility(4);
                OfflineBinding bindingForSearch = offlineFragment.binding;
                Intrinsics.checkNotNull(bindingForSearch);
                bindingForSearch.searchBar.setVisibility(0);
                return;
        }
    }
}
