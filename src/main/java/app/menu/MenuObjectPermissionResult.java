package app.menu;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import navigation.NavigationUtils;
import paywall.PremiumOption;
import app.premium.PremDialog;

public final class MenuObjectPermissionResult extends Ja.o_2 implements Ia.p_2 {
    public final MenuFragment $this_initSlideMenu;

    public MenuObjectPermissionResult(MenuFragment menuFragment) {
        super(2);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Object m(Object first, Object second) {
        boolean firstResult = (Boolean) first;
        boolean secondResult = (Boolean) second;
        MenuFragment fragment = this.$this_initSlideMenu;
        // When both results are false, the premium dialog opens for the object option. If either
        // is true, the flow goes on to object classification.
        if (!firstResult && !secondResult) {
            PremiumOption currentOption = PremDialog.currentOption;
            PremDialog.Companion.show((i.d_2) fragment.Z(), PremiumOption.OBJECT);
        } else {
            t2.i_2 navController = B0.g_2.r(fragment);
            i2.W_2 lifecycleOwner = fragment.w();
            // The current language pair is passed as firstLang and secondLang. Both are read from
            // the settings view model at the moment of the click.
            va.k_2[] pairs = new va.k_2[2];
            String firstLang = fragment.getSettingsViewModel().firstLang;
            pairs[0] = new va.k_2<>("firstLang", firstLang);
            String secondLang = fragment.getSettingsViewModel().secondLang;
            pairs[1] = new va.k_2<>("secondLang", secondLang);
            NavigationUtils.navigate(navController, lifecycleOwner, R.id.objectClassificationFragment, L1.b_2.a(pairs), 24);
        }
        return va.s_2.a;
    }
}
