/*
 * Gives rows holding a MenuFragment.AdItem a span size of 3 and every other row a span size of 1.
 */
package app.menu;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

public final class MenuSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MenuFragment fragment;

    public MenuSpanSizeLookup(MenuFragment menuFragment) {
        super();
        this.fragment = menuFragment;
    }

    @Override
    public final int getSpanSize(int position) {
        // Looks up the fragment's current item list by adapter position, so that list must line up
        // with the adapter's positions or get throws.
        if (this.fragment.getItemsList().get(position) instanceof MenuFragment.AdItem) {
            return 3;
        }
        return 1;
    }
}
