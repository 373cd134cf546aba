package app.menu;

import com.brinotix.utranslate.App;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import paywall.PremiumOption;
import app.premium.PremDialog;

@Ba.e_2(c = "com.brinotix.utranslate.ui.fragments.MenuFragment$initSlideMenu$1$9$1", f = "MenuFragment.kt", l = {}, m = "invokeSuspend")
public final class MenuBurgerTracking extends Ba.i_2 implements Ia.p_2 {
    public final MenuFragment $this_initSlideMenu;

    public MenuBurgerTracking(MenuFragment menuFragment, za.d_2<? super MenuBurgerTracking> continuation) {
        super(2, (za.d_2) continuation);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Object m(Object scope, Object continuation) {
        return ((MenuBurgerTracking) (Object) n((cc.B_2) scope, (za.d_2) continuation)).q(va.s_2.a);
    }

    @Override
    public final za.d_2<va.s_2> n(Object obj, za.d_2<?> continuation) {
        // Each run copies only the fragment reference; no other state is carried over.
        return (za.d_2<va.s_2>) (za.d_2) new MenuBurgerTracking(this.$this_initSlideMenu, (za.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        Aa.a_2 suspended = Aa.a_2.COROUTINE_SUSPENDED;
        va.n_2.b(obj);
        // Premium users see nothing, and everyone else gets the premium dialog for the burger
        // option. App.isPremium is read when the coroutine runs, not when it is created.
        if (!App.isPremium) {
            PremiumOption currentOption = PremDialog.currentOption;
            PremDialog.Companion.show((i.d_2) this.$this_initSlideMenu.Z(), PremiumOption.BURGER);
        }
        return va.s_2.a;
    }
}
