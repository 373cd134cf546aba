/*
 * Coroutine body that starts a native ad load for one AdGms item. It first registers the optional
 * result listener with the loader's state. Then, only if the config does not already report the
 * item as loading, it marks the item loading and sends a Google Mobile Ads request. Success goes
 * to NativeAdLoadListener and failure goes to LoadErrorListener. A second launch for an item that
 * is already loading therefore only adds its listener and relies on the running request.
 */
package ads.native_ad;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;




import callbacks.NativeAdLoadListener;

import com.google.android.gms.ads.AdLoader;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.google.android.gms.common.internal.Preconditions;

import app.ads2.RequestBuilder;
import app.logging.AdActionLogger;

import ads.mediation.AdGms;
import ads.mediation.AdResultListener;
import ads.mediation.AdUnitType;

/**
 * Coroutine that loads the native ad of one ad item unless it is already being loaded.
 */
@DebugMetadata(c = "com.tordazo.supremo.supremo.units.native_ad.NativeAdLoader$loadNative$3", f = "NativeAdLoader.kt", l = {}, m = "invokeSuspend")
public final class LoadNativeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AdResultListener listener;
    public final NativeAdLoader loader;
    public final AdGms item;

    public LoadNativeCoroutine(AdResultListener adResultListener, NativeAdLoader nativeAdLoader, AdGms adGms, Continuation<? super LoadNativeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.listener = adResultListener;
        this.loader = nativeAdLoader;
        this.item = adGms;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The body has no suspension point, so invokeSuspend runs to the end and returns Unit at
        // once rather than COROUTINE_SUSPENDED.
        return ((LoadNativeCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadNativeCoroutine loadNativeCoroutine = new LoadNativeCoroutine(this.listener, this.loader, this.item, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) loadNativeCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        AdResultListener adResultListener = this.listener;
        if (adResultListener != null) {
            // This runs before the loading check, so the listener also hears the outcome of a load
            // started earlier.
            this.loader.getState().addListener(this.item, adResultListener);
        }
        if (!this.loader.getConfig().isLoading(this.item)) {
            AdActionLogger.logActionWithKey("Global Action: start load", AdUnitType.NATIVE, this.item.key, this.item.getId());
            // The item is marked before the request is sent, so concurrent launches for the same
            // item skip starting a duplicate load; on failure LoadErrorListener calls markDone for
            // the item.
            this.loader.getConfig().markLoading(this.item);
            String unitId = this.item.getId();
            NativeAdLoader loader = this.loader;
            AdGms gms = this.item;

            Context context = loader.context;
            Preconditions.checkNotNull(context, "context cannot be null");
            NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(gms, loader);
            LoadErrorListener loadErrorListener = new LoadErrorListener(gms, loader);
            AdLoader adLoader = new AdLoader.Builder(context, unitId).forNativeAd(nativeAdLoadListener).withAdListener(loadErrorListener).build();
            // Throws NullPointerException if the loader's listener is null, stopping before the
            // request is sent.
            this.loader.getListener().getClass();
            adLoader.loadAd(RequestBuilder.buildRequest());
        }
        return Unit.INSTANCE;
    }
}
