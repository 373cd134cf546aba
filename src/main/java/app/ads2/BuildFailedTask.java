package app.ads2;

import ads.mediation.InitState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs when the config fetch fails. Managers start from the local config, the consent callback
 * gets FALSE, and the init state becomes EXCEPTION.
 */
@DebugMetadata(c = "com.tordazo.supremo.supremo.base.SupremoBuilder$build$1$onFailed$1", f = "SupremoImp.kt", l = {}, m = "invokeSuspend")
public final class BuildFailedTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SupremoBuilder outer;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BuildFailedTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BuildFailedTask(SupremoBuilder builder, Continuation<? super BuildFailedTask> continuation) {
        super(2, (Continuation) continuation);
        this.outer = builder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BuildFailedTask(this.outer, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SupremoBuilder builder = this.outer;
        // Managers are still created, from the builder's own config rather than a fetched one.
        SupremoBuilder.initSdks(builder, builder.context, builder.config);
        new Reporter().sendReport();
        builder.consentCallback.invoke(Boolean.FALSE);
        AdManager.initState.setValue(InitState.EXCEPTION);
        // isInitialized stays false even though the managers now exist.
        AdManager.isInitialized = false;
        return Unit.INSTANCE;
    }
}
