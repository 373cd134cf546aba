/*
 * Extends RecognitionListener with onResult, which receives the final recognized text as a string.
 */
package app.speech;

import android.speech.RecognitionListener;

public interface SpeechResultsListener extends RecognitionListener {
    void onResult(String text);
}
