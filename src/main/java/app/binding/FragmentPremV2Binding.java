/*
 * Bundles the paywall dialog's views: an image, a Lottie animation, priceText, secondaryText,
 * textView13 and extraView. There is no inflate or bind method. A caller finds the views itself
 * and passes them to the public constructor, and getRoot returns the ConstraintLayout given there.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the paywall dialog (layout fragment_prem_v2) that PremDialog uses.
 */
public final class FragmentPremV2Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final TextView priceText;
    public final TextView secondaryText;
    public final TextView textView13;
    public final View extraView;

    /**
     * Stores each argument as given, null included, since nothing here checks them.
     */
    public FragmentPremV2Binding(ConstraintLayout root, ImageView imageView, LottieAnimationView animationView, TextView priceText,
            TextView secondaryText, TextView textView13, View extraView) {
        this.root = root;
        this.imageView = imageView;
        this.animationView = animationView;
        this.priceText = priceText;
        this.secondaryText = secondaryText;
        this.textView13 = textView13;
        this.extraView = extraView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
