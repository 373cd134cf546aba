/*
 * Binds the seven views of fragment_level_of_english_result to a root the caller inflated: back
 * and premium icons, the level image and text, finish and restart controls and a banner holder.
 * bind builds the binding only when all seven exist; otherwise it throws and nothing is returned.
 */
package com.brinotix.utranslate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

/** Binding for fragment_level_of_english_result. */
public final class FragmentLevelOfEnglishResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView back;
    public final ImageView premiumButton;
    public final ImageView levelImage;
    public final TextView levelText;
    /**
     * finishButton and restartButton are typed TextView, so the views with these ids need only be
     * text views.
     */
    public final TextView finishButton;
    public final TextView restartButton;
    public final FrameLayout bannerHolder;

    private FragmentLevelOfEnglishResultBinding(ConstraintLayout rootView, ImageView back, ImageView premiumButton, ImageView levelImage, TextView levelText, TextView finishButton, TextView restartButton, FrameLayout bannerHolder) {
        this.rootView = rootView;
        this.back = back;
        this.premiumButton = premiumButton;
        this.levelImage = levelImage;
        this.levelText = levelText;
        this.finishButton = finishButton;
        this.restartButton = restartButton;
        this.bannerHolder = bannerHolder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order and search the descendants of rootView; a view of the wrong class
     * throws ClassCastException on assignment.
     */
    public static FragmentLevelOfEnglishResultBinding bind(View rootView) {
        ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
        ImageView premiumButton = ViewBindings.findChildViewById(rootView, R.id.premiumButton);
        ImageView levelImage = ViewBindings.findChildViewById(rootView, R.id.levelImage);
        TextView levelText = ViewBindings.findChildViewById(rootView, R.id.levelText);
        TextView finishButton = ViewBindings.findChildViewById(rootView, R.id.finishButton);
        TextView restartButton = ViewBindings.findChildViewById(rootView, R.id.restartButton);
        FrameLayout bannerHolder = ViewBindings.findChildViewById(rootView, R.id.bannerHolder);
        if (back != null && premiumButton != null && levelImage != null && levelText != null && finishButton != null && restartButton != null && bannerHolder != null) {
            return new FragmentLevelOfEnglishResultBinding((ConstraintLayout) rootView, back, premiumButton, levelImage, levelText, finishButton, restartButton, bannerHolder);
        }
        // Reached when any of the seven is missing; the message gives the layout name only.
        throw new NullPointerException("Missing required view in layout fragment_level_of_english_result");
    }
}
