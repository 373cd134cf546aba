/*
 * Function1 whose behaviour is chosen by kind; kind 0 is the products observer that BasePremDialog
 * attaches.
 */
package app.premium;

import androidx.lifecycle.ViewModelKt;

import billing.BillingProducts;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogLambda0 extends Lambda implements Function1 {
   public final int kind;
   public final Object receiver;

   /**
    * receiver is kept as Object and cast per kind, so pairing a kind with the wrong receiver type
    * fails with ClassCastException on invoke.
    */
   public DialogLambda0(int kind, Object receiver) {
      super(1);
      this.kind = kind;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object value) {
      switch (kind) {
         case 0: {
            BillingProducts products = (BillingProducts) value;
            BasePremDialog dialog = (BasePremDialog) receiver;
            // Each emission starts a new BillingProductsInitializer, so repeated emissions
            // register the tags again and may call onPricesUpdated again.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dialog.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingProductsInitializer(products, dialog, null));
            return Unit.INSTANCE;
         }
         default:
            // The other kinds belonged to Compose font loading, which this app does not use.
            throw new IllegalStateException("Unknown kind " + kind);
      }
   }
}
