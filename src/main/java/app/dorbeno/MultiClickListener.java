package app.dorbeno;

import app.binding.PhraseItemBinding;
import app.premium.PremDialog;
import app.ratedialog.RateBottomDialog;
import app.ads2.AdManager;
import app.dialog.LanguageListSheet;

import Ja.Intrinsics;

import android.view.View;

import com.brinotix.utranslate.learning.PhrasesActivity;
import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.brinotix.utranslate.ui.fragments.ShowInterstitialCoroutine;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment;

import billing.BillingManager;

import paywall.PaywallAnalytics;
import paywall.PaywallEvent;

import va.Pair;

/**
 * One listener class serves several screens: action selects how target is cast, and a mismatched
 * pair throws ClassCastException.
 */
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
        // Action 0 is PhraseHolder, 1 PremDialog, 2 RateBottomDialog, 3 MenuFragment, 4
        // VoiceTranslatorFragment; any other value is ConversationFragment.
        switch (this.action) {
            case 0:
                final PhrasesActivity.PhraseHolder holder = (PhrasesActivity.PhraseHolder) obj;
                Intrinsics.f(holder, "this$0");
                // Toggle the phrase controls and update the expand icon
                PhraseItemBinding binding = holder.binding;
                View controls = binding.controls;
                Intrinsics.e(controls, "controls");
                // z is true when the controls are hidden now, so they become VISIBLE (0);
                // otherwise GONE (8).
                boolean z = !(controls.getVisibility() == 0);
                View controls2 = binding.controls;
                Intrinsics.e(controls2, "controls");
                controls.setVisibility((!z ? 8 : 0));
                // controls2 is the same view read after the change, so the icon shows the new
                // state.
                binding.expandIcon.setImageResource((controls2.getVisibility() == 0) ? 2131232382 : 2131232389);
                return;
            case 1:
                PremDialog premDialog = (PremDialog) obj;
                Intrinsics.f(premDialog, "this$0");
                // The ad counter reset and both analytics events happen before billing, so they
                // are recorded even when billingManager is null.
                AdManager.INSTANCE.setCount(1);
                PaywallAnalytics.track(PremDialog.paywallScreen, PaywallEvent.BUY);
                premDialog.analytics.a("prem_button", null);
                BillingManager billingManager = premDialog.billingManager;
                if (billingManager != null) {
                    billingManager.launchBillingFlow(premDialog.activity, premDialog.getViewModel().getProductId(), premDialog.getViewModel().getOfferToken());
                    return;
                }
                return;
            case 2:
                RateBottomDialog rateDialog = (RateBottomDialog) obj;
                Intrinsics.f(rateDialog, "this$0");
                rateDialog.onLikeClicked();
                return;
            case 3:
                final MenuFragment menuFragment = (MenuFragment) obj;
                Intrinsics.f(menuFragment, "this$0");
                menuFragment.getFirebaseAnalytics().a("menu_lang", null);
                // The language sheet is shown under the tag "changeLang".
                new LanguageListSheet().n0(menuFragment.Z().p(), "changeLang");
                menuFragment.getBinding().drawerLayout.c();
                return;
            case 4:
                final VoiceTranslatorFragment voiceFragment = (VoiceTranslatorFragment) obj;
                Intrinsics.f(voiceFragment, "this$0");
                // Sending is skipped entirely, with no analytics event, while lastText is empty.
                if (voiceFragment.lastText.length() > 0) {
                    voiceFragment.getFirebaseAnalytics().a("trans_send", null);
                    M1.m_2.j(M9.b_2.j(voiceFragment), null, null, new ShowInterstitialCoroutine(voiceFragment, null), 3);
                    return;
                }
                return;
            default:
                final ConversationFragment conversationFragment = (ConversationFragment) obj;
                Intrinsics.f(conversationFragment, "this$0");
                conversationFragment.getFirebaseAnalytics().a("conv_lang1", null);
                t2.m_2 destination = B0.g_2.r(conversationFragment).e();
                // Navigation runs only when e() is non-null and its F equals the listed id;
                // otherwise the tap is only logged.
                if (destination != null && destination.F == 2131362055) {
                    // The arguments pass lang 1 and fromChat true to the target screen.
                    B0.g_2.r(conversationFragment).h(2131361857, L1.b_2.a(new Pair<>("lang", 1), new Pair<>("fromChat", Boolean.TRUE)), null, null);
                    return;
                }
                return;
        }
    }
}
