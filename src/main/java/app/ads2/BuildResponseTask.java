package app.ads2;

import ads.mediation.AdConfig;
import ads.mediation.InitState;

import android.content.Context;

import ads.config.ProbabilityChecker;
import app.ads.availability.ProbabilityUpdateTask;
import app.logging.NetworkUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

/**
 * Runs when the config fetch succeeds. Managers start from the fetched config, probabilities
 * update, the consent callback gets TRUE, and the state becomes DONE.
 */
@DebugMetadata(c = "com.tordazo.supremo.supremo.base.SupremoBuilder$build$1$onResponse$1", f = "SupremoImp.kt", l = {}, m = "invokeSuspend")
public final class BuildResponseTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SupremoBuilder outer;
    public final AdConfig supremoData;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BuildResponseTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BuildResponseTask(SupremoBuilder builder, AdConfig adConfig, Continuation<? super BuildResponseTask> continuation) {
        super(2, (Continuation) continuation);
        this.outer = builder;
        this.supremoData = adConfig;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BuildResponseTask(this.outer, this.supremoData, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SupremoBuilder builder = this.outer;
        Context context = builder.context;
        AdConfig adConfig = this.supremoData;
        // Uses the fetched config, not builder.config.
        SupremoBuilder.initSdks(builder, context, adConfig);
        new Reporter().sendReport();
        ProbabilityChecker probabilityChecker = new ProbabilityChecker(builder.context);
        // The probability update is launched and not awaited, so it may still be running when DONE
        // is set.
        BuildersKt.launch(NetworkUtils.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProbabilityUpdateTask(adConfig, probabilityChecker, null));
        builder.consentCallback.invoke(Boolean.TRUE);
        // The state is updated after the consent callback, so the callback still sees PROGRESS.
        AdManager.initState.setValue(InitState.DONE);
        AdManager.isInitialized = true;
        return Unit.INSTANCE;
    }
}
