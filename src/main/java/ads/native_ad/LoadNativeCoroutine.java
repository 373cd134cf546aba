package ads.native_ad;

import functions.Function2;

import coroutineimpl.CoroutineImpl;
import coroutineimpl.CoroutineMetadata;

import coroutinestate.CoroutineSingletons;

import android.content.Context;
import android.os.RemoteException;

import coroutines.CoroutineScope;

import com.google.android.gms.internal.ads.Di;
import com.google.android.gms.internal.ads.bh;

import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilderClient;
import adclient.AdLoaderClientCall;
import adclient.ClientRegistry;
import adclient.FallbackAdLoader;
import adclient.FallbackLoaderStub;
import adclient.LoaderFactory;

import adlog.ClientLogger;

import callbacks.NativeAdLoadListener;

import ads.mediation.AdLoader;

import stdlib.ResultKt;
import stdlib.Unit;

import continuation.Continuation;

import checks.Preconditions;

import app.ads2.RequestBuilder;
import app.logging.AdActionLogger;

import ads.mediation.AdGms;
import ads.mediation.AdResultListener;
import ads.mediation.AdUnitType;

/**
 * Coroutine that loads the native ad of one ad item unless it is already being loaded.
 */
@CoroutineMetadata(c = "com.tordazo.supremo.supremo.units.native_ad.NativeAdLoader$loadNative$3", f = "NativeAdLoader.kt", l = {}, m = "invokeSuspend")
public final class LoadNativeCoroutine extends CoroutineImpl implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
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
        // Each invocation builds a fresh copy through create and runs it immediately.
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
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        AdResultListener adResultListener = this.listener;
        // The listener is registered even when the item is already loading, so callers joining an
        // in-flight load still receive its result.
        if (adResultListener != null) {
            this.loader.getState().addListener(this.item, adResultListener);
        }
        // Guards against a second request for the same item. On failure, LoadErrorListener clears
        // the loading mark.
        if (!this.loader.getConfig().isLoading(this.item)) {
            AdActionLogger.logStartAction("Global Action: start load", AdUnitType.NATIVE, this.item.key, this.item.getId());
            // Marked before the request is built, so a later launch for the same item is skipped.
            this.loader.getConfig().markLoading(this.item);
            String unitId = this.item.getId();
            NativeAdLoader loader = this.loader;
            AdGms gms = this.item;

            Context context = loader.context;
            // Throws if the loader was built with a null context.
            Preconditions.checkNotNull(context, "context cannot be null");
            LoaderFactory baseAdLoaderBuilder = ClientRegistry.instance.loaderFactory;
            bh adapterFactory = new bh();
            baseAdLoaderBuilder.getClass();
            AdLoaderBuilderClient baseAdLoader = (AdLoaderBuilderClient) new AdLoaderClientCall(baseAdLoaderBuilder, context, unitId, adapterFactory).create(context, false);
            NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(gms, loader);
            // A failure to register a listener is only logged, and loading continues without that
            // listener.
            try {
                baseAdLoader.addNativeAdListener(new Di(nativeAdLoadListener));
            } catch (RemoteException e) {
                ClientLogger.logWarning("Failed to add google native ad listener", e);
            }
            LoadErrorListener loadErrorListener = new LoadErrorListener(gms, loader);
            try {
                baseAdLoader.setAdListener(new AdListenerWrapper(loadErrorListener));
            } catch (RemoteException e) {
                ClientLogger.logWarning("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            // If building fails, a stub-backed loader replaces it, so adLoader is never null when
            // loadAd is called.
            try {
                adLoader =  new AdLoader(context, baseAdLoader.build());
            } catch (RemoteException e) {
                ClientLogger.logError("Failed to build AdLoader.", e);
                final FallbackLoaderStub stub = new FallbackLoaderStub();
                adLoader =  new AdLoader(context, new FallbackAdLoader(stub));
            }
            // Throws NullPointerException if getListener returns null, before any request is sent.
            this.loader.getListener().getClass();
            adLoader.loadAd(RequestBuilder.build());
        }
        // Returns without suspending; the load result arrives later through the listeners.
        return Unit.INSTANCE;
    }
}
