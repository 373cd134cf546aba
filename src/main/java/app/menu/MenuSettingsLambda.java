package app.menu;

import app.coroutines.Launcher;
import app.functions.BinaryFunction;
import app.lifecycle.Scopes;
import app.runtime.FunctionBase;
import app.values.NoResult;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

/**
 * Receives the two flags from the consent check and launches ConsentResultCoroutine in the
 * fragment's scope.
 */
public final class MenuSettingsLambda extends FunctionBase implements BinaryFunction {
    public final MenuFragment fragment;

    public MenuSettingsLambda(MenuFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object interstitialReady, Object shouldLoadInterstitial) {
        // Both arguments must be Boolean. Another type throws ClassCastException, and null throws
        // on unboxing.
        boolean interstitialReady_ = ((Boolean) interstitialReady).booleanValue();
        boolean shouldLoadInterstitial_ = ((Boolean) shouldLoadInterstitial).booleanValue();
        Launcher.launch(
                Scopes.of(this.fragment),
                null,
                null,
                new ConsentResultCoroutine(this.fragment, interstitialReady_, shouldLoadInterstitial_, null),
                3
        );

        return NoResult.INSTANCE;
    }
}
