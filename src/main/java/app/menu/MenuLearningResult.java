package app.menu;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import navigation.NavigationUtils;

public final class MenuLearningResult extends Ja.o_2 implements Ia.l_2 {
    public final MenuFragment $this_initSlideMenu;

    public MenuLearningResult(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Object d(Object obj) {
        ((Boolean) obj).getClass();
        MenuFragment fragment = this.$this_initSlideMenu;
        NavigationUtils.navigate(B0.g_2.r(fragment), fragment.w(), R.id.navigation_learning, null, 28);
        fragment.getFirebaseAnalytics().a("main_learning", null);
        return va.s_2.a;
    }
}
