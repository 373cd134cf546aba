/*
 * Gathers the views of the onboarding paywall page into public fields: two payment option views
 * plus the buy, restore and close controls. inflate creates the layout from its resource and fills
 * every field in one constructor call. The public constructor also lets a caller assemble the
 * binding from views it already holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.view.PaywallPaymentOption;

/**
 * Views of the onboarding paywall step: the two plans, buy, restore and close.
 */
public final class FragmentOnboardingPremiumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PaywallPaymentOption weekPrice;
    public final PaywallPaymentOption foreverPrice;
    public final TextView buyButton;
    public final TextView restoreButton;
    public final ImageView closeButton;

    public FragmentOnboardingPremiumBinding(ConstraintLayout root, PaywallPaymentOption weekPrice, PaywallPaymentOption foreverPrice,
            TextView buyButton, TextView restoreButton, ImageView closeButton) {
        this.root = root;
        this.weekPrice = weekPrice;
        this.foreverPrice = foreverPrice;
        this.buyButton = buyButton;
        this.restoreButton = restoreButton;
        this.closeButton = closeButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * attachToParent goes straight to the inflater, and each id is fetched with findViewById
     * without a null check. A view the layout lacks therefore leaves its field null instead of
     * failing here.
     */
    public static FragmentOnboardingPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_onboarding_premium, parent, attachToParent);
        return new FragmentOnboardingPremiumBinding((ConstraintLayout) view, view.findViewById(R.id.week_price),
                view.findViewById(R.id.forever_price), view.findViewById(R.id.onboarding_buy),
                view.findViewById(R.id.onboarding_restore), view.findViewById(R.id.onboarding_close));
    }
}
