/*
 * Stops the SpeechRecognizer of the given SpeechController whenever a dialog it listens to is
 * dismissed; getRecognizer creates the recognizer first if it does not exist yet.
 */
package app.speech;

import android.content.DialogInterface;

public final class SpeechDismissListener implements DialogInterface.OnDismissListener {
    public final SpeechController controller;

    public SpeechDismissListener(SpeechController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SpeechController controller = this.controller;
        controller.getRecognizer().stopListening();
    }
}
