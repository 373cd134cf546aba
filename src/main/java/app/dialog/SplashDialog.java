/*
 * Shows a splash dialog with a bitmap supplied by the caller and a pulsing image. onCreate
 * inflates and checks the layout, makes the window untitled and transparent, applies the bitmap
 * and starts playEntranceAnimation. That method scales the animated image up. When that ends, a
 * scale-down animation runs, and its end calls playEntranceAnimation again through
 * SplashAnimationListener. So the two animations alternate for as long as each one reaches its
 * end.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import app.binding.SplashBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashDialog extends Dialog {

    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    public SplashBinding binding;
    /**
     * Must be assigned before the dialog is created, because it is applied to the image only in
     * onCreate. A null bitmap leaves the image view empty.
     */
    public Bitmap bitmap;

    public SplashDialog(Context context) {
        super(context, com.brinotix.utranslate.R.style.SplashDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Each call loads new Animation objects and attaches fresh listeners, so one cycle shares no
     * animation state with the next.
     */
    public final void playEntranceAnimation() {

        Animation scaleUpAnimation = AnimationUtils.loadAnimation(getContext(), com.brinotix.utranslate.R.anim.scan_scale_up);

        Intrinsics.checkNotNullExpressionValue(scaleUpAnimation, "loadAnimation(...)");

        scaleUpAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public final void onAnimationEnd(Animation animation) {
                SplashDialog dialog = SplashDialog.this;
                Animation scaleDownAnimation = AnimationUtils.loadAnimation(dialog.getContext(), com.brinotix.utranslate.R.anim.scan_scale_down);

                Intrinsics.checkNotNullExpressionValue(scaleDownAnimation, "loadAnimation(...)");
                scaleDownAnimation.setAnimationListener(new SplashAnimationListener(dialog));
                SplashBinding splashBinding = dialog.binding;

                if (splashBinding != null) {
                    splashBinding.animatedImage.startAnimation(scaleDownAnimation);
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });

        SplashBinding splashBinding = this.binding;

        if (splashBinding != null) {
            splashBinding.animatedImage.startAnimation(scaleUpAnimation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and checked child by child. i keeps the id
        // looked up last, so a missing view is named in the final exception.
        View inflatedView = getLayoutInflater().inflate(2131558470, null, false);
        int i = 2131361905;
        View view = inflatedView;

        // This container and the later linear layout are only checked to exist; the two image
        // views are passed to SplashBinding.
        if ((RelativeLayout) ViewBindings.findChildViewById(view, i) != null) {
            i = 2131362219;
            view = inflatedView;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView1 != null) {
                i = 2131362295;
                view = inflatedView;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = 2131362568;
                    view = inflatedView;
                    if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                        this.binding = new SplashBinding((FrameLayout) inflatedView, imageView1, imageView2);
                        // Feature 1 is Window.FEATURE_NO_TITLE. Window features must be requested
                        // before setContentView, which is why this comes first.
                        requestWindowFeature(1);
                        Window window = getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        SplashBinding splashBinding = this.binding;

                        if (splashBinding != null) {
                            setContentView(splashBinding.root);
                            SplashBinding splashBinding1 = this.binding;

                            if (splashBinding1 != null) {
                                splashBinding1.image.setImageBitmap(this.bitmap);
                                // The animation loop starts only after the content and the bitmap
                                // are in place.
                                playEntranceAnimation();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
