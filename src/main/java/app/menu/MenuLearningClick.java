package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ads2.AdManager;

public final class MenuLearningClick extends Ja.o_2 implements Ia.l_2 {
    public final MenuFragment $this_initSlideMenu;

    public MenuLearningClick(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Object d(Object obj) {
        Ja.m_2.f((v2.d_2.b_2) obj, "it");
        AdManager adManager = AdManager.INSTANCE;
        MenuFragment fragment = this.$this_initSlideMenu;
        // Navigation and analytics are deferred to MenuLearningResult, passed as the callback with
        // the same key as the conversation entry.
        B0.H_2.E(fragment.Z(), "Translator2_Interprescreen_1682060542220", new MenuLearningResult(fragment));
        return va.s_2.a;
    }
}
