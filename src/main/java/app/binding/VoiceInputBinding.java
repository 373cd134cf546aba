package app.binding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_voice_input, filled by VoiceInputBindingInflater. The voice input dialog: the recognised text, the language, the button and the banner slot.
 */
public final class VoiceInputBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.FrameLayout bannerAd;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final com.brinotix.utranslate.view.EllipsizingTextView recognizedTextView;
    public final android.widget.TextView languageTextView;

    public VoiceInputBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.FrameLayout bannerAd, androidx.appcompat.widget.AppCompatButton actionButton, com.brinotix.utranslate.view.EllipsizingTextView recognizedTextView, android.widget.TextView languageTextView) {
        this.root = root;
        this.bannerAd = bannerAd;
        this.actionButton = actionButton;
        this.recognizedTextView = recognizedTextView;
        this.languageTextView = languageTextView;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
