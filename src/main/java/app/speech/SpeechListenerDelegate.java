/*
 * Receives SpeechRecognizer callbacks, logs each one under a single tag, and forwards all but
 * onResults to the controller's resultsListener when one is set. Some callbacks also drive the
 * controller's VoiceInputDialog. Readiness shows the dialog, and end of speech sets its
 * replacingSegment flag. For partial results, the top entry is language-checked with ML Kit before
 * a TextAppendAction runs. For final results, the dialog's sourceText goes to onResult and the
 * dialog is dismissed.
 */
package app.speech;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentifier;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.Log;

import app.dialog.LanguageMatchAction;
import app.dialog.TextAppendAction;
import app.dialog.VoiceInputDialog;


import java.util.ArrayList;


import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

public final class SpeechListenerDelegate implements RecognitionListener {
    public final SpeechController controller;

    public SpeechListenerDelegate(SpeechController controller) {
        this.controller = controller;
    }

    @Override // android.speech.RecognitionListener
    public void onReadyForSpeech(Bundle bundle) {
        Log.d("checkSpeechLogs", "onReadyForSpeech");
        RecognitionListener resultsListener = this.controller.resultsListener;
        if (resultsListener != null) {
            resultsListener.onReadyForSpeech(bundle);
        }
        // The dialog is shown after forwarding, so it appears only once the recognizer reports it
        // is ready, not when startRecognition is called.
        this.controller.dialog.show();
    }

    @Override // android.speech.RecognitionListener
    public void onBeginningOfSpeech() {
        Log.d("checkSpeechLogs", "onBeginningOfSpeech");
        RecognitionListener resultsListener = this.controller.resultsListener;
        if (resultsListener != null) {
            resultsListener.onBeginningOfSpeech();
        }
    }

    @Override // android.speech.RecognitionListener
    public void onRmsChanged(float f) {
        Log.d("checkSpeechLogs", "onRmsChanged");
        RecognitionListener resultsListener = this.controller.resultsListener;
        if (resultsListener != null) {
            resultsListener.onRmsChanged(f);
        }
    }

    @Override // android.speech.RecognitionListener
    public void onBufferReceived(byte[] bArr) {
        Log.d("checkSpeechLogs", "onBufferReceived");
        RecognitionListener resultsListener = this.controller.resultsListener;
        if (resultsListener != null) {
            resultsListener.onBufferReceived(bArr);
        }
    }

    @Override // android.speech.RecognitionListener
    public void onEndOfSpeech() {
        Log.d("checkSpeechLogs", "onEndOfSpeech");
        RecognitionListener resultsListener = this.controller.resultsListener;
        if (resultsListener != null) {
            resultsListener.onEndOfSpeech();
        }
        // Set to true at each end of speech; startRecognition sets it back to false when a new
        // session begins.
        this.controller.dialog.replacingSegment = true;
    }

    @Override // android.speech.RecognitionListener
    public void onError(int i) {
        Log.d("checkSpeechLogs", "onError");
        RecognitionListener resultsListener = this.controller.resultsListener;
        if (resultsListener != null) {
            resultsListener.onError(i);
        }
    }

    @Override // android.speech.RecognitionListener
    public void onPartialResults(Bundle bundle) {
        ArrayList<String> arrayList;
        Log.d("checkSpeechLogs", "onPartialResults");
        // Only the first entry of "results_recognition" is used; a null bundle, a missing list or
        // an empty list all leave text null and skip the dialog work, but the bundle is still
        // forwarded below.
        String text = null;
        if (bundle != null) {
            arrayList = bundle.getStringArrayList("results_recognition");
        } else {
            arrayList = null;
        }
        VoiceInputDialog dialog = this.controller.dialog;
        if (arrayList != null) {
            text = (String) CollectionsKt.getOrNull(arrayList, 0);
        }
        if (text != null) {
            try {
                // Empty partial text is skipped, so it never starts language identification.
                if (text.length() != 0) {
                    TextAppendAction appendAction = new TextAppendAction(dialog, text);
                    // The language identifier is created on first use.
                    if (dialog.languageIdentifier == null) {
                        dialog.languageIdentifier = LanguageIdentification.getClient();
                    }
                    LanguageIdentifier identifier = dialog.languageIdentifier;
                    if (identifier != null) {
                        // identifyLanguage completes asynchronously; on success the identified
                        // code goes to a LanguageMatchAction built around appendAction, and on
                        // failure appendAction runs directly with true.
                        Task<String> task = identifier.identifyLanguage(text);
                        if (task != null) {
                            LanguageMatchAction matchAction = new LanguageMatchAction(appendAction, dialog);
                            task.addOnSuccessListener(matchAction::invoke);
                            task.addOnFailureListener(failure -> appendAction.invoke(Boolean.TRUE));
                        }
                    }
                }
            } catch (Throwable e) {
                // Exceptions from building the actions or starting identification are wrapped and
                // discarded, so the forwarding below still happens.
                ResultKt.createFailure(e);
            }
        }
        // Forwarding happens whether or not the text was used, and it can run before
        // identification finishes.
        RecognitionListener resultsListener = this.controller.resultsListener;
        if (resultsListener != null) {
            resultsListener.onPartialResults(bundle);
        }
    }

    @Override // android.speech.RecognitionListener
    public void onEvent(int i, Bundle bundle) {
        Log.d("checkSpeechLogs", "onEvent");
        RecognitionListener resultsListener = this.controller.resultsListener;
        if (resultsListener != null) {
            resultsListener.onEvent(i, bundle);
        }
    }

    @Override // android.speech.RecognitionListener
    public void onResults(Bundle bundle) {
        Log.d("checkSpeechLogs", "onResults");
        SpeechResultsListener resultsListener = this.controller.resultsListener;
        if (resultsListener != null) {
            // The final text comes from dialog.sourceText; this method never reads the bundle.
            resultsListener.onResult(this.controller.dialog.sourceText);
        }
        // The dialog is dismissed after onResult, so the listener has the text before the dialog
        // closes.
        this.controller.dialog.dismiss();
    }
}
