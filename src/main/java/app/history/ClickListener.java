/*
 * Routes a click by a type code fixed at construction. With type 0 it casts target to
 * HistoryViewHolder.ItemCallbacks and data to ConversationTranslateData, then asks the callbacks
 * to delete that entry. Any other type wraps a View.OnClickListener so that one click goes through
 * and later clicks are dropped while AppUtils.enabled is set. That flag is static, so one accepted
 * click blocks every listener built this way, not just this one.
 */
package app.history;

import app.database.ConversationTranslateData;

import app.translate.AppUtils;
import app.translate.ClickResetCoroutineKt;

import android.view.View;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    /**
     * The argument order is target, type, data. Nothing is checked here: each branch of onClick
     * casts target and data, so a pairing that does not match type fails with ClassCastException
     * only at click time.
     */
    public ClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int i9 = this.type;
        Object obj = this.target;
        Object obj2 = this.data;
        // Only 0 has its own case, so every other type value takes the single-click branch.
        switch (i9) {
            case 0:
                HistoryViewHolder.ItemCallbacks callbackHistoryConversation = (HistoryViewHolder.ItemCallbacks) obj;
                // A null value throws NullPointerException naming the captured variable before
                // delete is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackHistoryConversation, "$callbackHistoryConversation");
                ConversationTranslateData historyTranslateData = (ConversationTranslateData) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyTranslateData, "$historyTranslateData");
                callbackHistoryConversation.delete(historyTranslateData);
                break;
            default:
                View view1 = (View) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view1, "$this_singleClickListener");
                View.OnClickListener listener = (View.OnClickListener) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
                // ignores further clicks until the launched coroutine resets the flag
                if (!AppUtils.enabled) {
                    // The flag is set before the coroutine starts and before the wrapped listener
                    // runs, so a second click during that listener already sees it set.
                    AppUtils.enabled = true;
                    // The coroutine runs on the main dispatcher in a new scope with its own
                    // SupervisorJob, so no view or activity lifecycle cancels it.
                    kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null))), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ClickResetCoroutineKt.clickResetCoroutine(continuation));
                    // The wrapped listener gets the view passed to this onClick; view1 is only
                    // null-checked.
                    listener.onClick(view);
                    break;
                }
                break;
        }
    }
}
