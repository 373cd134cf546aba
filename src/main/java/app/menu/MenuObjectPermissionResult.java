/*
 * Callback for the object-screen consent check. When both booleans are false, it shows the premium
 * dialog for OBJECT. Otherwise it navigates to the object classification screen with the two
 * settings languages as arguments.
 */
package app.menu;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ext.NavigateWithLifecycleKt;
import app.premium.PremiumOption;
import app.premium.PremDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.lifecycle.LifecycleOwner;
import androidx.core.os.BundleKt;
import androidx.appcompat.app.AppCompatActivity;

public final class MenuObjectPermissionResult extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final MenuFragment $this_initSlideMenu;

    public MenuObjectPermissionResult(MenuFragment menuFragment) {
        super(2);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Unit invoke(Boolean first, Boolean second) {
        boolean firstResult = first;
        boolean secondResult = second;
        MenuFragment fragment = this.$this_initSlideMenu;
        // (true, false), (false, true) and (true, true) all navigate; only (false, false) shows
        // the dialog.
        if (!firstResult && !secondResult) {
            PremiumOption currentOption = PremDialog.paywallScreen;
            PremDialog.Companion.showPrem((AppCompatActivity) fragment.requireActivity(), PremiumOption.OBJECT);
        } else {
            NavController navController = NavHostFragment.findNavController(fragment);
            LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
            // The languages are read from the settings view model when the callback runs and are
            // passed under the keys firstLang and secondLang.
            Pair[] pairs = new Pair[2];
            String firstLang = fragment.getSettingsViewModel().firstLang;
            pairs[0] = new Pair<>("firstLang", firstLang);
            String secondLang = fragment.getSettingsViewModel().secondLang;
            pairs[1] = new Pair<>("secondLang", secondLang);
            NavigateWithLifecycleKt.safeNavigate(navController, lifecycleOwner, R.id.objectClassificationFragment, BundleKt.bundleOf(pairs));
        }
        return Unit.INSTANCE;
    }
}
