/*
 * Picks the billing products that the sale dialogs price from one BillingProducts value and
 * registers them under tags in the dialog's PremiumViewModel. It runs as a coroutine body that
 * DialogLambda0 launches each time the billing manager publishes products. It has no suspension
 * points, so it finishes within one invokeSuspend call. When all four products are found it marks
 * the offer ready and calls the dialog's onPricesUpdated.
 */
package app.premium;

import billing.BillingProducts;
import billing.OneTimeProduct;
import billing.SubscriptionProduct;

import com.brinotix.utranslate.models.PremiumViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.brinotix.utranslate.ui.dialogs.premium.BasePremDialog$initBillingProduct$1$1$1",
   f = "BaseDialogSale.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BillingProductsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
   // Carried over unchanged into each new instance that create makes, together with dialog.
   public final BillingProducts products;
   public final BasePremDialog<?> dialog;

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance through create and runs it with Unit as the resumed value.
      return ((BillingProductsInitializer) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The scope argument is ignored; only the completion is passed on.
      return (Continuation<Unit>) (Continuation) new BillingProductsInitializer(this.products, this.dialog, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      BillingProducts products = this.products;

      // Each search keeps the first element whose id matches and stops; later duplicates are
      // ignored, and no match leaves null.
      SubscriptionProduct proSubscription = null;
      for (Object element : (Iterable) products.subscriptions) {
         if (Intrinsics.areEqual(((SubscriptionProduct) element).productId, "pro_version")) {
            proSubscription = (SubscriptionProduct) element;
            break;
         }
      }

      List<SubscriptionProduct.BasePlan> basePlans;
      SubscriptionProduct.BasePlan annualPlan = null;
      // A missing pro subscription or a null plan list leaves annualPlan null.
      if (proSubscription != null && (basePlans = proSubscription.basePlans) != null) {
         for (Object element : (Iterable) basePlans) {
            if (Intrinsics.areEqual(((SubscriptionProduct.BasePlan) element).basePlanId, "sub-annual")) {
               annualPlan = (SubscriptionProduct.BasePlan) element;
               break;
            }
         }
      }

      OneTimeProduct disableAdsProduct = null;
      for (Object element : (Iterable) products.oneTimeProducts) {
         if (Intrinsics.areEqual(((OneTimeProduct) element).productId, "disable_ads")) {
            disableAdsProduct = (OneTimeProduct) element;
            break;
         }
      }

      OneTimeProduct offerDiscountProduct = null;
      for (Object element : (Iterable) products.oneTimeProducts) {
         if (Intrinsics.areEqual(((OneTimeProduct) element).productId, "premium_discount")) {
            offerDiscountProduct = (OneTimeProduct) element;
            break;
         }
      }

      OneTimeProduct halloweenOfferProduct = null;
      for (Object element : (Iterable) products.oneTimeProducts) {
         if (Intrinsics.areEqual(((OneTimeProduct) element).productId, "popup_offer_halloween_purchase_2410")) {
            halloweenOfferProduct = (OneTimeProduct) element;
            break;
         }
      }

      BasePremDialog<?> dialog = this.dialog;
      PremiumViewModel model = dialog.getViewModel();
      // Products are registered in a fixed order, and the method returns at the first one not
      // found, keeping those already registered. For example, if the SALE_HALLOWEEN_TAG product
      // and disable_ads are present but no annual plan exists, SALE_HALLOWEEN_TAG and MAIN_TAG are
      // set, ONBOARD_TAG and SALE_TAG are not, and neither setOfferReady nor onPricesUpdated runs.
      if (halloweenOfferProduct == null) {
         return Unit.INSTANCE;
      }
      model.addOneTimePaymentWithTag("SALE_HALLOWEEN_TAG", halloweenOfferProduct);

      model = dialog.getViewModel();
      if (disableAdsProduct == null) {
         return Unit.INSTANCE;
      }
      model.addOneTimePaymentWithTag("MAIN_TAG", disableAdsProduct);

      model = dialog.getViewModel();
      if (annualPlan == null) {
         return Unit.INSTANCE;
      }
      model.addBasePlanWithTag("ONBOARD_TAG", annualPlan);

      model = dialog.getViewModel();
      if (offerDiscountProduct == null) {
         return Unit.INSTANCE;
      }
      model.addOneTimePaymentWithTag("SALE_TAG", offerDiscountProduct);

      // Reached only when all four lookups succeeded.
      dialog.getViewModel().setOfferReady(true);
      dialog.onPricesUpdated();
      return Unit.INSTANCE;
   }

   public BillingProductsInitializer(BillingProducts products, BasePremDialog<?> dialog, Continuation<? super BillingProductsInitializer> completion) {
      super(2, (Continuation) completion);
      this.products = products;
      this.dialog = dialog;
   }
}
