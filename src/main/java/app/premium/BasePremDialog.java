/*
 * Base for premium-offer dialogs that wire a billing manager into a view-bound dialog. onCreate
 * builds the BillingManager and feeds each product list it publishes into
 * BillingProductsInitializer through a LiveData observer. It then installs the dismiss listener
 * that releases the manager and calls the subclass's initViews. Prices reach the subclass through
 * onPricesUpdated, which the initializer calls once all four products it looks for are registered
 * in the shared PremiumViewModel. The view model and the database are resolved lazily through Koin
 * on first use.
 */
package app.premium;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;

import billing.BillingEvent;
import billing.BillingEventListener;
import billing.BillingManager;
import billing.BillingProducts;
import app.billing.AdFlagKeys;
import app.dialog.BindingDialog;

import com.brinotix.database.AppDatabase;
import com.brinotix.utranslate.models.PremiumViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public abstract class BasePremDialog<ViewBind extends ViewBinding> extends BindingDialog<ViewBind> implements BillingEventListener {
  /**
   * The host activity given to the constructor; it is used for billing, as the lifecycle owner of
   * the product observer, and for resources in subclasses.
   */
  public final Activity activity;
  /**
   * Set in onCreate and cleared to null by DialogDismissListener on dismiss.
   */
  public BillingManager billingManager;
  /**
   * Both delegates use SYNCHRONIZED mode, so the Koin lookup runs once even if two threads touch
   * it first, and every later call returns the same instance.
   */
  public final Lazy database$delegate;
  public final Lazy viewModel$delegate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    List<String> inAppIds = AdFlagKeys.adFreeKeys;
    List<String> subscriptionIds = AdFlagKeys.proKeys;
    Activity activity = this.activity;
    // The ad-free keys go in as in-app product ids and the pro keys as subscription ids; the
    // dialog itself is the event listener, so onBillingEvent receives this manager's events.
    BillingManager manager = billingManager = new BillingManager(activity, inAppIds, subscriptionIds, null, this);
    Activity hostActivity = this.activity;
    LifecycleOwner owner;
    // The products observer needs a lifecycle owner; if the activity is not one, no observer is
    // attached, no prices arrive, and onPricesUpdated is never reached by this path.
    if (hostActivity instanceof LifecycleOwner) {
      owner = (LifecycleOwner) hostActivity;
    } else {
      owner = null;
    }
    if (owner != null) {
      StateFlow<BillingProducts> productsFlow = manager.productsFlow;
      if (productsFlow != null) {
        // Observed with the activity's lifecycle, not the dialog's, so delivery stops when the
        // activity is destroyed rather than when the dialog is dismissed; each new value launches
        // a fresh BillingProductsInitializer.
        LiveData products = FlowLiveDataConversions.asLiveData(productsFlow);
        DialogLambda0 onProducts = new DialogLambda0(0, this);
        products.observe(owner, new FunctionObserver(onProducts));
      }
    }
    // Set before initViews, so a subclass may install its own listener (DialogSale does).
    this.setOnDismissListener(new DialogDismissListener(this));
    this.initViews();
  }

  /**
   * The first call resolves the view model through DialogLambda1; later calls return the cached
   * one.
   */
  public final PremiumViewModel getViewModel() {
    return (PremiumViewModel) this.viewModel$delegate.getValue();
  }

  /**
   * Returns the Lazy itself rather than its value, so the database is not looked up until the
   * caller calls getValue.
   */
  public final Lazy<AppDatabase> getDatabase() {
    return (Lazy<AppDatabase>) this.database$delegate;
  }

  /**
   * Only PURCHASE_COMPLETE is acted on. The message is ignored, and the work runs in the view
   * model's scope.
   */
  @Override
  public final void onBillingEvent(BillingEvent event, String message) {
    switch (event) {
      case PURCHASE_COMPLETE:
        // The coroutine belongs to the view model's scope, so dismissing this dialog does not
        // cancel it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> BillingEventHandlerKt.BillingEventHandler(this, continuation));
        break;
      default:
        break;
    }
  }

  public abstract void initViews();

  public abstract void onPricesUpdated();

  /**
   * Only stores the activity and the two lazies; nothing is resolved from Koin until first use.
   */
  public BasePremDialog(Function1<? super LayoutInflater, ? extends ViewBind> inflate, Activity context) {
    super(inflate, context, android.R.style.Theme_Translucent_NoTitleBar);
    Intrinsics.checkNotNullParameter(context, "context");
    this.activity = context;
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
    this.database$delegate = LazyKt.lazy(mode, new DatabaseProvider(this));
    this.viewModel$delegate = LazyKt.lazy(mode, new DialogLambda1(this));
  }

  /**
   * Adapts a Kotlin Function1 to a LiveData Observer. equals and hashCode go by the wrapped
   * function, so two wrappers around the same function are equal. equals is false for anything
   * that is not both an Observer and a FunctionAdapter.
   */
  public static final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(Object other) {
      boolean isObserver = other instanceof Observer;
      boolean result = false;
      if (isObserver && other instanceof FunctionAdapter) {
        Object otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
        result = Intrinsics.areEqual(this.function, otherFunction);
      }
      return result;
    }

    @Override
    public final Function1 getFunctionDelegate() {
      return this.function;
    }

    @Override
    public final int hashCode() {
      return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
      this.function.invoke(value);
    }

    public FunctionObserver(DialogLambda0 function) {
      this.function = function;
    }
  }

  /**
   * Resolves AppDatabase from Koin. It uses the component's own scope when the component is a
   * KoinScopeComponent and the root scope otherwise, and passes no qualifier or parameters.
   */
  public static final class DatabaseProvider extends Lambda implements Function0 {
    public final KoinComponent component;

    public DatabaseProvider(KoinComponent component) {
      super(0);
      this.component = component;
    }

    @Override
    public final Object invoke() {
      KoinComponent component = this.component;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
          .get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
    }
  }

  /**
   * Same lookup as DatabaseProvider, for PremiumViewModel.
   */
  public static final class DialogLambda1 extends Lambda implements Function0 {
    public final KoinComponent component;

    public DialogLambda1(KoinComponent component) {
      super(0);
      this.component = component;
    }

    @Override
    public final Object invoke() {
      KoinComponent component = this.component;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
          .get(Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, null);
    }
  }
}
