package app.binding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_splash, filled by SplashDialog. The picture being read and the animated scan mark over it.
 */
public final class SplashBinding implements ViewBinding {
    public final android.widget.FrameLayout root;
    public final android.widget.ImageView image;
    public final android.widget.ImageView animatedImage;

    public SplashBinding(android.widget.FrameLayout root, android.widget.ImageView image, android.widget.ImageView animatedImage) {
        this.root = root;
        this.image = image;
        this.animatedImage = animatedImage;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return root;
    }
}
