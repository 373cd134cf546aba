/*
 * Click handler for the conversation entry. It logs the main_conv analytics event, then calls
 * AdManager.checkWithTimeout with an ad key, a -1 timeout and MenuNavigateAction as the callback.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ads2.AdManager;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.FragmentNavigator;

public final class MenuConversationClick extends Lambda<Unit> implements Function1<FragmentNavigator.Extras, Unit> {
    public final MenuFragment $this_initSlideMenu;

    public MenuConversationClick(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Unit invoke(FragmentNavigator.Extras obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        MenuFragment fragment = this.$this_initSlideMenu;
        fragment.getFirebaseAnalytics().logEvent("main_conv", null);
        AdManager adManager = AdManager.INSTANCE;
        // MenuNavigateAction navigates for either boolean, so whenever it is called, the
        // conversation screen opens regardless of the ad result.
        AdManager.INSTANCE.checkWithTimeout(fragment.requireActivity(), "Translator2_Interprescreen_1682060542220", -1L, new MenuNavigateAction(fragment));
        return Unit.INSTANCE;
    }
}
