/*
 * Runs one of five click actions, picked by kind. The target is held under the common type
 * View.OnCreateContextMenuListener, and each case casts it to its own activity, fragment or dialog
 * class. Kind 0 shows the premium screen with the LEARNING option. Kind 1 shows an interstitial
 * and passes a result callback built on the fragment. Kinds 2 and 3 dismiss a dialog. Any other
 * kind spins the swap button and swaps the languages.
 */
package app.dorbeno;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.brinotix.utranslate.App;
import com.brinotix.utranslate.learning.PhrasesActivity;
import com.brinotix.utranslate.learning.content.level_of_english.LevelPreviewFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import app.premium.PremDialog;
import app.premium.DialogSale;
import app.ratedialog.RateDialog;
import app.ui.listeners.LevelPreviewResultLambda;
import app.ads2.AdManager;

import app.premium.PremiumOption;

public final class DialogClickListener implements View.OnClickListener {

    // Selects which of the bound click actions runs.
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    /**
     * Unlike ActionClickListener, this constructor takes the target first and the kind second.
     */
    public DialogClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (this.kind) {
            case 0:
                int i = PhrasesActivity.initialIndex;
                PhrasesActivity activity = (PhrasesActivity) onCreateContextMenuListener;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // When App.showAds is true, kind 0 does nothing on click.
                if (!App.showAds) {
                    PremiumOption currentOption = PremDialog.paywallScreen;
                    PremDialog.Companion.showPrem(activity, PremiumOption.LEARNING);
                    return;
                }
                return;
            case 1:
                LevelPreviewFragment previewFragment = (LevelPreviewFragment) onCreateContextMenuListener;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                AdManager adManager = AdManager.INSTANCE;
                // Work after the interstitial goes through LevelPreviewResultLambda, which
                // AdManager gets as the callback for this placement name.
                AdManager.showInterstitial(previewFragment.requireActivity(), "Translator2_InterLevelenglishpreviewnext_1682060944676", new LevelPreviewResultLambda(previewFragment));
                return;
            case 2:
                DialogSale saleDialog = (DialogSale) onCreateContextMenuListener;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saleDialog, "this$0");
                saleDialog.dismiss();
                return;
            case 3:
                RateDialog rateDialog = (RateDialog) onCreateContextMenuListener;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.dismiss();
                return;
            default:
                VoiceTranslatorFragment voiceFragment = (VoiceTranslatorFragment) onCreateContextMenuListener;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voiceFragment, "this$0");
                // The new angle is the current rotation plus 360 rather than a fixed angle, so
                // each click gives a full turn. For example, from 360 it animates to 720 over 250
                // ms, easing in and out.
                voiceFragment.getBinding().swapLangButton.animate().rotation(voiceFragment.getBinding().swapLangButton.getRotation() + 360.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(250L).start();
                // The language swap runs right after the animation starts and does not wait for it
                // to finish.
                voiceFragment.getLanguageRepository().change();
                return;
        }
    }
}
