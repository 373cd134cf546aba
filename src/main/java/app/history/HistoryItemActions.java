/*
 * Row callbacks that connect a history item's view holder to its adapter. Opening an entry packs
 * its text, translation and both language codes into a Bundle for the adapter's listener. Deleting
 * launches a DeleteCoroutine against the adapter's view model.
 */
package app.history;

import app.database.HistoryDb;
import android.os.Bundle;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import repository.DeleteCoroutine;
import repository.HistoryViewModel;

public final class HistoryItemActions implements HistoryViewHolder.PhraseCallbacks {
    public final HistoryAdapter2 adapter;

    public HistoryItemActions(HistoryAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhraseClick(HistoryDb item, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Bundle bundle = new Bundle();
        bundle.putString("text1", item.text);
        bundle.putString("text2", item.translate);
        bundle.putString("langFrom", item.textLangCode);
        bundle.putString("langTo", item.translateLangCode);
        this.adapter.listener.onOpen(bundle);
    }

    @Override
    public void onPhraseDelete(HistoryDb item) {
        HistoryViewModel viewModel = this.adapter.viewModel;
        // Each delete runs in a new IO-dispatched scope with its own SupervisorJob. No reference
        // to that scope is kept, so the deletion is not tied to the lifecycle of the row that
        // asked for it.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteCoroutine(viewModel, item).invokeSuspend(continuation));
    }
}
