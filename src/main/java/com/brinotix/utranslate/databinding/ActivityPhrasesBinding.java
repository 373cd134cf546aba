/*
 * Holds typed references to four views of the activity_phrases layout plus its root. There is no
 * inflate or bind here, so whoever builds it must find the views first.
 */
package com.brinotix.utranslate.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for activity_phrases, built by PhrasesActivity itself. */
public final class ActivityPhrasesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View guideline3;
    public final ImageView backButton;
    public final ImageView toggleButton;
    public final RecyclerView recyclerView;

    /**
     * Argument order differs from field order: the root comes fourth, after guideline3, backButton
     * and toggleButton.
     */
    public ActivityPhrasesBinding(View guideline3, ImageView backButton, ImageView toggleButton, ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.guideline3 = guideline3;
        this.backButton = backButton;
        this.toggleButton = toggleButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
