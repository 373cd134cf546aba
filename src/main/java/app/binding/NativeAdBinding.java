/*
 * Holds final references to thirty-four views plus a ConstraintLayout root, so callers can reach
 * each text, image, frame, divider, progress and input view directly instead of looking it up.
 * getRoot exposes only the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NativeAdBinding implements ViewBinding {

    /**
     * Returned by getRoot; ViewBinding callers treat it as the outermost view of the binding.
     */
    public final ConstraintLayout root;
    public final ImageView adBadge;
    public final ImageView adChoicesImage;
    public final ImageView adIcon;
    public final TextView bodyText;
    public final ImageView closeImage;
    public final TextView headlineText;
    public final ImageView previewImage;
    public final FrameLayout mediaFrameTwo;
    public final FrameLayout bannerFrame;
    public final View dividerSix;
    public final TextView storeText;
    public final ProgressBar progressBar;
    public final FrameLayout mediaFrame;
    public final CardView cardView;
    public final View dividerFive;
    /**
     * CircleImageView draws its image clipped to a circle; these fields are otherwise handled like
     * the ImageView fields.
     */
    public final CircleImageView avatarImage;
    public final TextView titleText;
    public final ImageView badgeImage;
    public final FrameLayout bannerFrameTwo;
    public final ImageView ratingImage;
    public final View dividerOne;
    public final CircleImageView bannerAvatar;
    public final View dividerThree;
    public final AppCompatEditText inputField;
    public final CircleImageView avatarImageTwo;
    public final ImageView inputIcon;
    public final View dividerFour;
    public final TextView callToActionText;
    public final CircleImageView bannerAvatarTwo;
    public final ImageView coverImage;
    /**
     * MotionLayout is the ConstraintLayout subclass that animates between constraint sets; here it
     * is stored like any other child view.
     */
    public final MotionLayout motionLayout;
    public final ImageView starImage;
    public final TextView priceText;
    public final View dividerTwo;

    /**
     * The parameters follow a different order from the field declarations, and many neighbours
     * share a type (ImageView, TextView, FrameLayout, CircleImageView, View). Swapping two of the
     * same type still compiles and silently binds the wrong view, so callers must match this exact
     * order.
     */
    public NativeAdBinding(ConstraintLayout root, ImageView previewImage, ImageView coverImage, CardView cardView, ImageView badgeImage, MotionLayout motionLayout, ImageView inputIcon, FrameLayout mediaFrame, CircleImageView avatarImage, FrameLayout mediaFrameTwo, CircleImageView avatarImageTwo, TextView titleText, ImageView closeImage, AppCompatEditText inputField, ProgressBar progressBar, ImageView starImage, ImageView ratingImage, FrameLayout bannerFrame, CircleImageView bannerAvatar, FrameLayout bannerFrameTwo, CircleImageView bannerAvatarTwo, TextView bodyText, View dividerOne, View dividerTwo, ImageView adIcon, ImageView adBadge, TextView headlineText, TextView priceText, TextView storeText, View dividerThree, TextView callToActionText, View dividerFour, View dividerFive, View dividerSix, ImageView adChoicesImage) {
        // Each field is assigned once here and is final, so the binding never points at a
        // different view after construction.
        this.root = root;
        this.previewImage = previewImage;
        this.coverImage = coverImage;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.motionLayout = motionLayout;
        this.inputIcon = inputIcon;
        this.mediaFrame = mediaFrame;
        this.avatarImage = avatarImage;
        this.mediaFrameTwo = mediaFrameTwo;
        this.avatarImageTwo = avatarImageTwo;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.starImage = starImage;
        this.ratingImage = ratingImage;
        this.bannerFrame = bannerFrame;
        this.bannerAvatar = bannerAvatar;
        this.bannerFrameTwo = bannerFrameTwo;
        this.bannerAvatarTwo = bannerAvatarTwo;
        this.bodyText = bodyText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.adIcon = adIcon;
        this.adBadge = adBadge;
        this.headlineText = headlineText;
        this.priceText = priceText;
        this.storeText = storeText;
        this.dividerThree = dividerThree;
        this.callToActionText = callToActionText;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.adChoicesImage = adChoicesImage;
    }

    /**
     * Returns the root passed to the constructor; nothing here checks it for null.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
