/*
 * Binds the onboarding screen: a title, a pager, title and description texts, a Next button and a
 * native ad unit view. inflate builds the layout unattached, adds it to the parent on request and
 * calls bind. bind runs the private constructor, which fetches each view through find and fails
 * fast on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.brinotix.utranslate.R;

/**
 * View binding of layout fragment_onboard. The onboarding pages, their texts, Next and the native ad slot.
 */
public final class OnBoardBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView titleView;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descriptionText;
    public final android.widget.Button nextButton;
    /**
     * Typed as the ad library's own view class, so the layout must declare that class, or a
     * subclass of it, at nativeAdHolder.
     */
    public final com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView nativeAdHolder;

    private OnBoardBinding(View root) {
        rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        titleView = find(root, R.id.titleView);
        viewPager = find(root, R.id.viewPager);
        titleText = find(root, R.id.titleText);
        descriptionText = find(root, R.id.descriptionText);
        nextButton = find(root, R.id.nextButton);
        nativeAdHolder = find(root, R.id.nativeAdHolder);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static OnBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the layout's ConstraintLayout rather than the parent.
        // The parent.addView call then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_onboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnBoardBinding bind(View root) {
        return new OnBoardBinding(root);
    }

    /**
     * Example: if R.id.nextButton were absent, the constructor would stop at that line and throw a
     * NullPointerException carrying the resource name, so nativeAdHolder would never be set.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
