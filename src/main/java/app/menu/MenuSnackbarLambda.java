/*
 * Ad-check callback that navigates from the menu to the voice translator screen whatever Boolean
 * it receives. The value is only unboxed, so null throws NullPointerException. safeNavigate gets
 * the view lifecycle owner, and getViewLifecycleOwner throws IllegalStateException when the
 * fragment has no view.
 */
package app.menu;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import androidx.navigation.fragment.NavHostFragment;
import app.ext.NavigateWithLifecycleKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class MenuSnackbarLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MenuFragment fragment;

    public MenuSnackbarLambda(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        obj.booleanValue();
        MenuFragment fragment = this.fragment;
        NavigateWithLifecycleKt.safeNavigate(NavHostFragment.findNavController(fragment), fragment.getViewLifecycleOwner(), R.id.action_menuFragment_to_voiceTranslatorFragment, null);
        return Unit.INSTANCE;
    }
}
