package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ads2.AdManager;

public final class MenuObjectClick extends Ja.o_2 implements Ia.l_2 {
    public final MenuFragment $this_initSlideMenu;

    public MenuObjectClick(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Object d(Object obj) {
        // Only true continues to the consent check. On false nothing happens and no event is
        // logged.
        if ((Boolean) obj) {
            AdManager adManager = AdManager.INSTANCE;
            MenuFragment fragment = this.$this_initSlideMenu;
            AdManager.checkConsentResult(fragment.Z(), new MenuObjectPermissionResult(fragment));
            fragment.getFirebaseAnalytics().a("main_object", null);
        }
        return va.s_2.a;
    }
}
