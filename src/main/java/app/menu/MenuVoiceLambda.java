/*
 * Handler for the voice entry on the menu. It logs a main_voice analytics event, then asks
 * AdManager to run its timed check for the given ad unit, with a MenuSnackbarLambda that moves on
 * to the voice translator screen. requireActivity throws IllegalStateException if the fragment is
 * detached, after the event has already been logged.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ads2.AdManager;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.FragmentNavigator;

public final class MenuVoiceLambda extends Lambda<Unit> implements Function1<FragmentNavigator.Extras, Unit> {
    public final MenuFragment fragment;

    public MenuVoiceLambda(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(FragmentNavigator.Extras obj) {
        Intrinsics.checkNotNullParameter(obj, "it");

        MenuFragment fragment = this.fragment;
        fragment.getFirebaseAnalytics().logEvent("main_voice", null);
        AdManager adManager = AdManager.INSTANCE;
        AdManager.INSTANCE.checkWithTimeout(fragment.requireActivity(), "Translator2_Interprescreen_1682060542220", -1L, new MenuSnackbarLambda(fragment));
        return Unit.INSTANCE;
    }
}
