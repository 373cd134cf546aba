package app.translate.ui;

import app.events.store.EventStore;

import billing.BillingEvent;
import billing.BillingManager;

import camera.CaptureSession;

import checks.StateChecks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import futures.CallbackFutures;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sync.SyncGuard;

import tasks.SuccessListener;

/**
 * What target holds depends on the callback in use: BillingManager, EventStore, Function1 or
 * CaptureSession.
 */
public final class BillingCallback implements SuccessListener, SyncGuard.Section, CallbackFutures.Resolver {
    public final Object target;

    public BillingCallback(Object obj) {
        this.target = obj;
    }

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
    public final Object getValue() {
        return ((EventStore) this.target).getEventCount();
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = (Function1) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    @Override
    public final Object attachCompleter(CallbackFutures.Completer completer) {
        CaptureSession session = (CaptureSession) this.target;
        synchronized (session.lock) {
            // Only one release may be pending per session. A second attach fails this check while
            // the lock is held.
            StateChecks.checkState("Release completer expected to be null", session.releaseCompleter == null);
            session.releaseCompleter = completer;
            // The returned string only labels the future.
            return "Release[session=" + session + "]";
        }
    }
}
