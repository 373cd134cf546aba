/*
 * Holds the views of the study-by-cards screen: a back button, three CardView choices and a holder
 * frame. bind is the sole factory. It looks up all five ids beneath an inflated root, and only if
 * every lookup succeeds does it call the private constructor, so callers never see a binding with
 * null fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

/** Binding for fragment_study_by_cards: the three card kinds and a native ad slot. */
public final class FragmentStudyByCardsBinding implements ViewBinding {
    /**
     * The inflated root, exposed through getRoot as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final FrameLayout nativeHolder;

    private FragmentStudyByCardsBinding(ConstraintLayout rootView, ImageView backButton, CardView firstCard, CardView secondCard, CardView thirdCard, FrameLayout nativeHolder) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.nativeHolder = nativeHolder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Example: if the layout lacked thirdCard, all five lookups would still run. The combined
     * check would then fail on thirdCard being null, and the call would throw a
     * NullPointerException naming the layout, not the missing id.
     */
    public static FragmentStudyByCardsBinding bind(View rootView) {
        ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
        CardView firstCard = ViewBindings.findChildViewById(rootView, R.id.firstCard);
        CardView secondCard = ViewBindings.findChildViewById(rootView, R.id.secondCard);
        CardView thirdCard = ViewBindings.findChildViewById(rootView, R.id.thirdCard);
        FrameLayout nativeHolder = ViewBindings.findChildViewById(rootView, R.id.nativeHolder);
        if (backButton != null && firstCard != null && secondCard != null && thirdCard != null && nativeHolder != null) {
            // Assumes the root view is a ConstraintLayout; another type throws ClassCastException.
            return new FragmentStudyByCardsBinding((ConstraintLayout) rootView, backButton, firstCard, secondCard, thirdCard, nativeHolder);
        }
        throw new NullPointerException("Missing required view in layout fragment_study_by_cards");
    }
}
