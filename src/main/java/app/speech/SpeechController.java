/*
 * Starts speech recognition in a chosen language once microphone access is handled. It holds the
 * state that the listener classes in this package share: a lazily created SpeechRecognizer, a
 * VoiceInputDialog and an optional resultsListener. startRecognition wraps its start steps in a
 * PermissionCallback and sets AdManager's skip count to 1. It then passes RECORD_AUDIO and that
 * callback to InvisibleActivity through static fields and launches that activity. The start steps
 * cancel any running session, reset the dialog's text, show the language name and call
 * startListening with a free-form recognition intent.
 */
package app.speech;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import app.ads2.AdManager;
import app.binding.VoiceInputBinding;
import app.dialog.VoiceInputDialog;

import com.brinotix.utranslate.utils.permission.core.activity.InvisibleActivity;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import callbacks.PermissionCallback;


import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.ArraysKt;

public final class SpeechController {
    public final Context context;
    public final VoiceInputDialog dialog;
    /**
     * Optional receiver for forwarded recognizer events and the final text; it may be null, and
     * every use checks for null first.
     */
    public SpeechResultsListener resultsListener;
    public final Lazy recognizerLazy;

    public SpeechController(Context context, FragmentActivity host) {
        this.context = context;
        // The recognizer is created with this.context on the first getRecognizer call, not here in
        // the constructor, and the Lazy returns that same instance on later calls.
        this.recognizerLazy = LazyKt.lazy(() -> SpeechRecognizer.createSpeechRecognizer(this.context));
        this.dialog = new VoiceInputDialog(context, host);
    }

    public final SpeechRecognizer getRecognizer() {
        return (SpeechRecognizer) this.recognizerLazy.getValue();
    }

    public final void startRecognition(final String languageCode) {
        // Runs once the microphone permission is granted.
        final class RecognitionStart extends Lambda implements Function0 {
            RecognitionStart() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SpeechController controller = SpeechController.this;
                SpeechRecognizer recognizer = controller.getRecognizer();
                if (recognizer != null) {
                    // Any earlier session is cancelled first so its callbacks don't land in the text
                    // cleared below.
                    recognizer.cancel();
                }
                VoiceInputDialog dialog = controller.dialog;
                try {
                    // Clears the accumulated text, the composing text and the replacing flag so a
                    // new session starts from empty text; SpeechListenerDelegate.onEndOfSpeech is
                    // what sets the flag back to true.
                    dialog.sourceText = "";
                    dialog.replacingSegment = false;
                    dialog.composingText = "";
                    ((VoiceInputBinding) dialog.getBinding()).recognizedTextView.setText(dialog.sourceText);
                } catch (Throwable e) {
                    // The failure is wrapped and discarded, not rethrown, so the language setup
                    // and startListening below still run.
                    ResultKt.createFailure(e);
                }
                dialog.detectedLanguage = languageCode;
                Locale locale = new Locale(languageCode);
                // Passing the locale itself gives the language's own name, e.g. "de" yields
                // "Deutsch" whatever the device language is.
                String displayLanguage = locale.getDisplayLanguage(locale);
                try {
                    dialog.hintText = displayLanguage;
                    ((VoiceInputBinding) dialog.getBinding()).languageTextView.setText(displayLanguage);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                // Asks the recognizer to wait for 10000 ms (10 s) of silence before treating input
                // as complete, and 3000 ms before treating it as possibly complete.
                intent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 10000);
                intent.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 3000);
                Locale languageLocale = new Locale(languageCode);
                Locale defaultLocale = Locale.getDefault();
                // The one-argument Locale constructor leaves the country empty, so the country
                // comes from the device default locale, or "US" if that has none; e.g. "fr" on a
                // device set to en_CA gives "fr-CA", and "fr-US" if the default has no country.
                String country = languageLocale.getCountry();
                if (country.length() == 0) {
                    country = defaultLocale.getCountry();
                }
                if (country.length() == 0) {
                    country = "US";
                }
                String languageTag = languageLocale.getLanguage() + "-" + country;
                intent.putExtra("android.speech.extra.LANGUAGE", languageTag);
                intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", languageTag);
                // Asks for partial results so onPartialResults can receive text before the final
                // result arrives.
                intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                try {
                    controller.getRecognizer().startListening(intent);
                } catch (Exception e) {
                    RecognitionListener resultsListener = controller.resultsListener;
                    if (resultsListener != null) {
                        // 7 is SpeechRecognizer.ERROR_NO_MATCH
                        resultsListener.onError(7);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        RecognitionStart recognitionStart = new RecognitionStart();
        AdManager.INSTANCE.setSkipCount(1);
        Context context = this.context;
        int i = Build.VERSION.SDK_INT;
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        // RECORD_AUDIO is not in this list, and neither version check below applies to it, so
        // isSpecialPermission ends up false and is passed on as pendingGranted.
        String[] strArr = {"android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.WRITE_SETTINGS", "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.REQUEST_INSTALL_PACKAGES", "android.permission.POST_NOTIFICATIONS", "android.permission.BODY_SENSORS_BACKGROUND"};
        boolean contains = ArraysKt.asList(strArr).contains("android.permission.RECORD_AUDIO");
        boolean isSpecialPermission = false;
        if ("android.permission.RECORD_AUDIO".equals("android.permission.ACCESS_BACKGROUND_LOCATION") && (i == 29 || (i == 30 && targetSdkVersion < 30))) {
            contains = false;
        }
        if (!"android.permission.RECORD_AUDIO".equals("android.permission.POST_NOTIFICATIONS") || i < 33 || targetSdkVersion < 33) {
            isSpecialPermission = contains;
        }
        PermissionCallback callback = new PermissionCallback(recognitionStart);
        // The request is made only while InvisibleActivity is not visible; otherwise this call
        // neither launches the activity nor hands over the start steps.
        if (!InvisibleActivity.isVisible) {
            // These static fields are set before startActivity, so they are already in place when
            // the activity starts.
            InvisibleActivity.pendingPermission = "android.permission.RECORD_AUDIO";
            InvisibleActivity.pendingGranted = isSpecialPermission;
            InvisibleActivity.callback = callback;
            context.startActivity(new Intent(context, InvisibleActivity.class));
        }
    }
}
