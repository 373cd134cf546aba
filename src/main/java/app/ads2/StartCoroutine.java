/*
 * Coroutine body that SupremoImp's constructor launches on the primary scope; it never suspends.
 * It publishes its own scope as SupremoImp.scope and releases the native ad controller. It then
 * starts one NativeItemLoadTask per available item of the reward manager's native loader, loads
 * every interstitial through that manager's InterLoader with a no-op callback, and starts the open
 * ad unit's loading. Finally it replaces SupremoImp.scope with a fresh main-thread scope.
 */
package app.ads2;

import kotlinx.coroutines.BuildersKt;

import ads.mediation.AdGms;

import kotlinx.coroutines.CompletableJob;

import ads.interstitial.AvailableAds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.ads.reward.ActionLoadListener;
import app.ads.reward.NativeItemLoadTask;
import app.ads.reward.NativeInterLoader;
import app.ads.reward.NoOpBiAction;
import app.ads.reward.NoOpRewardAction;
import app.ads.reward.RewardAdManager;

@DebugMetadata(c = "com.tordazo.supremo.supremo.base.SupremoImp$init$2", f = "SupremoImp.kt", l = {}, m = "invokeSuspend")
public final class StartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public final SupremoImp supremoImp;

    public StartCoroutine(SupremoImp supremoImp, Continuation<? super StartCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.supremoImp = supremoImp;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StartCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StartCoroutine startCoroutine = new StartCoroutine(this.supremoImp, (Continuation) continuation);
        // The scope is kept on the new instance because invokeSuspend reads it from there.
        startCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) startCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // While this is set, the load tasks launched below become children of this coroutine, so
        // it does not complete until they do.
        SupremoImp.scope = coroutineScope;
        SupremoImp supremoImp = this.supremoImp;
        // The release runs before any loading starts.
        supremoImp.adDelegate.release();
        RewardAdManager rewardAdManager = supremoImp.syncManager;
        NativeInterLoader nativeLoader = rewardAdManager.getNativeLoader();
        // Every listener created below wraps this single shared no-op action.
        NoOpRewardAction noOpRewardAction = NoOpRewardAction.INSTANCE;
        nativeLoader.getClass();
        for (AdGms item : ((AvailableAds) nativeLoader.availableAdsLazy.getValue()).getAvailableItems()) {
            ActionLoadListener actionLoadListener = new ActionLoadListener(noOpRewardAction);
            CoroutineScope coroutineScope2 = SupremoImp.scope;
            // Tasks are launched only when the static scope is non-null; each one starts right
            // away with CoroutineStart.DEFAULT.
            if (coroutineScope2 != null) {
                BuildersKt.launch(coroutineScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NativeItemLoadTask(actionLoadListener, nativeLoader, item, null));
            }
        }
        rewardAdManager.getInterLoader().loadAll(NoOpBiAction.INSTANCE);
        // nativeDelegate holds the OpenAdUnitImp passed to SupremoImp's constructor.
        supremoImp.nativeDelegate.loadAds();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        mainDispatcher.getClass();
        // Uses the same main-dispatcher-plus-SupervisorJob shape as SupremoImp's static
        // initializer, so later launches through SupremoImp.scope are no longer children of this
        // coroutine.
        SupremoImp.scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(mainDispatcher, job));
        return Unit.INSTANCE;
    }

}
