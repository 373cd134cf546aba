/*
 * Carries the views of one history row: two flag frames with their round images, the two texts,
 * the copy, share, delete and menu buttons, and two further plain views. There is no factory here.
 * The creator passes every view to the public constructor, and getRoot returns the MotionLayout
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for a text history row (layout history_item). The root is also the motionLayout that
 * slides the row's buttons in and out.
 */
public final class HistoryItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. It and motionLayout are set from separate arguments, so they hold one
     * view only when the caller passes the same MotionLayout for both.
     */
    public final MotionLayout root;
    public final FrameLayout firstFlagBack;
    public final CircleImageView firstFlagBackImage;
    public final ImageView copyButton;
    public final ImageView shareButton;
    public final ImageView deleteButton;
    public final ImageView menuButton;
    public final TextView firstText;
    public final TextView secondText;
    public final MotionLayout motionLayout;
    public final FrameLayout secondFlagBack;
    public final CircleImageView secondFlagBackImage;
    public final View view10;
    public final View view11;

    /**
     * Stores each argument unchanged, in the same order as the fields. Swapping the two flag
     * frames or the two texts would still compile but would bind the wrong views.
     */
    public HistoryItemBinding(MotionLayout root, FrameLayout firstFlagBack, CircleImageView firstFlagBackImage, ImageView copyButton,
                              ImageView shareButton, ImageView deleteButton, ImageView menuButton, TextView firstText, TextView secondText,
                              MotionLayout motionLayout, FrameLayout secondFlagBack, CircleImageView secondFlagBackImage, View view10, View view11) {
        this.root = root;
        this.firstFlagBack = firstFlagBack;
        this.firstFlagBackImage = firstFlagBackImage;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.menuButton = menuButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.motionLayout = motionLayout;
        this.secondFlagBack = secondFlagBack;
        this.secondFlagBackImage = secondFlagBackImage;
        this.view10 = view10;
        this.view11 = view11;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
