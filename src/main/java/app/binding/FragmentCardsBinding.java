/*
 * Holds typed references to the views of the card pager screen so callers skip repeated id
 * lookups. The only way in is bind, which resolves all seven child views under an already inflated
 * root and builds the object through the private constructor. getRoot hands back that root to
 * serve as the fragment's view. A binding is either complete or never made.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

/** Binding for fragment_cards: one category of word cards in a pager. */
public final class FragmentCardsBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot already narrowed to ConstraintLayout so callers need
     * no cast.
     */
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ImageView premiumButton;
    public final TextView title;
    public final ViewPager2 pager;
    public final TextView practiceButton;
    public final TextView shuffleButton;
    public final FrameLayout nativeHolder;

    private FragmentCardsBinding(ConstraintLayout rootView, ImageView backButton, ImageView premiumButton, TextView title, ViewPager2 pager, TextView practiceButton, TextView shuffleButton, FrameLayout nativeHolder) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.premiumButton = premiumButton;
        this.title = title;
        this.pager = pager;
        this.practiceButton = practiceButton;
        this.shuffleButton = shuffleButton;
        this.nativeHolder = nativeHolder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Runs all seven lookups first and checks them together afterwards. One missing view therefore
     * fails the whole bind with a NullPointerException naming the layout, rather than leaving a
     * partly filled binding.
     */
    public static FragmentCardsBinding bind(View rootView) {
        ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
        ImageView premiumButton = ViewBindings.findChildViewById(rootView, R.id.premiumButton);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
        TextView practiceButton = ViewBindings.findChildViewById(rootView, R.id.practiceButton);
        TextView shuffleButton = ViewBindings.findChildViewById(rootView, R.id.shuffleButton);
        FrameLayout nativeHolder = ViewBindings.findChildViewById(rootView, R.id.nativeHolder);
        if (backButton != null && premiumButton != null && title != null && pager != null && practiceButton != null && shuffleButton != null && nativeHolder != null) {
            // The cast assumes the layout's root is a ConstraintLayout; any other root type ends
            // in a ClassCastException here.
            return new FragmentCardsBinding((ConstraintLayout) rootView, backButton, premiumButton, title, pager, practiceButton, shuffleButton, nativeHolder);
        }
        throw new NullPointerException("Missing required view in layout fragment_cards");
    }
}
