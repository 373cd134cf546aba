/*
 * Click handler for a menu row that runs the item's navigate action with fragment navigator
 * extras. The extras pair the row's container view with a shared-element transition name built
 * from the row index.
 */
package com.brinotix.utranslate.ui.fragments;

import android.view.View;

import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuItemClickHandler extends Lambda implements Function1 {
    public final MenuFragment.MenuItemViewHolder $this_setUi;
    public final int $index;
    public final MenuFragment.Item $callback;

    public MenuItemClickHandler(MenuFragment.MenuItemViewHolder menuItemViewHolder, int index, MenuFragment.Item actionItem) {
        super(1);
        this.$this_setUi = menuItemViewHolder;
        this.$index = index;
        this.$callback = actionItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Pair[] pairs = new Pair[1];
        View view = this.$this_setUi.getContainer();
        StringBuilder name = new StringBuilder("item");
        name.append(this.$index);
        // Index 3 gives "item3"; the target screen needs a view with the same transition name for
        // the shared-element animation to link the two.
        pairs[0] = new Pair(view, name.toString());
        this.$callback.getNavigateAction().invoke(FragmentNavigatorExtrasKt.FragmentNavigatorExtras(pairs));
        return Unit.INSTANCE;
    }
}
