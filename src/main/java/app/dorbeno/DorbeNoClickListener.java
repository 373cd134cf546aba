/*
 * Handles two clicks: opening a phrase category and restoring purchases. For kind 0 it starts
 * PhrasesActivity with the id of the clicked DorbeNoItem, then logs an analytics event whose name
 * is picked by that id. For any other kind it logs menu_restore and asks the fragment's
 * BillingManager to restore purchases, handing the payload view to the callback. All three fields
 * are set once in the constructor and read on each click.
 */
package app.dorbeno;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brinotix.utranslate.learning.ActivityDorbeNo;
import com.brinotix.utranslate.learning.PhrasesActivity;
import com.brinotix.utranslate.models.DorbeNoItem;
import com.brinotix.utranslate.models.PhraseItem;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.menu.RestorePurchaseCallback;

import billing.BillingManager;

import app.analytics.EventLogger;

/**
 * With kind 0, the target must be an ActivityDorbeNo and the payload a DorbeNoItem. With any
 * other kind, the target must be a MenuFragment and the payload a View (or null) that goes to the
 * restore callback.
 */
public final class DorbeNoClickListener implements View.OnClickListener {

    // Selects which of the bound click actions runs.
    public final int kind;
    /**
     * Cast on each click to ActivityDorbeNo or MenuFragment, depending on kind. It is not checked
     * when the listener is built.
     */
    public final Object target;
    /**
     * The second bound object. Kind 0 requires it to be non-null through the $item check. The
     * other kinds cast it to View and pass it on as it is, so null passes through to the callback
     * there.
     */
    public final Object payload;

    /**
     * Arguments come in the order target, kind, payload.
     */
    public DorbeNoClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityDorbeNo activity = (ActivityDorbeNo) this.target;
                PhraseItem item = (PhraseItem) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null payload fails here, before the cast and before any screen is started.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                // The payload is declared as PhraseItem but is cast to DorbeNoItem here. A
                // PhraseItemData or NativeAd payload passes the null check and then throws
                // ClassCastException.
                DorbeNoItem dorbeNoItem = (DorbeNoItem) item;
                int i = PhrasesActivity.initialIndex;
                Intent intent = new Intent(activity, PhrasesActivity.class);
                // The same id is sent as EXTRA_PHRASE_ID and selects the event name below. It must
                // match the ids 0 to 14 that DorbeNoViewModel.loadItems assigns.
                intent.putExtra("EXTRA_PHRASE_ID", dorbeNoItem.getId());
                // The activity is started before the event is logged, so an exception from
                // startActivity means no event is logged.
                activity.startActivity(intent);
                // Event names are picked here by id, not taken from the tag stored in the item.
                // For example, id 1 carries the tag phrase_num but logs phrase_numbers, and id 10
                // carries phrase_cafe but logs phrase_restaurant_cafe_bar.
                switch (dorbeNoItem.getId()) {
                    case 0:
                        Context applicationContext = activity.getApplicationContext();
                        // The application context comes from a platform call, so it is checked
                        // here. A null context then fails with this expression name rather than
                        // inside EventLogger.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext, "phrase_conversation");
                        return;
                    case 1:
                        Context applicationContext2 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext2, "phrase_numbers");
                        return;
                    case 2:
                        Context applicationContext3 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext3, "phrase_date");
                        return;
                    case 3:
                        Context applicationContext4 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext4, "phrase_week");
                        return;
                    case 4:
                        Context applicationContext5 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext5, "phrase_month");
                        return;
                    case 5:
                        Context applicationContext6 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext6, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext6, "phrase_hotel");
                        return;
                    case 6:
                        Context applicationContext7 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext7, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext7, "phrase_car");
                        return;
                    case 7:
                        Context applicationContext8 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext8, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext8, "phrase_signs");
                        return;
                    case 8:
                        Context applicationContext9 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext9, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext9, "phrase_transportation");
                        return;
                    case 9:
                        Context applicationContext10 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext10, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext10, "phrase_services");
                        return;
                    case 10:
                        Context applicationContext11 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext11, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext11, "phrase_restaurant_cafe_bar");
                        return;
                    case 11:
                        Context applicationContext12 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext12, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext12, "phrase_payment_money");
                        return;
                    case 12:
                        Context applicationContext13 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext13, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext13, "phrase_store_groceries");
                        return;
                    case 13:
                        Context applicationContext14 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext14, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext14, "phrase_color");
                        return;
                    case 14:
                        Context applicationContext15 = activity.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext15, "getApplicationContext(...)");
                        EventLogger.logEvent(applicationContext15, "phrase_sickness");
                        return;
                    // An id outside 0 to 14 still opens PhrasesActivity but logs no event.
                    default:
                        return;
                }
            // Every kind other than 0, negative kinds included, takes this branch, so the target
            // must then be a MenuFragment.
            default:
                MenuFragment menuFragment = (MenuFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                menuFragment.getFirebaseAnalytics().logEvent("menu_restore", null);
                // The fragment's billingManager field is read directly at click time, so what
                // counts is its value when the click happens, not when the listener was built.
                BillingManager billingManager = menuFragment.billingManager;
                // Without a BillingManager the click only logs menu_restore and skips the restore
                // with no further feedback.
                if (billingManager != null) {
                    // A payload that is not a View throws ClassCastException at this cast.
                    billingManager.restorePurchases(new RestorePurchaseCallback(menuFragment, (View) this.payload));
                    return;
                }
                return;
        }
    }
}
