/*
 * Result handler for the ad consent check started from the camera path. It unboxes the two flags,
 * throwing NullPointerException on null, and launches a ConsentResultCoroutine with them in the
 * fragment's lifecycle scope. EmptyCoroutineContext adds nothing, so the coroutine runs on the
 * scope's own dispatcher and is cancelled with the fragment's lifecycle. It returns Unit at once
 * without waiting.
 */
package app.menu;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

public final class MenuSettingsLambda extends Lambda implements Function2 {
    public final MenuFragment fragment;

    public MenuSettingsLambda(MenuFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object interstitialReady, Object shouldLoadInterstitial) {
        boolean interstitialReady_ = ((Boolean) interstitialReady).booleanValue();
        boolean shouldLoadInterstitial_ = ((Boolean) shouldLoadInterstitial).booleanValue();
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this.fragment),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ConsentResultCoroutine(this.fragment, interstitialReady_, shouldLoadInterstitial_, null)
        );

        return Unit.INSTANCE;
    }
}
