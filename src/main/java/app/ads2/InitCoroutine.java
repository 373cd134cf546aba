/*
 * Coroutine body that SupremoImp's constructor launches on the secondary scope. It never suspends
 * and makes one call: it asks InterManager's lazily created InterLoader to load an ad, passing
 * supremoImp.primaryJob, null, 0 and EmptyCallback.
 */
package app.ads2;

import ads.interstitial.EmptyCallback;
import ads.interstitial.InterLoader;
import ads.interstitial.InterManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import pausable.PausableJob;

@DebugMetadata(c = "com.tordazo.supremo.supremo.base.SupremoImp$init$1", f = "SupremoImp.kt", l = {}, m = "invokeSuspend")
public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupremoImp supremoImp;

    public InitCoroutine(SupremoImp supremoImp, Continuation<? super InitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.supremoImp = supremoImp;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once, with
        // Unit as the resumed value.
        return ((InitCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitCoroutine(this.supremoImp, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result; otherwise the body ignores it.
        ResultKt.throwOnFailure(obj);
        SupremoImp supremoImp = this.supremoImp;
        InterManager interManager = supremoImp.requestHandler;
        // Read when the body runs, not when the coroutine is created.
        PausableJob job = supremoImp.primaryJob;
        ((InterLoader) interManager.interLoader$delegate.getValue()).loadAdAt(job, null, 0, EmptyCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
