/*
 * Dispatches a click to one of six handlers chosen by an action code, like ClickAction, but this
 * constructor takes the code first and the target second. The target is cast to the class its
 * handler expects, so code and target must be paired when the listener is built. Depending on the
 * code, a click expands or collapses a phrase row, starts a purchase from the premium dialog,
 * passes a like to the rate dialog, opens the language sheet, sends recorded text to translation
 * behind an interstitial ad, or opens the language chooser from the conversation screen.
 */
package app.dorbeno;

import app.binding.PhraseItemBinding;
import app.premium.PremDialog;
import app.ratedialog.RateBottomDialog;
import app.ads2.AdManager;
import app.dialog.LanguageListSheet;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.learning.PhrasesActivity;
import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment;

import billing.BillingManager;

import paywall.PaywallAnalytics;
import paywall.PaywallEvent;

import kotlin.Pair;

public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        // Codes 0 to 4 have their own case; any other value reaches the conversation handler in
        // default.
        switch (this.action) {
            case 0:
                final PhrasesActivity.PhraseHolder holder = (PhrasesActivity.PhraseHolder) obj;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Toggle the phrase controls and update the expand icon
                PhraseItemBinding binding = holder.binding;
                View controls = binding.controls;
                Intrinsics.checkNotNullExpressionValue(controls, "controls");
                boolean z = !(controls.getVisibility() == 0);
                View controls2 = binding.controls;
                Intrinsics.checkNotNullExpressionValue(controls2, "controls");
                // z is true when the row was not visible, so a visible row becomes GONE (8) and a
                // hidden or invisible one becomes VISIBLE (0).
                controls.setVisibility((!z ? 8 : 0));
                // The icon is chosen after the change, so an opened row shows the collapse icon
                // and a closed row the expand icon.
                binding.actionButton.setImageResource((controls2.getVisibility() == View.VISIBLE) ? R.drawable.learn_expand_less : R.drawable.learn_expand_more);
                return;
            case 1:
                PremDialog premDialog = (PremDialog) obj;
                Intrinsics.checkNotNullParameter(premDialog, "this$0");
                // The counter reset, the BUY paywall event for the shared paywall screen and the
                // analytics event all run before the null check, so they are recorded even when no
                // purchase can start.
                AdManager.INSTANCE.setCount(1);
                PaywallAnalytics.logEvent(PremDialog.paywallScreen, PaywallEvent.BUY);
                premDialog.firebaseAnalytics.logEvent("prem_button", null);
                BillingManager billingManager = premDialog.billingManager;
                if (billingManager != null) {
                    billingManager.launchBillingFlow(premDialog.activity, premDialog.getViewModel().getProductId(), premDialog.getViewModel().getOfferToken());
                    return;
                }
                return;
            case 2:
                RateBottomDialog rateDialog = (RateBottomDialog) obj;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.onLikeClicked();
                return;
            case 3:
                final MenuFragment menuFragment = (MenuFragment) obj;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                menuFragment.getFirebaseAnalytics().logEvent("menu_lang", null);
                // The sheet is shown on the activity's fragment manager under the tag changeLang,
                // and the drawer is closed after it.
                new LanguageListSheet().show(menuFragment.requireActivity().getSupportFragmentManager(), "changeLang");
                menuFragment.getBinding().drawerLayout.close();
                return;
            case 4:
                final VoiceTranslatorFragment voiceFragment = (VoiceTranslatorFragment) obj;
                Intrinsics.checkNotNullParameter(voiceFragment, "this$0");
                // With an empty lastText the tap does nothing: no event, no ad and no translation.
                if (voiceFragment.getLastText().length() > 0) {
                    voiceFragment.getFirebaseAnalytics().logEvent("trans_send", null);
                    // The callback ignores its shown flag, so translation starts whether or not
                    // the ad appeared, and lastText is read again at that moment rather than at
                    // the tap.
                    AdManager.showInterstitial(voiceFragment.requireActivity(), "Translator2_InterVoicetranslatorvoiceinput_1682061493333", shown -> { voiceFragment.startTranslation(voiceFragment.getLastText()); return kotlin.Unit.INSTANCE; });
                    return;
                }
                return;
            default:
                final ConversationFragment conversationFragment = (ConversationFragment) obj;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                conversationFragment.getFirebaseAnalytics().logEvent("conv_lang1", null);
                androidx.navigation.NavDestination destination = androidx.navigation.fragment.NavHostFragment.findNavController(conversationFragment).getCurrentDestination();
                // Navigation runs only when the current destination is the listed id;
                // otherwise the tap is only logged.
                if (destination != null && destination.getId() == R.id.navigation_converstation) {
                    // The chooser receives lang = 1 and fromChat = true. After this navigation the
                    // current destination changes, so a further tap here fails the check above and
                    // does not navigate.
                    androidx.navigation.fragment.NavHostFragment.findNavController(conversationFragment).navigate(R.id.action_conversationFragment_to_chooseLanguageFragment, androidx.core.os.BundleKt.bundleOf(new Pair<>("lang", 1), new Pair<>("fromChat", Boolean.TRUE)), null, null);
                    return;
                }
                return;
        }
    }
}
