/*
 * Stores the sale dialog's views exactly as passed to the constructor, with no lookup or null
 * check, so the caller that builds it decides which view goes in each field. getRoot returns root,
 * typed as View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the sale dialog (layout dialog_sale) that DialogSale uses.
 */
public final class DialogSaleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final TextView dialogSaleBuy;
    public final ImageView iconImage;
    public final TextView payOnceText;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final View backgroundView;

    /**
     * Several parameters share the type TextView (dialogSaleBuy, payOnceText and textView4 to
     * textView7), so arguments passed in the wrong order still compile and put views in the wrong
     * fields.
     */
    public DialogSaleBinding(ConstraintLayout root, ImageView closeButton, TextView dialogSaleBuy, ImageView iconImage,
            TextView payOnceText, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            View backgroundView) {
        this.root = root;
        this.closeButton = closeButton;
        this.dialogSaleBuy = dialogSaleBuy;
        this.iconImage = iconImage;
        this.payOnceText = payOnceText;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.backgroundView = backgroundView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
