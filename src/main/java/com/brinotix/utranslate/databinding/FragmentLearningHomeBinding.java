/*
 * Gives typed access to the back icon, premium icon and list of fragment_learning_home. It offers
 * only bind, which works on a root view the caller has already inflated. The constructor is
 * private, so bind is the only way to get a binding.
 */
package com.brinotix.utranslate.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

/** Binding for fragment_learning_home: back, premium icon and the list of learning items. */
public final class FragmentLearningHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView back;
    public final ImageView premiumIcon;
    public final RecyclerView recyclerView;

    private FragmentLearningHomeBinding(ConstraintLayout rootView, ImageView back, ImageView premiumIcon, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.back = back;
        this.premiumIcon = premiumIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each id under rootView and throws NullPointerException naming the layout if any is
     * missing. The cast throws ClassCastException when the root is not a ConstraintLayout.
     */
    public static FragmentLearningHomeBinding bind(View rootView) {
        ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
        ImageView premiumIcon = ViewBindings.findChildViewById(rootView, R.id.premiumIcon);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (back != null && premiumIcon != null && recyclerView != null) {
            return new FragmentLearningHomeBinding((ConstraintLayout) rootView, back, premiumIcon, recyclerView);
        }
        throw new NullPointerException("Missing required view in layout fragment_learning_home");
    }
}
