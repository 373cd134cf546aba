/*
 * Stores a phrase_book_item row's root, icon and label exactly as passed in, with no lookup or
 * null check. getRoot returns the root typed as ConstraintLayout, so callers get the narrower type
 * without a cast.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for a phrase-book category row (layout phrase_book_item), built by DorbeNoAdapter. */
public final class DorbeNoItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView label;

    public DorbeNoItemBinding(ConstraintLayout rootView, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
