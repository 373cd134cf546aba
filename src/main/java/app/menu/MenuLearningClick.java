/*
 * Click handler for the learning entry. It calls AdManager.checkWithTimeout with an ad key, a -1
 * timeout and MenuLearningResult as the callback; that callback opens the learning screen.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ads2.AdManager;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.FragmentNavigator;

public final class MenuLearningClick extends Lambda<Unit> implements Function1<FragmentNavigator.Extras, Unit> {
    public final MenuFragment $this_initSlideMenu;

    public MenuLearningClick(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Unit invoke(FragmentNavigator.Extras obj) {
        // Throws if the extras are null; the value is otherwise ignored.
        Intrinsics.checkNotNullParameter(obj, "it");
        AdManager adManager = AdManager.INSTANCE;
        MenuFragment fragment = this.$this_initSlideMenu;
        AdManager.INSTANCE.checkWithTimeout(fragment.requireActivity(), "Translator2_Interprescreen_1682060542220", -1L, new MenuLearningResult(fragment));
        return Unit.INSTANCE;
    }
}
