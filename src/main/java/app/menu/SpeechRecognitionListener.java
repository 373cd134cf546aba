/*
 * Speech listener for the voice screen that acts only on onResult: a non-null recognised string is
 * written into inputText and then handed to startTranslation. Every other recognition callback,
 * including the Bundle-based onResults, is empty.
 */
package app.menu;

import android.os.Bundle;
import android.widget.TextView;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import app.speech.SpeechResultsListener;

public final class SpeechRecognitionListener implements SpeechResultsListener {
    public final VoiceTranslatorFragment fragment;

    public SpeechRecognitionListener(VoiceTranslatorFragment voiceTranslatorFragment) {
        this.fragment = voiceTranslatorFragment;
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] byArray) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(int n) {
    }

    @Override
    public final void onEvent(int n, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
    }

    @Override
    public final void onResults(Bundle bundle) {
    }

    @Override
    public final void onRmsChanged(float f) {
    }

    @Override
    public final void onResult(String string) {
        // A null result is dropped, leaving the input and any running translation unchanged.
        if (string != null) {
            VoiceTranslatorFragment voiceTranslatorFragment = this.fragment;
            TextView textView = voiceTranslatorFragment.getBinding().inputText;
            // The text is shown first, so the input shows the same string that startTranslation
            // receives.
            textView.setText((CharSequence)string);
            voiceTranslatorFragment.startTranslation(string);
        }
    }
}
