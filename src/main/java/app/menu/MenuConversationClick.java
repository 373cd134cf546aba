package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ads2.AdManager;

public final class MenuConversationClick extends Ja.o_2 implements Ia.l_2 {
    public final MenuFragment $this_initSlideMenu;

    public MenuConversationClick(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Object d(Object obj) {
        Ja.m_2.f((v2.d_2.b_2) obj, "it");
        MenuFragment fragment = this.$this_initSlideMenu;
        // The click is logged before navigation is handed off.
        fragment.getFirebaseAnalytics().a("main_conv", null);
        AdManager adManager = AdManager.INSTANCE;
        // Navigation is deferred to MenuNavigateAction, which this call receives as its callback
        // together with the key.
        B0.H_2.E(fragment.Z(), "Translator2_Interprescreen_1682060542220", new MenuNavigateAction(fragment));
        return va.s_2.a;
    }
}
