/*
 * Ties app-open ad loading and showing to the app lifecycle. The constructor makes this object the
 * AppLifecycle delegate; of the lifecycle callbacks, only onResume acts, launching a
 * ShowAdCoroutine on a main-thread scope unless test ads are in use. loadAds starts loads through
 * a lazily created OpenLoader, and setCount writes the skip counter on a lazily created
 * OpenAdConfig; both lazies read the same context and config.
 */
package ad.open;

import ads.config.OpenAdConfig;
import ads.mediation.AdConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.BuildersKt;
import app.lifecycle.AppLifecycle;
import app.lifecycle.LifecycleDelegate;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class OpenAdUnitImp implements AdUnit, LifecycleDelegate {

    public final Context context;
    public final AdConfig supremoData;
    /**
     * Created on first access, so the config object is built only when setCount or a show attempt
     * first needs it.
     */
    public final Lazy adConfig;
    public final CoroutineScope scope;
    public final Lazy openLoader;
    public final AppLifecycle lifecycleTracker;

    public OpenAdUnitImp(Context context, AdConfig supremoData) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(supremoData, "supremoData");

        this.context = context;
        this.supremoData = supremoData;
        this.adConfig = LazyKt.lazy(new Function0<OpenAdConfig>() {
            @Override
            public final OpenAdConfig invoke() {
                return new OpenAdConfig(OpenAdUnitImp.this.context, OpenAdUnitImp.this.supremoData);
            }
        });

        // SupervisorJob keeps one failed show coroutine from cancelling the scope, so later
        // resumes can still launch.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        this.openLoader = LazyKt.lazy(new Function0<OpenLoader>() {
            @Override
            public final OpenLoader invoke() {
                return new OpenLoader(OpenAdUnitImp.this.context, OpenAdUnitImp.this.supremoData);
            }
        });
        this.lifecycleTracker = new AppLifecycle(context);
        // The tracker holds the current activity that show attempts read through
        // lifecycleTracker.activityTracker.currentActivity.
        this.lifecycleTracker.delegate = this;
    }

    @Override
    public final void setCount(int lock) {
        ((OpenAdConfig) this.adConfig.getValue()).count = lock;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // In test-ad mode, resumes never attempt a show.
        if (AdConfig.Companion.shouldUseTestAds()) {
            return;
        }

        // Each resume launches a separate coroutine; nothing here cancels an earlier one.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowAdCoroutine(this, null));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void loadAds() {
        // Launches one load for each slot currently available in the loader's cache.
        OpenLoader.loadOpen((OpenLoader) this.openLoader.getValue());
    }
}
