/*
 * Callback for the camera permission outcome. On true, it requests AdManager's consent result with
 * MenuObjectPermissionResult as the callback and logs main_object; on false it does nothing.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ads2.AdManager;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class MenuObjectClick extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MenuFragment $this_initSlideMenu;

    public MenuObjectClick(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // Auto-unboxing throws NullPointerException if obj is null.
        if (obj) {
            AdManager adManager = AdManager.INSTANCE;
            MenuFragment fragment = this.$this_initSlideMenu;
            AdManager.checkConsentResult(fragment.requireActivity(), new MenuObjectPermissionResult(fragment));
            fragment.getFirebaseAnalytics().logEvent("main_object", null);
        }
        return Unit.INSTANCE;
    }
}
