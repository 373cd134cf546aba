/*
 * Binds the back icon, premium button and start button of fragment_level_of_english_preview to a
 * root the caller inflated. bind, the only public entry, returns a binding only when all three are
 * found.
 */
package com.brinotix.utranslate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

/** Binding for fragment_level_of_english_preview. */
public final class FragmentLevelOfEnglishPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView back;
    public final ImageView premiumButton;
    /**
     * Typed as TextView, so the view with id startButton must be a TextView or a subclass of it.
     */
    public final TextView startButton;

    private FragmentLevelOfEnglishPreviewBinding(ConstraintLayout rootView, ImageView back, ImageView premiumButton, TextView startButton) {
        this.rootView = rootView;
        this.back = back;
        this.premiumButton = premiumButton;
        this.startButton = startButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLevelOfEnglishPreviewBinding bind(View rootView) {
        ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
        ImageView premiumButton = ViewBindings.findChildViewById(rootView, R.id.premiumButton);
        TextView startButton = ViewBindings.findChildViewById(rootView, R.id.startButton);
        // Any absent view fails the whole bind; a binding with some fields missing is never
        // returned.
        if (back != null && premiumButton != null && startButton != null) {
            return new FragmentLevelOfEnglishPreviewBinding((ConstraintLayout) rootView, back, premiumButton, startButton);
        }
        throw new NullPointerException("Missing required view in layout fragment_level_of_english_preview");
    }
}
