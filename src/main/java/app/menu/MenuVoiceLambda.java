package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ads2.AdManager;
import app.extensions.InterstitialAds;
import app.functions.UnaryFunction;
import app.runtime.FunctionBase;
import app.runtime.NullChecks;
import app.ui.MenuAction;
import app.values.NoResult;

public final class MenuVoiceLambda extends FunctionBase implements UnaryFunction {
    public final MenuFragment fragment;

    public MenuVoiceLambda(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object report) {
        // The argument must be a MenuAction.Selected, or the cast throws.
        NullChecks.requireParameter((MenuAction.Selected) report, "it");

        MenuFragment fragment = this.fragment;
        fragment.getFirebaseAnalytics().logEvent("main_voice", null);
        AdManager adManager = AdManager.INSTANCE;
        // The event is logged first. Navigation happens in MenuSnackbarLambda, which runs after
        // the interstitial.
        InterstitialAds.showInterstitial(fragment.requireHostActivity(), "Translator2_Interprescreen_1682060542220", new MenuSnackbarLambda(fragment));
        return NoResult.INSTANCE;
    }
}
