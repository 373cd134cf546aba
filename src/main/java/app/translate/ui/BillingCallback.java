package app.translate.ui;

import billing.BillingEvent;
import billing.BillingManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * What target holds depends on the callback in use: BillingManager or Function1.
 */
public final class BillingCallback implements OnSuccessListener, PurchasesUpdatedListener {
    public final Object target;

    public BillingCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager manager = (BillingManager) this.target;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        BillingEvent event;
        // Code 0 is OK and 1 is user cancelled in Play Billing. Any other code, or OK with a null
        // list, is reported as a failure.
        if (responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                Intrinsics.checkNotNull(purchase);
                manager.handlePurchase(purchase);
            }
            // With batching on, the whole list is handled again after each purchase was handled on
            // its own.
            if (manager.batchEnabled) {
                manager.handlePurchases(list);
            }
            event = BillingEvent.PURCHASE_COMPLETE;
        } else if (responseCode == 1) {
            event = BillingEvent.PURCHASE_CANCELLED;
        } else {
            event = BillingEvent.PURCHASE_FAILED;
        }
        manager.notifyResult(event, billingResult.getDebugMessage(), billingResult.getResponseCode());
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = (Function1) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
