/*
 * Gives typed access to the views of fragment_choose_language. inflate inflates the layout without
 * attaching it, adds it to parent only when attachToParent is true, and hands it to bind. The
 * private constructor looks up every view by id through find, which throws NullPointerException
 * naming the missing id, so a layout lacking any of these views fails at bind time. The last five
 * fields are second names copied from views already found, not separate lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.brinotix.utranslate.R;

/**
 * View binding of layout fragment_choose_language. The language chooser: both sides, the recent-language list (also topRv) and the search list (also bottomRv)
 */
public final class ChooseLanguageBinding implements ViewBinding {
    /**
     * The constructor casts the layout's root to ConstraintLayout, so a root of another type
     * throws ClassCastException.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView header;
    public final android.widget.ImageView closeButton;
    public final android.widget.ImageView btnBack;
    public final android.widget.ImageView history;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final android.view.View firstLangClickArea;
    public final android.widget.FrameLayout firstLangBackground;
    public final android.widget.ImageView firstLangFlagTopImage;
    public final android.widget.TextView firstLangNameTop;
    public final android.view.View firstLangIndicator;
    public final android.widget.ImageView rotateButton;
    public final android.view.View secondLangClickArea;
    public final android.widget.FrameLayout secondLangBackground;
    public final android.widget.ImageView secondLangFlagTopImage;
    public final android.widget.TextView secondLangNameTop;
    public final android.view.View secondLangIndicator;
    public final androidx.appcompat.widget.SearchView search;
    public final android.widget.TextView title;
    public final android.widget.TextView textView6;
    public final androidx.recyclerview.widget.RecyclerView langList;
    public final android.widget.TextView textView7;
    public final androidx.recyclerview.widget.RecyclerView searchList;
    public final android.widget.FrameLayout bannerHolder;
    /** The same view as {@link #firstLangNameTop}. */
    public final android.widget.TextView firstLangText;
    /** The same view as {@link #secondLangNameTop}. */
    public final android.widget.TextView secondLangText;
    /** The same view as {@link #rotateButton}. */
    public final android.widget.ImageView languageSwapButton;
    /** The same view as {@link #langList}. */
    public final androidx.recyclerview.widget.RecyclerView topRv;
    /** The same view as {@link #searchList}. */
    public final androidx.recyclerview.widget.RecyclerView bottomRv;

    private ChooseLanguageBinding(View root) {
        rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        backButton = find(root, R.id.backButton);
        header = find(root, R.id.header);
        closeButton = find(root, R.id.closeButton);
        btnBack = find(root, R.id.btnBack);
        history = find(root, R.id.history);
        motionLayout = find(root, R.id.motionLayout);
        firstLangClickArea = find(root, R.id.firstLangClickArea);
        firstLangBackground = find(root, R.id.firstLangBackground);
        firstLangFlagTopImage = find(root, R.id.firstLangFlagTopImage);
        firstLangNameTop = find(root, R.id.firstLangNameTop);
        firstLangIndicator = find(root, R.id.firstLangIndicator);
        rotateButton = find(root, R.id.rotateButton);
        secondLangClickArea = find(root, R.id.secondLangClickArea);
        secondLangBackground = find(root, R.id.secondLangBackground);
        secondLangFlagTopImage = find(root, R.id.secondLangFlagTopImage);
        secondLangNameTop = find(root, R.id.secondLangNameTop);
        secondLangIndicator = find(root, R.id.secondLangIndicator);
        search = find(root, R.id.search);
        title = find(root, R.id.title);
        textView6 = find(root, R.id.textView6);
        langList = find(root, R.id.langList);
        textView7 = find(root, R.id.textView7);
        searchList = find(root, R.id.searchList);
        bannerHolder = find(root, R.id.bannerHolder);
        // Each alias copies a field assigned above it; Java rejects reading a blank final field
        // before it is assigned, so these lines must stay after the lookups.
        firstLangText = firstLangNameTop;
        secondLangText = secondLangNameTop;
        languageSwapButton = rotateButton;
        topRv = langList;
        bottomRv = searchList;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater creates no layout params for the root, so its
     * layout_width and layout_height attributes are dropped until it is added to a container.
     */
    public static ChooseLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChooseLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets parent supply the root's layout
        // params. Attaching is done afterwards by addView, so root stays the inflated view instead
        // of becoming parent.
        View root = inflater.inflate(R.layout.fragment_choose_language, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes an already inflated root and fails like the constructor when any view is missing.
     */
    public static ChooseLanguageBinding bind(View root) {
        return new ChooseLanguageBinding(root);
    }

    /**
     * T is inferred from the field being assigned, so a view whose class differs from that field's
     * type throws ClassCastException at the assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the id into a package:type/name string for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
