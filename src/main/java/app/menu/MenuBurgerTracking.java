/*
 * A coroutine body started from the menu's slide menu for the burger entry. Each start works on a
 * fresh copy bound to the caller's continuation. When the body runs, it opens the premium dialog
 * for PremiumOption.BURGER only if App.showAds is false, then finishes with Unit.
 */
package app.menu;

import com.brinotix.utranslate.App;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.premium.PremiumOption;
import app.premium.PremDialog;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.brinotix.utranslate.ui.fragments.MenuFragment$initSlideMenu$1$9$1", f = "MenuFragment.kt", l = {}, m = "invokeSuspend")
public final class MenuBurgerTracking extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MenuFragment $this_initSlideMenu;

    // Arity 2 matches Function2. The continuation is the caller's and is used to resume it when
    // the body completes.
    public MenuBurgerTracking(MenuFragment menuFragment, Continuation<? super MenuBurgerTracking> continuation) {
        super(2, (Continuation) continuation);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Builds a new instance for this continuation and runs its body immediately with Unit, so
        // each invocation gets its own state object.
        return ((MenuBurgerTracking) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not stored; only the fragment is carried into the copy.
        return (Continuation<Unit>) (Continuation) new MenuBurgerTracking(this.$this_initSlideMenu, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any UI work starts.
        ResultKt.throwOnFailure(obj);
        // Premium users see nothing, and everyone else gets the premium dialog for the burger
        // option. App.showAds is read when the coroutine runs, not when it is created.
        if (!App.showAds) {
            PremiumOption currentOption = PremDialog.paywallScreen;
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // body runs. The cast requires the host to be an AppCompatActivity.
            PremDialog.Companion.showPrem((AppCompatActivity) this.$this_initSlideMenu.requireActivity(), PremiumOption.BURGER);
        }
        return Unit.INSTANCE;
    }
}
