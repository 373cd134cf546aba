package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ext.NavigationExt;
import app.extensions.FragmentNavigation;
import app.functions.UnaryFunction;
import app.runtime.FunctionBase;
import app.values.NoResult;

public final class MenuSnackbarLambda extends FunctionBase implements UnaryFunction {
    public final MenuFragment fragment;

    public MenuSnackbarLambda(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object ready) {
        ((Boolean) ready).booleanValue();
        MenuFragment fragment = this.fragment;
        NavigationExt.navigateSafe(FragmentNavigation.controllerOf(fragment), fragment.getScreenView(), 2131361874, null, 16);
        return NoResult.INSTANCE;
    }
}
