package app.premium;

import androidx.lifecycle.ViewModelKt;

import billing.BillingProducts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves several callbacks. kind selects the branch and the receiver type that branch
 * casts to, so kind and receiver must match or the cast fails.
 */
public final class DialogLambda0 extends Lambda implements Function1 {
   public final int kind;
   public final Object receiver;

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
            // Launched in the view model's scope, so the work is cancelled once the view model is
            // cleared.
            M1.m_2.j(ViewModelKt.getViewModelScope(dialog.getViewModel()), null, null, new BillingProductsInitializer(products, dialog, null), 3);
            return Unit.INSTANCE;
         }
         default: {
            app.font.J_2 request = (app.font.J_2) value;
            app.font.J_2 copy = new app.font.J_2(null, request.b, request.c, request.d, request.e);
            return ((h1.l_2) receiver).b(copy).getValue();
         }
      }
   }
}
