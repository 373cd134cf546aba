/*
 * Reacts to an InitState update on the splash screen. Every call resets AdUnit.AdCountHelper, and
 * two of the states also start AdManager.loadWithConsent with a SplashCallback for the splash
 * fragment.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.SplashFragment;

import ad.open.AdUnit;
import ads.mediation.InitState;
import app.ads2.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashNavigationListener extends Lambda implements Function1 {
    public final SplashFragment fragment;

    public SplashNavigationListener(SplashFragment splashFragment) {
        super(1);
        this.fragment = splashFragment;
    }

    @Override
    public final Object invoke(Object object) {
        InitState status = (InitState) object;
        AdManager adManager = AdManager.INSTANCE;
        AdUnit.AdCountHelper.resetCount();
        // A null status maps to -1 and so never loads.
        int n = status == null ? -1 : WhenMappings.$EnumSwitchMapping$0[status.ordinal()];
        // Example: a status with ordinal 2 maps to 1 and ordinal 3 maps to 2, and both load;
        // ordinal 0 or 1 maps to 0, so only the reset happens.
        if (n == 1 || n == 2) {
            SplashFragment splashFragment = this.fragment;
            adManager.loadWithConsent(splashFragment.requireActivity(), new SplashCallback(0, splashFragment));
        }
        return Unit.INSTANCE;
    }

    // Maps status ordinals to the branch numbers checked above.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Entries default to 0, which matches no branch.
            int[] mapping = new int[InitState.values().length];
            try {
                mapping[2] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[3] = 2;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
