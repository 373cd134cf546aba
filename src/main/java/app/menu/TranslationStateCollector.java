/*
 * Collects TranslationState values for the voice screen. A failure only hides the progress bar. A
 * success hides it, starts an UpdateHistoryContinuation with the source text and the translation,
 * shows the translation, clears autoTranslateEnabled and starts a ShowTranslateContinuation. It
 * then counts one more action for InterstitialManager and shows an interstitial when
 * shouldShow(false) allows. Loading and Idle leave the screen as it is.
 */
package app.menu;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import app.interstitial.InterstitialManager;
import app.translation.TranslationState;
import app.translation.TranslationUiModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class TranslationStateCollector<T> implements FlowCollector {
    public final VoiceTranslatorFragment fragment;
    /**
     * The source text this collector was built for; it becomes the first string given to the
     * history update.
     */
    public  final String text;


    public TranslationStateCollector(VoiceTranslatorFragment voiceTranslatorFragment, String string) {
        this.fragment = voiceTranslatorFragment;
        this.text = string;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        TranslationState translationState = (TranslationState)object;
        boolean z = translationState instanceof TranslationState.TranslationFailure;
        VoiceTranslatorFragment voiceTranslatorFragment = this.fragment;
        if (z) {
            ProgressBar progressBar2 = voiceTranslatorFragment.getBinding().progressBar;
            // 4 is View.INVISIBLE, so the bar keeps its layout space.
            progressBar2.setVisibility(4);
        } else if (!Intrinsics.areEqual((Object)translationState, (Object)TranslationState.Loading.INSTANCE) && !Intrinsics.areEqual((Object)translationState, (Object)TranslationState.Idle.INSTANCE) && translationState instanceof TranslationState.TranslationSuccess) {
            ProgressBar progressBar = voiceTranslatorFragment.getBinding().progressBar;
            progressBar.setVisibility(4);
            TranslationUiModel translationUiModel = ((TranslationState.TranslationSuccess)translationState).model;
            String text = translationUiModel.text;

            androidx.lifecycle.y_2 lifecycleScope = M9.b_2.j(voiceTranslatorFragment);
            jc.b_2 dispatcher = cc.Q_2.b;

            M1.m_2.j(lifecycleScope, dispatcher, null, new UpdateHistoryContinuation(
                            voiceTranslatorFragment, this.text, text, null),
                    2);

            ProgressBar progressBar3 = voiceTranslatorFragment.getBinding().progressBar;
            progressBar3.setVisibility(4);
            TextView textView2 = voiceTranslatorFragment.getBinding().translatedText;
            textView2.setText(text);

            // The flag is cleared by the first success that finds it set; later successes leave it
            // false.
            if (voiceTranslatorFragment.autoTranslateEnabled) {
                voiceTranslatorFragment.autoTranslateEnabled = false;

            }
            M1.m_2.j(M9.b_2.j(voiceTranslatorFragment), dispatcher, null, new ShowTranslateContinuation(
                            voiceTranslatorFragment, null),
                    2);

            InterstitialManager.Companion.getClass();
            // The counter grows on every success, before shouldShow decides.
            InterstitialManager.actionCount++;
            if (InterstitialManager.shouldShow(false)) {
                InterstitialManager.show(voiceTranslatorFragment.Z(), false, true);
            }
        }
        return Unit.INSTANCE;
    }
}
