/*
 * Sale offer dialog built on BasePremDialog. initViews wires the close and buy buttons and
 * replaces the base dismiss listener with one that still releases billing and then calls the
 * caller's callback. onBindingReady applies one of two visual styles chosen by
 * HalloweenModeManager.halloweenEnabled. When the base class reports prices, onPricesUpdated picks
 * the current offer tag by the same flag, and a coroutine writes the formatted price into two text
 * views.
 */
package app.premium;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import app.binding.DialogSaleBinding;
import app.ext.TextViewStyler;
import app.history.ClickListener;
import app.dorbeno.ClickAction;
import app.dorbeno.DialogClickListener;
import app.rating.HalloweenModeManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DialogSale extends BasePremDialog<DialogSaleBinding> {
  public final Activity hostActivity;
  /**
   * Invoked by SaleDismissListener after the billing manager is released.
   */
  public final Function0<Unit> onDismissCallback;

  @Override
  public final void initViews() {
    DialogSaleBinding binding = this.getBinding();
    DialogClickListener closeListener = new DialogClickListener(this, 2);
    binding.closeButton.setOnClickListener(closeListener);
    View buyButton = this.getBinding().dialogSaleBuy;
    Intrinsics.checkNotNullExpressionValue(buyButton, "dialogSaleBuy");
    ClickAction buyAction = new ClickAction(this, 2);
    buyButton.setOnClickListener(new ClickListener(buyButton, 1, buyAction));
    // Text autosizes from 12 to 16 with a step of 1, in unit 1, which is
    // TypedValue.COMPLEX_UNIT_DIP.
    this.getBinding().payOnceText.setAutoSizeTextTypeUniformWithConfiguration(12, 16, 1, 1);
    // Replaces the listener set in BasePremDialog.onCreate; SaleDismissListener delegates to
    // DialogDismissListener, so the billing manager is still released.
    this.setOnDismissListener(new SaleDismissListener(this));
  }

  @Override
  public final void onBindingReady() {
    // Both styles are singletons whose fields give the background, icon and button drawables, the
    // title and body colours, and a text style; the flag is read each time this runs.
    SaleStyle style;
    if (HalloweenModeManager.halloweenEnabled) {
      style = SaleStyle.Halloween.INSTANCE;
    } else {
      style = SaleStyle.Standard.INSTANCE;
    }
    this.getBinding().backgroundView.setBackgroundResource(style.backgroundRes);
    DialogSaleBinding binding = this.getBinding();
    // Colour resources are resolved against the activity, so they follow its theme and
    // configuration.
    int titleColor = ContextCompat.getColor(this.activity, style.titleColor);
    binding.textView4.setTextColor(titleColor);
    this.getBinding().iconImage.setImageResource(style.iconRes);
    TextView payOnceText = this.getBinding().payOnceText;
    Intrinsics.checkNotNullExpressionValue(payOnceText, "payOnceText");
    int textStyle = style.textStyle;
    // The same text style and body colour go to the three body text views; textView4 gets only the
    // title colour.
    TextViewStyler.applyStyle(payOnceText, textStyle);
    TextView textView5 = this.getBinding().textView5;
    Intrinsics.checkNotNullExpressionValue(textView5, "textView5");
    TextViewStyler.applyStyle(textView5, textStyle);
    TextView textView6 = this.getBinding().textView6;
    Intrinsics.checkNotNullExpressionValue(textView6, "textView6");
    TextViewStyler.applyStyle(textView6, textStyle);
    int bodyColor = style.bodyColor;
    this.getBinding().payOnceText.setTextColor(ContextCompat.getColor(this.activity, bodyColor));
    this.getBinding().textView5.setTextColor(ContextCompat.getColor(this.activity, bodyColor));
    this.getBinding().textView6.setTextColor(ContextCompat.getColor(this.activity, bodyColor));
    this.getBinding().dialogSaleBuy.setBackgroundResource(style.buttonBackgroundRes);
  }

  @Override
  public final void onPricesUpdated() {
    // Either tag set here was registered by BillingProductsInitializer before it called
    // onPricesUpdated, since that call happens only after all four registrations.
    if (HalloweenModeManager.halloweenEnabled) {
      this.getViewModel().setCurrentOffer("SALE_HALLOWEEN_TAG");
    } else {
      this.getViewModel().setCurrentOffer("SALE_TAG");
    }

    // The launched coroutine has no suspension points; it reads the price and sets both texts in
    // one pass.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PricesUpdatedCoroutine(null));
  }

  public DialogSale(Activity activity, Function0<Unit> onDismissCallback) {
    super(DialogSaleInflater.INSTANCE0, activity);
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.onDismissCallback = onDismissCallback;
    this.hostActivity = activity;
  }

  @DebugMetadata(
      c = "com.brinotix.utranslate.ui.dialogs.premium.DialogSale$onPricesUpdated$1",
      f = "DialogSale.kt",
      l = {},
      m = "invokeSuspend"
  )
  final class PricesUpdatedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object scope, Object completion) {
      return ((PricesUpdatedCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new PricesUpdatedCoroutine((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Each format string takes the price as its single argument; two separate arrays carry the
      // same value.
      Object[] saleArgs = new Object[1];
      Object[] payOnceArgs = new Object[1];
      DialogSale dialog = DialogSale.this;
      // The activity is passed so the view model can build the price text; the result goes into
      // payOnceText and textView7 through two string resources.
      String price = dialog.getViewModel().getPriceByTag("SALE_TAG", dialog.activity);
      payOnceArgs[0] = price;
      DialogSaleBinding binding = dialog.getBinding();
      Context context = dialog.activity;
      saleArgs[0] = price;
      String payOnceString = context.getString(2131952096, payOnceArgs);
      binding.payOnceText.setText(payOnceString);
      DialogSaleBinding saleBinding = dialog.getBinding();
      String saleString = dialog.activity.getString(2131952214, saleArgs);
      saleBinding.textView7.setText(saleString);
      return Unit.INSTANCE;
    }

    // Being an inner class, each instance holds the enclosing DialogSale whose views it updates.
    PricesUpdatedCoroutine(Continuation<? super PricesUpdatedCoroutine> completion) {
      super(2, (Continuation) completion);
    }
  }
}
