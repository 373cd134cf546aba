/*
 * Groups one payment plan's views under a LinearLayout root: a background image and the badge,
 * free days, price, subtitle and title texts. A caller supplies all the views to the public
 * constructor, and getRoot returns that root. No lookup or null check happens in this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of one paywall plan (layout paywall_option); PaywallPaymentOption binds them.
 */
public final class PaywallOptionBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backgroundImageView;
    public final TextView tvBadge;
    public final TextView tvDaysFree;
    public final TextView tvPrice;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * The five TextView parameters share one type, so passing them in a different order compiles
     * but puts, for example, the price into the title field.
     */
    public PaywallOptionBinding(LinearLayout root, ImageView backgroundImageView, TextView tvBadge, TextView tvDaysFree,
            TextView tvPrice, TextView tvSubtitle, TextView tvTitle) {
        this.root = root;
        this.backgroundImageView = backgroundImageView;
        this.tvBadge = tvBadge;
        this.tvDaysFree = tvDaysFree;
        this.tvPrice = tvPrice;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
