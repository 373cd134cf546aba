/*
 * Wraps the splash layout's logo, shimmer and progress bar views. Both inflate overloads create
 * the layout and pass it to bind, which runs the private constructor. The constructor resolves
 * each view through find, so a missing id stops construction with a NullPointerException naming
 * the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.brinotix.utranslate.R;

/**
 * View binding of layout fragment_splash. The splash: logo, the shimmer sweep and the progress bar shown while ads start.
 */
public final class FragmentSplashBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.ImageView logo;
    public final android.view.View shimmer;
    public final android.widget.ProgressBar progressBar;

    private FragmentSplashBinding(View root) {
        rootView = (android.widget.FrameLayout) root;
        logo = find(root, R.id.logo);
        shimmer = find(root, R.id.shimmer);
        progressBar = find(root, R.id.progressBar);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand so that root is always the inflated
        // FrameLayout; inflating with attach set to true would return the parent instead. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSplashBinding bind(View root) {
        return new FragmentSplashBinding(root);
    }

    /**
     * Generic so each field gets its own view type by inference. A view of a different type at
     * that id fails with ClassCastException at the assignment, not with the missing-view message.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
