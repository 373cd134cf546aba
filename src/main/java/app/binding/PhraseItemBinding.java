/*
 * Keeps one phrase row's views as fields: the root, a nested controls layout, the copy, favourite,
 * action and speak buttons, two flag images and the two texts. The adapter passes them to the
 * public constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for a phrase row (layout item_phrase), built by PhrasesAdapter: the phrase, its translation, both flags and the speak, copy, share and expand buttons. */
public final class PhraseItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView copyButton;
    public final ImageView favButton;
    /**
     * A second ConstraintLayout inside the row, held separately from rootView, so callers can
     * change it without touching the root.
     */
    public final ConstraintLayout controls;
    public final ImageView actionButton;
    public final ImageView firstLangFlagTopImage;
    public final ImageView speakButton;
    public final ImageView secondLangFlagTopImage;
    public final TextView textView;
    public final TextView translationView;

    /**
     * Arguments follow the field order. The many ImageView parameters share one type, so a swapped
     * pair compiles but binds the wrong buttons.
     */
    public PhraseItemBinding(ConstraintLayout rootView, ImageView copyButton, ImageView favButton, ConstraintLayout controls, ImageView actionButton, ImageView firstLangFlagTopImage, ImageView speakButton, ImageView secondLangFlagTopImage, TextView textView, TextView translationView) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.favButton = favButton;
        this.controls = controls;
        this.actionButton = actionButton;
        this.firstLangFlagTopImage = firstLangFlagTopImage;
        this.speakButton = speakButton;
        this.secondLangFlagTopImage = secondLangFlagTopImage;
        this.textView = textView;
        this.translationView = translationView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
