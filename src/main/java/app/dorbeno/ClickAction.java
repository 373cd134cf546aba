/*
 * Runs one of six click handlers, chosen by an action code fixed at construction, against the
 * stored target cast to the class that handler expects. The creator must pair code and target
 * correctly, since a mismatch fails with a ClassCastException only when the view is clicked.
 * Depending on the code, a click logs analytics and closes the phrases screen, opens the premium
 * dialog, starts a purchase, runs an ad-initialising task, speaks translated text, or swaps
 * conversation languages.
 */
package app.dorbeno;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

import base.BaseBindingFragment;

import app.premium.DialogSale;
import app.premium.PremDialog;
import app.ads2.AdManager;

import com.brinotix.utranslate.App;
import com.brinotix.utranslate.learning.PhrasesActivity;
import com.brinotix.utranslate.ui.fragments.InitAdsCoroutine;
import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.premium.PremiumOption;

import billing.BillingManager;

import app.analytics.EventLogger;

public final class ClickAction implements View.OnClickListener {
    /**
     * Codes 0 to 4 each have their own case; any other value, such as 5 or -1, reaches the
     * conversation swap in default.
     */
    public final int action;
    /**
     * Stored under this shared listener type so activities, fragments and dialogs fit one field;
     * each case casts it back to its own class.
     */
    public final View.OnCreateContextMenuListener target;

    public ClickAction(View.OnCreateContextMenuListener target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                final PhrasesActivity activity = (PhrasesActivity) obj;
                int initialIndex = PhrasesActivity.initialIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EventLogger.logEvent(activity, "phrases_back_icon");
                FirebaseAnalytics.getInstance(activity).logEvent("phrase_back", null);
                activity.finish();
                return;
            case 1:
                BaseBindingFragment fragment = (BaseBindingFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The premium dialog with the learning option opens only while App.showAds is
                // false; when it is true the click does nothing.
                if (!App.showAds) {
                    PremDialog.Companion.showPrem((androidx.appcompat.app.AppCompatActivity) fragment.requireActivity(), PremiumOption.LEARNING);
                    return;
                }
                return;
            case 2:
                final DialogSale dialog = (DialogSale) obj;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The ad counter is set to 1 before the null check, so it changes even when no
                // billing manager exists and no purchase starts.
                AdManager.INSTANCE.setCount(1);
                BillingManager billingManager = dialog.billingManager;
                if (billingManager != null) {
                    billingManager.launchBillingFlow(dialog.hostActivity, dialog.getViewModel().getProductId(), dialog.getViewModel().getOfferToken());
                    return;
                }
                return;
            case 3:
                final MenuFragment menuFragment = (MenuFragment) obj;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                menuFragment.getFirebaseAnalytics().logEvent("main_prem", null);
                new InitAdsCoroutine(menuFragment).run();
                return;
            case 4:
                final VoiceTranslatorFragment voiceFragment = (VoiceTranslatorFragment) obj;
                Intrinsics.checkNotNullParameter(voiceFragment, "this$0");
                voiceFragment.getTtsManager().speakOrStop(voiceFragment.getBinding().text3.getText().toString());
                voiceFragment.getFirebaseAnalytics().logEvent("trans_speak", null);
                return;
            default:
                final ConversationFragment conversationFragment = (ConversationFragment) obj;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                conversationFragment.getViewModel().swapLanguages();
                // Spin the swap button one full turn
                conversationFragment.getBinding().swapButton.animate().rotation(conversationFragment.getBinding().swapButton.getRotation() + 360.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(250L).start();
                return;
        }
    }
}
