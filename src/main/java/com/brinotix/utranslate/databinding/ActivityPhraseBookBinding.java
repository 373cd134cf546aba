/*
 * Holds typed references to the views of the activity_phrase_book layout, so callers need no id
 * lookups. inflate builds the layout and hands its root to bind. bind finds each of the nine child
 * views by id and builds the binding only if every one is present. The binding keeps no state
 * beyond these final references.
 */
package com.brinotix.utranslate.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

/** Binding for activity_phrase_book: the premium icon (backButton), back (speakButton), the two language flags, the swap button and the category list. */
public final class ActivityPhraseBookBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot; bind assumes it is a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ImageView speakButton;
    public final ImageView multiActionButton;
    public final ImageView actionButton;
    public final CardView extraButton;
    public final ImageView refreshButton;
    public final CardView headerCard;
    public final CardView bannerCard;
    public final RecyclerView recyclerView;

    private ActivityPhraseBookBinding(ConstraintLayout rootView, ImageView backButton, ImageView speakButton, ImageView multiActionButton, ImageView actionButton, CardView extraButton, ImageView refreshButton, CardView headerCard, CardView bannerCard, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.speakButton = speakButton;
        this.multiActionButton = multiActionButton;
        this.actionButton = actionButton;
        this.extraButton = extraButton;
        this.refreshButton = refreshButton;
        this.headerCard = headerCard;
        this.bannerCard = bannerCard;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root comes back detached and the
     * layout_ attributes on it are dropped.
     */
    public static ActivityPhraseBookBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_phrase_book, null, false));
    }

    /**
     * Each field is filled from the view whose id has the same name, searched among the
     * descendants of rootView.
     */
    public static ActivityPhraseBookBinding bind(View rootView) {
        ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
        ImageView speakButton = ViewBindings.findChildViewById(rootView, R.id.speakButton);
        ImageView multiActionButton = ViewBindings.findChildViewById(rootView, R.id.multiActionButton);
        ImageView actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
        CardView extraButton = ViewBindings.findChildViewById(rootView, R.id.extraButton);
        ImageView refreshButton = ViewBindings.findChildViewById(rootView, R.id.refreshButton);
        CardView headerCard = ViewBindings.findChildViewById(rootView, R.id.headerCard);
        CardView bannerCard = ViewBindings.findChildViewById(rootView, R.id.bannerCard);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        // All nine lookups must succeed; a single missing id means the layout does not match this
        // binding.
        if (backButton != null && speakButton != null && multiActionButton != null && actionButton != null && extraButton != null && refreshButton != null && headerCard != null && bannerCard != null && recyclerView != null) {
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ActivityPhraseBookBinding((ConstraintLayout) rootView, backButton, speakButton, multiActionButton, actionButton, extraButton, refreshButton, headerCard, bannerCard, recyclerView);
        }
        // Thrown when any required view is absent; the message names the layout but not which id
        // failed.
        throw new NullPointerException("Missing required view in layout activity_phrase_book");
    }
}
