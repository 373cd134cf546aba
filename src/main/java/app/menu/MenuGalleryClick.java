package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ads2.AdManager;

public final class MenuGalleryClick extends Ja.o_2 implements Ia.l_2 {
    public final MenuFragment $this_initSlideMenu;

    public MenuGalleryClick(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Object d(Object obj) {
        Ja.m_2.f((v2.d_2.b_2) obj, "it");
        // The static flag is set before the consent check starts.
        t8.d_2.B = true;
        AdManager adManager = AdManager.INSTANCE;
        MenuFragment fragment = this.$this_initSlideMenu;
        // The gallery decision is made in MenuGalleryPermissionResult once the result arrives. The
        // analytics event is logged immediately.
        AdManager.checkConsentResult(fragment.Z(), new MenuGalleryPermissionResult(fragment));
        fragment.getFirebaseAnalytics().a("main_gallery", null);
        return va.s_2.a;
    }
}
