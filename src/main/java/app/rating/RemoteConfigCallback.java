package app.rating;

import app.adapter.FutureAdapter;
import app.camera.CapturePipeline;
import app.collections.Lists;
import app.configstore.ConfigCache;
import app.configstore.ConfigGetter;
import app.functions.Action;
import app.remoteconfig.RemoteConfig;
import app.runtime.Intrinsics;
import app.tasks.OnCompleteListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONException;

/**
 * Shared callback object; the type of the wrapped value depends on which
 * of the implemented interfaces it is registered for.
 */
public final class RemoteConfigCallback implements OnCompleteListener, FutureAdapter.Resolver, OnSuccessListener {
    /**
     * How this is cast depends on the callback: Action in onSuccess, RateVariantManager in
     * onConfigFetched and TorchTask in attachCompleter. A mismatched registration fails with
     * ClassCastException.
     */
    public final Object manager;

    public RemoteConfigCallback(Object manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object result) {
        Action action = (Action) this.manager;
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(result);
    }

    @Override
    public void onConfigFetched(Task configResult) {
        RateVariantManager rateVariantManager = (RateVariantManager) this.manager;
        Intrinsics.checkNotNullParameter(rateVariantManager, "this$0");
        Intrinsics.checkNotNullParameter(configResult, "it");
        // A failed fetch leaves the current selection unchanged.
        if (configResult.isSuccessful()) {
            ConfigGetter getter = ((RemoteConfig) rateVariantManager.remoteConfig.getValue()).valueGetter;
            ConfigCache primaryCache = getter.primaryCache;
            ConfigContainer container = ConfigGetter.getContainer(primaryCache);
            Object match = null;
            Long value;
            if (container != null) {
                try {
                    // A missing key or a non-numeric value throws JSONException, which counts as
                    // no value.
                    value = container.b.getLong("rate_us_variant");
                } catch (JSONException e) {
                    value = null;
                }
            } else {
                value = null;
            }
            long variantNumber;
            if (value != null) {
                // Listeners are notified only when the value comes from the primary cache.
                getter.notifyListeners("rate_us_variant", ConfigGetter.getContainer(primaryCache));
                variantNumber = value;
            } else {
                // no primary value, use the fallback cache
                ConfigContainer fallbackContainer = ConfigGetter.getContainer(getter.fallbackCache);
                Long fallbackValue;
                if (fallbackContainer != null) {
                    try {
                        fallbackValue = fallbackContainer.b.getLong("rate_us_variant");
                    } catch (JSONException e) {
                        fallbackValue = null;
                    }
                } else {
                    fallbackValue = null;
                }
                if (fallbackValue != null) {
                    variantNumber = fallbackValue;
                } else {
                    ConfigGetter.logMissingValue("rate_us_variant", "Long");
                    // 0 matches no variant id, so the lookup below finds nothing.
                    variantNumber = 0L;
                }
            }
            // Linear search for the first variant whose id equals the number. For example, 4
            // selects StoreRateVariant.
            for (Object candidate : Lists.listOf(new RateDialogVariant[]{RateDialogVariant.RateOneVariant.INSTANCE, RateDialogVariant.RateTwoVariant.INSTANCE, RateDialogVariant.RateThreeVariant.INSTANCE, RateDialogVariant.StoreRateVariant.INSTANCE, RateDialogVariant.FeedbackVariant.INSTANCE, RateDialogVariant.SupportVariant.INSTANCE})) {
                if (((RateDialogVariant) candidate).variantId == variantNumber) {
                    match = candidate;
                    break;
                }
            }
            RateDialogVariant rateDialogVariant = (RateDialogVariant) match;
            // An unknown number, 0 included, keeps the previous selection.
            if (rateDialogVariant != null) {
                RateVariantManager.selectedVariant = rateDialogVariant;
            }
        }
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        ((CapturePipeline.TorchTask) this.manager).cameraControl.torchControl.enableTorch(completer, true);
        return "TorchOn";
    }
}
