package app.ads.reward;

import adconfig.OpenAdConfig;

import android.content.Context;

import androidx.lifecycle.I_2;

import app.lifecycle.AppLifecycle;

import async.AsyncScope;
import async.DispatcherHolder;
import async.JobHandle;
import async.ScopeFactory;

import callbacks.CallbackFunction;

import compat.CoroutineHelper;

import dialogs.RewardDialog;

import execution.ExecContext;

import functions.Func0;

import jobs.ScopeUtils;

import lang.LazyValue;

import runtime.ArityLambda;

import ads.mediation.AdConfig;

import support.WorkDispatcher;

/**
 * Owns the reward ad loaders and at most one loading dialog. Loaders, config and scope are built
 * lazily on first use.
 */
public final class RewardAdManager {
    public RewardDialog loadingDialog;
    public final Context context;
    public final AdConfig supremoData;
    public final LazyValue nativeLoaderLazy;
    public final LazyValue interLoaderLazy;
    public final LazyValue openAdConfigLazy;
    public final LazyValue scopeLazy;
    public final long timeoutMs;

    public RewardAdManager(Context context, AdConfig supremoData) {
        this.context = context;
        this.supremoData = supremoData;
        this.nativeLoaderLazy = CoroutineHelper.lazyValue(new NativeLoaderInit());
        this.interLoaderLazy = CoroutineHelper.lazyValue(new InterLoaderInit());
        this.openAdConfigLazy = CoroutineHelper.lazyValue(new ConfigInit());
        // A supervisor job on the background dispatcher means one failing child does not cancel
        // the rest. InterAdCallback cancels the children when an ad shows or fails to show.
        this.scopeLazy = CoroutineHelper.lazyValue(ScopeInitializer.INSTANCE);
        // Read once at construction; later changes to AdConfig.timeoutMs are not seen.
        this.timeoutMs = AdConfig.timeoutMs;
        I_2 lifecycleState = AppLifecycle.lifecycleState;
        CallbackFunction callbackFunction = new CallbackFunction(1, this);
        // Registered at construction, so the observer is active as soon as the manager exists.
        lifecycleState.f(new FunctionObserver(callbackFunction));
    }

    /**
     * Does nothing when no dialog is open. The listener is cleared before dismissing, and the
     * field is reset so a repeated call is a no-op.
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

    public final AsyncScope getScope() {
        return (AsyncScope) this.scopeLazy.getValue();
    }

    public final RewardInterLoader getInterLoader() {
        return (RewardInterLoader) this.interLoaderLazy.getValue();
    }

    public final NativeInterLoader getNativeLoader() {
        return (NativeInterLoader) this.nativeLoaderLazy.getValue();
    }

    public final class NativeLoaderInit extends ArityLambda implements Func0 {
        public NativeLoaderInit() {
            super(0);
        }

        @Override
        public final Object call() {
            RewardAdManager manager;
            // Every loader gets the same context and AdConfig as the manager.
            return new NativeInterLoader((manager = RewardAdManager.this).context, manager.supremoData);
        }
    }

    public final class InterLoaderInit extends ArityLambda implements Func0 {
        public InterLoaderInit() {
            super(0);
        }

        @Override
        public final Object call() {
            RewardAdManager manager;
            return new RewardInterLoader((manager = RewardAdManager.this).context, manager.supremoData);
        }
    }

    public final class ConfigInit extends ArityLambda implements Func0 {
        public ConfigInit() {
            super(0);
        }

        @Override
        public final Object call() {
            RewardAdManager manager;
            return new OpenAdConfig((manager = RewardAdManager.this).context, manager.supremoData);
        }
    }

    public static final class ScopeInitializer extends ArityLambda implements Func0 {
        public static final ScopeInitializer INSTANCE = new ScopeInitializer(0);

        public ScopeInitializer(int arity) {
            super(arity);
        }

        @Override
        public final Object call() {
            WorkDispatcher dispatcher = DispatcherHolder.background;
            JobHandle job = ScopeUtils.supervisorJob();
            return ScopeFactory.create(ExecContext.Element.Defaults.plus(dispatcher, job));
        }
    }
}
