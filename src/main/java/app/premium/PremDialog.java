/*
 * Shows a premium paywall dialog whose view binding is built by PremBindingInflater and handed to
 * BasePremDialog. Companion.showPrem first stores the requested screen in the static
 * paywallScreen, then launches a coroutine on the activity's lifecycle scope that creates and
 * shows the dialog once the activity is started. onCreate loads the default SharedPreferences that
 * dismiss depends on: when the stored date is not today, dismiss stores today and opens
 * DialogSale, which later closes this dialog through dismissDirectly. initViews logs an OPEN event
 * for paywallScreen and wires the clicks, and onPricesUpdated fills the price label from the view
 * model in a coroutine.
 */
package app.premium;

import app.binding.FragmentPremV2Binding;
import app.floating.ui.SecondaryActionClickListener;
import app.dorbeno.MultiClickListener;
import app.translate.AppUtils;
import app.ui.listeners.ActionsClickListener;

import billing.BillingResult;

import paywall.PaywallAnalytics;
import paywall.PaywallEvent;

import androidx.viewbinding.ViewBindings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class PremDialog extends BasePremDialog<FragmentPremV2Binding> {
    /**
     * Shared by every instance: showPrem writes it before the dialog exists, and initViews reads
     * it, so the OPEN event always reports the screen from the most recent showPrem call (MAIN if
     * that was never called).
     */
    public static PremiumOption paywallScreen = PremiumOption.MAIN;
    /**
     * Activity given to the constructor; dismiss uses it to build DialogSale.
     */
    public final Activity activity2;
    public final FirebaseAnalytics firebaseAnalytics;
    /**
     * Preference key holding the last day, formatted yyyyMMdd, on which dismiss showed the sale
     * dialog.
     */
    public final String lastDateKey;
    /**
     * Null until onCreate runs; dismiss throws an UninitializedPropertyAccessException if it finds
     * it null.
     */
    public SharedPreferences sharedPreferences;

    public static final class Companion {
        /**
         * The screen is stored before the launch, so it is already set when the dialog's initViews
         * runs later inside the coroutine.
         */
        public static void showPrem(AppCompatActivity activity, PremiumOption premiumOption) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(premiumOption, "paywallScreen");
            PremDialog.paywallScreen = premiumOption;
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
            @DebugMetadata(c = "com.brinotix.utranslate.ui.dialogs.premium.PremDialog$Companion$showPrem$1", f = "PremDialog.kt", l = {}, m = "invokeSuspend")
            final class ShowPremLambda extends SuspendLambda implements Function2<Object, Object, Object> {
                public ShowPremLambda(Continuation continuation) {
                    super(2, continuation);
                }

                @Override
                public final Object invoke(Object scope, Object continuation) {
                    // Each call builds a fresh instance through create and runs its body with Unit
                    // as the resume value.
                    return ((ShowPremLambda) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new ShowPremLambda((Continuation) continuation);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine was resumed with a failed Result, before any
                    // dialog is built.
                    ResultKt.throwOnFailure(result);
                    // Errors from building or showing the dialog are printed and swallowed, so the
                    // coroutine still completes normally with Unit.
                    try {
                        new PremDialog(activity).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return Unit.INSTANCE;
                }
            }
            ShowPremLambda showPremBlock = new ShowPremLambda(null);
            // launchWhenStarted holds the block back until the lifecycle reaches STARTED and
            // cancels it if the lifecycle is destroyed first, so the dialog is never shown on a
            // stopped activity.
            lifecycleScope.launchWhenStarted(showPremBlock);
        }
    }

    /**
     * Function reference to FragmentPremV2Binding.inflate, passed to the base dialog so it can
     * build the binding from a LayoutInflater.
     */
    public static final class PremBindingInflater extends FunctionReferenceImpl implements Function1 {
        /**
         * Single shared instance; its arity of 1 and its name and signature strings describe the
         * inflate function it stands for.
         */
        public static final PremBindingInflater INFLATER = new PremBindingInflater(1, FragmentPremV2Binding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/brinotix/utranslate/databinding/FragmentPremV2Binding;", 0);

        public PremBindingInflater(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object invoke(Object obj) {
            LayoutInflater layoutInflater = (LayoutInflater) obj;
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            // Inflated with no parent and not attached; the returned root is cast to
            // ConstraintLayout when the binding is built, so a root of any other type would throw
            // ClassCastException.
            View view = layoutInflater.inflate(2131558491, null, false);
            // Id of the view checked last, reported if it is missing
            int id = 2131361926;
            // Twenty-one children are checked in a fixed order, and each must be present. Only six
            // are passed to the binding; the others are checked only for presence.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131361926);
            if (imageView != null) {
                id = 2131362083;
                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362083);
                if (animationView != null) {
                    id = 2131362222;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362222) != null) {
                        id = 2131362223;
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362223) != null) {
                            id = 2131362224;
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362224) != null) {
                                id = 2131362228;
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362228) != null) {
                                    id = 2131362229;
                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362229) != null) {
                                        id = 2131362232;
                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362232) != null) {
                                            id = 2131362455;
                                            TextView priceText = (TextView) ViewBindings.findChildViewById(view, 2131362455);
                                            if (priceText != null) {
                                                id = 2131362480;
                                                TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, 2131362480);
                                                if (secondaryText != null) {
                                                    id = 2131362628;
                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, 2131362628);
                                                    if (textView13 != null) {
                                                        id = 2131362629;
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362629) != null) {
                                                            id = 2131362630;
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362630) != null) {
                                                                id = 2131362631;
                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362631) != null) {
                                                                    id = 2131362633;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362633) != null) {
                                                                        id = 2131362634;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362634) != null) {
                                                                            id = 2131362636;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362636) != null) {
                                                                                id = 2131362637;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362637) != null) {
                                                                                    id = 2131362638;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362638) != null) {
                                                                                        id = 2131362734;
                                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362734)
                                                                                                != null) {
                                                                                            id = 2131362735;
                                                                                            View extraView = ViewBindings.findChildViewById(view, 2131362735);
                                                                                            if (extraView != null) {
                                                                                                // Reached only when every lookup above succeeded;
                                                                                                // any null breaks out of the nesting with id still
                                                                                                // set to the missing view.
                                                                                                return new FragmentPremV2Binding((ConstraintLayout) view, imageView,
                                                                                                        animationView, priceText, secondaryText, textView13, extraView);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            // The message uses the resource's full name from getResourceName rather than its
            // number.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Turns a billing result into user feedback: a toast for success or failure, then an app
     * restart on success.
     */
    public static final class PurchaseResultHandler extends Lambda implements Function1 {
        public final PremDialog premDialog;

        public PurchaseResultHandler(PremDialog premDialog) {
            super(1);
            this.premDialog = premDialog;
        }

        @Override
        public final Object invoke(Object obj) {
            // Untyped entry point: casts the argument to BillingResult and forwards it to the
            // typed overload, so a value of any other type throws ClassCastException.
            invoke((BillingResult) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(BillingResult billingResult) {
            Intrinsics.checkNotNullParameter(billingResult, "it");
            int messageId;
            // Only the Success singleton counts as success; every other BillingResult gets the
            // failure message.
            if (billingResult.equals(BillingResult.Success.INSTANCE)) {
                messageId = 2131952163;
            } else {
                messageId = 2131952162;
            }
            // A duration of 1 is Toast.LENGTH_LONG. The toast is shown before any restart is
            // triggered.
            Toast.makeText(premDialog.activity, messageId, 1).show();
            if (billingResult.equals(BillingResult.Success.INSTANCE)) {
                AppUtils.restartApp(premDialog.activity);
            }
        }
    }

    public PremDialog(Activity activity) {
        // The inflater is passed to the base class, which creates the binding; the parameter check
        // runs only after that super call.
        super(PremBindingInflater.INFLATER, activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity2 = activity;
        // Each dialog fetches its own FirebaseAnalytics handle for the activity.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        this.lastDateKey = "last_date";
    }

    /**
     * Static bridge for DismissAction: it calls the base dismiss through superDismiss, so closing
     * after the sale dialog skips the date check in the overridden dismiss.
     */
    public static final void dismissDirectly(PremDialog premDialog) {
        premDialog.superDismiss();
    }

    /**
     * Unless the stored date is today, this stores today and shows DialogSale
     * instead of closing. DismissAction then closes this dialog. Otherwise it closes normally.
     * onCreate must have run first.
     */
    @Override
    public final void dismiss() {
        // Uses the device's default time zone, so "today" is an eight-digit year, month and day
        // string in local time.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Intrinsics.checkNotNullExpressionValue(today, "format(...)");
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            // The empty default never equals a formatted date, so the first dismiss after install
            // always takes the sale path.
            String lastDate = sharedPreferences.getString(this.lastDateKey, "");
            Intrinsics.checkNotNull(lastDate);
            if (!lastDate.equals(today)) {
                SharedPreferences sharedPreferences2 = this.sharedPreferences;
                if (sharedPreferences2 != null) {
                    // Today is stored before the sale dialog opens, so any further dismiss on the
                    // same day goes straight to super.dismiss. apply writes the value to disk
                    // asynchronously.
                    sharedPreferences2.edit().putString(this.lastDateKey, today).apply();
                    // Closes this dialog once the sale dialog is done
                    final class DismissAction extends Lambda implements Function0 {
                        public DismissAction() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            PremDialog.dismissDirectly(PremDialog.this);
                            return Unit.INSTANCE;
                        }
                    }
                    DismissAction dismissAction = new DismissAction();
                    Activity activity = this.activity2;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // This dialog stays open underneath; it closes only when DialogSale runs
                    // dismissAction.
                    new DialogSale(activity, dismissAction).show();
                    // Returns here so that super.dismiss is not called on the sale path.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mSharedPreferences");
                throw null;
            }
            super.dismiss();
            return;
        }
        // The call itself throws, so the following throw statement is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mSharedPreferences");
        throw null;
    }

    @Override
    public final void initViews() {
        FirebaseAnalytics analytics = PaywallAnalytics.firebaseAnalytics;
        // Logged every time the views are set up, tagged with whichever screen the static field
        // holds at that moment.
        PaywallAnalytics.logEvent(paywallScreen, PaywallEvent.OPEN);
        ((FragmentPremV2Binding) getBinding()).animationView.setOnClickListener(new MultiClickListener(1, this));
        TextView textView = ((FragmentPremV2Binding) getBinding()).textView13;
        Intrinsics.checkNotNullExpressionValue(textView, "textView13");
        Paint paint = textView.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "getPaint(...)");
        // Width of the text as it is when measured. Because the shader is set only once, later
        // text changes do not resize the gradient.
        float measureText = paint.measureText(textView.getText().toString());
        // The gradient runs diagonally from the text's top-left corner to (width, textSize). For
        // example, with a width of 300 and a size of 40 it ends at (300, 40), and CLAMP repeats
        // the end colours past that point.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, measureText, textView.getTextSize(),
                new int[]{Color.parseColor("#0173BD"), Color.parseColor("#7AD4FF")}, (float[]) null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        ((FragmentPremV2Binding) getBinding()).secondaryText.setOnClickListener(new SecondaryActionClickListener(3, this));
        ((FragmentPremV2Binding) getBinding()).imageView.setOnClickListener(new ActionsClickListener(this, 1));
    }

    @Override
    public final void onPricesUpdated() {
        // Chooses the offer before the coroutine starts; the coroutine then reads the price under
        // the same tag.
        getViewModel().setCurrentOffer("MAIN_TAG");
        // Runs in the view model's scope, which is cancelled when the view model is cleared and
        // uses the main dispatcher, so the TextView can be updated from the block.
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(getViewModel());
        @DebugMetadata(c = "com.brinotix.utranslate.ui.dialogs.premium.PremDialog$onPricesUpdated$1", f = "PremDialog.kt", l = {}, m = "invokeSuspend")
        final class PricesUpdatedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            public PricesUpdatedLambda(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((PricesUpdatedLambda) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PricesUpdatedLambda((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PremDialog premDialog = PremDialog.this;
                // Price text for the MAIN_TAG offer, read from the view model when the coroutine
                // runs rather than when it was launched.
                String priceByTag = premDialog.getViewModel().getPriceByTag("MAIN_TAG", premDialog.activity);
                FragmentPremV2Binding binding = premDialog.getBinding();
                // The label is a string resource, a single space, then the price.
                String priceLabel = premDialog.activity.getString(2131951818) + " " + priceByTag;
                binding.priceText.setText(priceLabel);
                return Unit.INSTANCE;
            }
        }
        PricesUpdatedLambda pricesUpdatedBlock = new PricesUpdatedLambda(null);
        // The empty context adds nothing to the scope's context, and DEFAULT start schedules the
        // block right away.
        BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, pricesUpdatedBlock);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The base setup runs first; the preferences are loaded afterwards, and dismiss must not
        // be called before that.
        super.onCreate(bundle);
        // The default preferences are app-wide, so the last_date key is shared with any other code
        // that uses them.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Private hook that reaches the base dismiss, bypassing the overridden dismiss; used only by
     * dismissDirectly.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
