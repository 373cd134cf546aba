/*
 * Binds the preview screen's close icon and share button. inflate creates the layout without
 * attaching it, adds it to the parent when asked and passes it to bind. The private constructor
 * then takes each view through find, which throws if an id is missing, so a built binding always
 * has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.brinotix.utranslate.R;

/**
 * View binding of layout fragment_preview. The privacy policy preview.
 */
public final class PreviewBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView closeButton;
    public final android.widget.Button shareButton;

    private PreviewBinding(View root) {
        rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        closeButton = find(root, R.id.closeButton);
        shareButton = find(root, R.id.shareButton);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static PreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching by hand keeps root as the layout's ConstraintLayout; passing true to the
        // inflater would make it return the parent instead. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PreviewBinding bind(View root) {
        return new PreviewBinding(root);
    }

    /**
     * getResourceName turns the id back into its package:type/name string for the error message.
     * An id unknown to the resources would make that call throw instead.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
