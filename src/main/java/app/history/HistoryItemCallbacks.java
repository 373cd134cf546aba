/*
 * Carries out the per-row actions for HistoryAdapter. Opening a conversation navigates to the
 * conversation destination, with the item's id under the "conversationId" key. Deleting hands the
 * item to the adapter's HistoryViewModel in a background coroutine. Only the adapter reference is
 * kept, and the view model is read from it on each delete.
 */
package app.history;

import app.database.ConversationTranslateData;

import com.brinotix.utranslate.R;

import android.view.View;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import androidx.navigation.Navigation;
import androidx.core.os.BundleKt;

import repository.DeleteConversationCoroutine;
import repository.HistoryViewModel;

public final class HistoryItemCallbacks implements HistoryViewHolder.ItemCallbacks {
    public final HistoryAdapter adapter;

    public HistoryItemCallbacks(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void openConversation(ConversationTranslateData data, View view) {
        // A null view throws NullPointerException here, before the navigation controller is looked
        // up from it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        // 2131362055 is the navigation destination of the conversation screen
        Navigation.findNavController(view).navigate(R.id.navigation_converstation, BundleKt.bundleOf(new kotlin.Pair<>("conversationId", data.id)), null, null);
    }

    @Override
    public final void delete(ConversationTranslateData data) {
        HistoryViewModel historyViewModel = this.adapter.historyViewModel;
        // This runs on the IO dispatcher in a new scope with a SupervisorJob. The call returns at
        // once, and nothing here waits for the delete or reports its outcome.
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteConversationCoroutine(historyViewModel, data).invokeSuspend(continuation));
    }
}
