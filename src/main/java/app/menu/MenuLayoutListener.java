/*
 * Global layout listener that calls the menu fragment's refreshLayout on every layout pass of the
 * view tree it is attached to, so refreshLayout may run many times.
 */
package app.menu;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

public final class MenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MenuFragment fragment;

    public MenuLayoutListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        MenuFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.refreshLayout();
    }
}
