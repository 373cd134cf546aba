package app.rating;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback object; the type of the wrapped value depends on which
 * of the implemented interfaces it is registered for.
 */
public final class RemoteConfigCallback implements OnCompleteListener, OnSuccessListener {
    /**
     * How this is cast depends on the callback: Function1 in onSuccess, RateVariantManager in
     * onComplete. A mismatched registration fails with ClassCastException.
     */
    public final Object manager;

    public RemoteConfigCallback(Object manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object result) {
        Function1 action = (Function1) this.manager;
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(result);
    }

    @Override
    public void onComplete(Task configResult) {
        RateVariantManager rateVariantManager = (RateVariantManager) this.manager;
        Intrinsics.checkNotNullParameter(rateVariantManager, "this$0");
        Intrinsics.checkNotNullParameter(configResult, "it");
        // A failed fetch leaves the current selection unchanged.
        if (configResult.isSuccessful()) {
            // A missing or non-numeric value reads as the default 0.
            // 0 matches no variant id, so the lookup below finds nothing.
            long variantNumber = ((FirebaseRemoteConfig) rateVariantManager.remoteConfig.getValue()).getLong("rate_us_variant");
            Object match = null;
            // Linear search for the first variant whose id equals the number. For example, 4
            // selects StoreRateVariant.
            for (Object candidate : CollectionsKt.listOf(new RateDialogVariant[]{RateDialogVariant.RateOneVariant.INSTANCE, RateDialogVariant.RateTwoVariant.INSTANCE, RateDialogVariant.RateThreeVariant.INSTANCE, RateDialogVariant.StoreRateVariant.INSTANCE, RateDialogVariant.FeedbackVariant.INSTANCE, RateDialogVariant.SupportVariant.INSTANCE})) {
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
}
