/*
 * Holds the offline languages screen's views. inflate finds them by their offline-prefixed ids,
 * and nothing here checks that each view was found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brinotix.utranslate.R;

/**
 * Binding for the offline languages screen (layout fragment_offline).
 */
public final class FragmentOfflineBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView btnBack;
    public final ImageView btnPremium;
    public final ImageView btnSearch;
    public final RecyclerView recyclerView;
    public final SearchView search;
    public final TextView titleView;

    /**
     * Public, so a caller may also pass views it already holds. No argument is checked for null.
     */
    public FragmentOfflineBinding(LinearLayout root, ImageView btnBack, ImageView btnPremium, ImageView btnSearch,
                                  RecyclerView recyclerView, SearchView search, TextView titleView) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnPremium = btnPremium;
        this.btnSearch = btnSearch;
        this.recyclerView = recyclerView;
        this.search = search;
        this.titleView = titleView;
    }

    public static FragmentOfflineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only when attachToParent is true, which then needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.fragment_offline, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // findViewById returns null for an id the layout lacks, so that field stays null. The root
        // must be a LinearLayout, or the cast throws ClassCastException.
        return new FragmentOfflineBinding((LinearLayout) view, view.findViewById(R.id.offlineBackButton),
                view.findViewById(R.id.offlinePremiumButton), view.findViewById(R.id.offlineSearchButton),
                view.findViewById(R.id.offlineRecyclerView), view.findViewById(R.id.offlineSearch), view.findViewById(R.id.offlineTitleView));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
