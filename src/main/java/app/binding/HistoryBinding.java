/*
 * Exposes the history screen's search and clear buttons, its tab strip and its page pager as
 * fields. inflate builds the layout, optionally attaches it, then looks up the four views and
 * hands them with the root to the public constructor. getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.view.TabHistory;

/**
 * Binding for the history screen (layout fragment_history).
 */
public final class HistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView searchButton;
    public final ImageView clearButton;
    public final TabHistory tabs;
    public final ViewPager2 viewPager;

    public HistoryBinding(ConstraintLayout root, ImageView searchButton, ImageView clearButton, TabHistory tabs, ViewPager2 viewPager) {
        this.root = root;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards so that view stays the layout's own root, which
        // the cast below needs. parent must not be null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Plain findViewById lookups: an id absent from the layout leaves that field null rather
        // than throwing.
        return new HistoryBinding((ConstraintLayout) view, view.findViewById(R.id.historySearchButton),
                view.findViewById(R.id.historyClearButton), view.findViewById(R.id.historyTabs), view.findViewById(R.id.historyViewPager));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
