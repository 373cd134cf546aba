/*
 * Holds the objects used for reward interstitials for one Context and AdConfig: a native loader,
 * the reward loader, an OpenAdConfig and a coroutine scope. Each is built lazily by its Function0
 * initializer on first access. It also owns the loading RewardDialog shown while an ad is fetched.
 * The constructor subscribes to AppLifecycle.lifecycleState with observeForever, passing a
 * HideRewardDialogOnStop callback; such an observer stays registered until removeObserver is
 * called.
 */
package app.ads.reward;

import ads.config.OpenAdConfig;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.lifecycle.AppLifecycle;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;

import callbacks.HideRewardDialogOnStop;

import kotlin.LazyKt;

import dialogs.RewardDialog;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.SupervisorKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import ads.mediation.AdConfig;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RewardAdManager {
    /**
     * Null whenever no loading dialog is up. RewardCallback.onFinished sets it and hideDialog
     * clears it.
     */
    public RewardDialog loadingDialog;
    public final Context context;
    public final AdConfig supremoData;
    public final Lazy nativeLoaderLazy;
    public final Lazy interLoaderLazy;
    public final Lazy openAdConfigLazy;
    public final Lazy scopeLazy;
    /**
     * Copied once from the static AdConfig.timeoutMs, so later changes to that static do not reach
     * this instance.
     */
    public final long timeoutMs;

    public RewardAdManager(Context context, AdConfig supremoData) {
        this.context = context;
        this.supremoData = supremoData;
        this.nativeLoaderLazy = LazyKt.lazy(new NativeLoaderInit());
        this.interLoaderLazy = LazyKt.lazy(new InterLoaderInit());
        this.openAdConfigLazy = LazyKt.lazy(new ConfigInit());
        this.scopeLazy = LazyKt.lazy(ScopeInitializer.INSTANCE);
        this.timeoutMs = AdConfig.timeoutMs;
        MutableLiveData lifecycleState = AppLifecycle.lifecycleState;
        HideRewardDialogOnStop callbackFunction = new HideRewardDialogOnStop(1, this);
        lifecycleState.observeForever(new FunctionObserver(callbackFunction));
    }

    /**
     * Can be called with no dialog shown: both steps skip a null dialog and the field ends null
     * either way. The dialog's listener is detached before dismiss.
     */
    public final void hideDialog() {
        RewardDialog rewardDialog = this.loadingDialog;
        if (rewardDialog != null) {
            rewardDialog.listener = null;
        }
        if (rewardDialog != null) {
            rewardDialog.dismiss();
        }
        this.loadingDialog = null;
    }

    public final CoroutineScope getScope() {
        return (CoroutineScope) this.scopeLazy.getValue();
    }

    public final RewardInterLoader getInterLoader() {
        return (RewardInterLoader) this.interLoaderLazy.getValue();
    }

    /**
     * Returns the NativeInterLoader, built on first call with the manager's context and data.
     */
    public final NativeInterLoader getNativeLoader() {
        return (NativeInterLoader) this.nativeLoaderLazy.getValue();
    }

    public final class NativeLoaderInit extends Lambda implements Function0 {
        public NativeLoaderInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            RewardAdManager manager;
            return new NativeInterLoader((manager = RewardAdManager.this).context, manager.supremoData);
        }
    }

    public final class InterLoaderInit extends Lambda implements Function0 {
        public InterLoaderInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            RewardAdManager manager;
            return new RewardInterLoader((manager = RewardAdManager.this).context, manager.supremoData);
        }
    }

    public final class ConfigInit extends Lambda implements Function0 {
        public ConfigInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            RewardAdManager manager;
            return new OpenAdConfig((manager = RewardAdManager.this).context, manager.supremoData);
        }
    }

    /**
     * Builds the scope on the Default dispatcher with a SupervisorJob. A failing child then does
     * not cancel its siblings or the scope, and InterAdCallback can cancel children while the
     * scope remains usable.
     */
    public static final class ScopeInitializer extends Lambda implements Function0 {
        public static final ScopeInitializer INSTANCE = new ScopeInitializer(0);

        public ScopeInitializer(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke() {
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
            return CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(dispatcher, job));
        }
    }
}
