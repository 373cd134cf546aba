/*
 * Once the list of downloaded language models arrives, translates the stored input text offline
 * from the source language to the target language. Both language tags must appear in the list;
 * otherwise the offline_models_missing toast is shown. A tag the translation library cannot map to
 * its own code ends the call silently. Success and failure are routed to the voice translator
 * fragment through listeners on the main thread, and the translator is closed once the task
 * completes either way.
 */
package app.menu;

import android.os.SystemClock;
import android.widget.Toast;

import app.actions.SwitchAction;
import app.handlers.FragmentFailureListener;
import app.translate.ui.FunctionWrapper;
import app.translate.ui.LocaleChanger;
import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;

public final class TranslateOnLanguagesReady implements LocaleChanger.LanguageListener {
    public final String sourceLanguage;
    public final String targetLanguage;
    public final String inputText;
    public final VoiceTranslatorFragment fragment;

    public TranslateOnLanguagesReady(String sourceLanguage, String targetLanguage, String inputText, VoiceTranslatorFragment fragment) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.inputText = inputText;
        this.fragment = fragment;
    }

    @Override
    public final void onLanguagesLoaded(ArrayList list) {
        String[] elements = new String[]{this.sourceLanguage, this.targetLanguage};
        // Matching uses equals on the raw tags. For example, a list [en, es] with source en and
        // target fr fails and takes the toast branch. If the source equals the target, a single
        // list entry satisfies both.
        if (list.containsAll((Collection) Arrays.asList(elements))) {
            String sourceCode = TranslateLanguage.fromLanguageTag(this.sourceLanguage);
            // fromLanguageTag returns null for a tag the translation library does not support, and
            // the method then returns with no toast and no callback.
            if (sourceCode == null) {
                return;
            }

            String targetCode = TranslateLanguage.fromLanguageTag(this.targetLanguage);
            if (targetCode == null) {
                return;
            }

            TranslatorOptions remoteModel = new TranslatorOptions.Builder().setSourceLanguage(sourceCode).setTargetLanguage(targetCode).build();
            Translator translator = Translation.getClient(remoteModel);
            long timeMillis = System.currentTimeMillis();
            Date downloadDate = new Date(timeMillis);

            //on translate process start
            String input = this.inputText;
            // A null input throws here, before the translation is submitted.
            Objects.requireNonNull(input, "Input can't be null");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Task<String> pendingTask = translator.translate(input);

            //on translate process end
            SwitchAction action = new SwitchAction(3, this.fragment);
            FunctionWrapper resultListener = new FunctionWrapper(action);
            // All three listeners run on the main-thread executor, so the fragment's success and
            // failure handlers are called there.
            pendingTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultListener);
            pendingTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new FragmentFailureListener(this.fragment));
            // Closing in the completion listener releases the translator after both success and
            // failure, because completion fires in both cases.
            pendingTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> translator.close());
        } else {
            // getContext may return null when the fragment is detached.
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.offline_models_missing), Toast.LENGTH_SHORT).show();
        }
    }
}
