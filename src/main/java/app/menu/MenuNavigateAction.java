/*
 * Callback that opens the conversation screen through safeNavigate with no arguments, whatever
 * boolean it receives.
 */
package app.menu;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ext.NavigateWithLifecycleKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.lifecycle.LifecycleOwner;

public final class MenuNavigateAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MenuFragment $this_initSlideMenu;

    public MenuNavigateAction(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // This only unboxes the value: a null argument throws, but true and false take the same
        // path.
        obj.booleanValue();
        MenuFragment fragment = this.$this_initSlideMenu;
        // The view lifecycle owner is read when the callback runs, so the fragment's view must
        // still exist at that point.
        NavigateWithLifecycleKt.safeNavigate(NavHostFragment.findNavController(fragment), fragment.getViewLifecycleOwner(), R.id.navigation_converstation, null);
        return Unit.INSTANCE;
    }
}
