/*
 * Starts deleting a history entry from its row. After logging a "history_del" event, it installs a
 * HistoryTransitionListener on the row's MotionLayout and plays the layout back to its start
 * state. The callback's delete therefore runs only after that transition completes.
 */
package app.history;

import app.database.HistoryDb;
import app.binding.HistoryItemBinding;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {
    public final HistoryViewHolder2 viewHolder;
    public final HistoryViewHolder.PhraseCallbacks callback;
    public final HistoryDb item;

    public DeleteClickListener(HistoryViewHolder2 viewHolder, HistoryViewHolder.PhraseCallbacks callback, HistoryDb item) {
        this.viewHolder = viewHolder;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        HistoryViewHolder2 holder = this.viewHolder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        HistoryViewHolder.PhraseCallbacks callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callbackHistory");
        HistoryDb item = this.item;
        Intrinsics.checkNotNullParameter(item, "$historyDB");
        holder.analytics.logEvent("history_del", null);
        HistoryItemBinding binding = holder.binding;
        // The item is deleted once the closing transition completes
        binding.motionLayout.setTransitionListener(new HistoryTransitionListener(holder, callback, item));
        // The listener is set before this call; otherwise the completion of this transition would
        // not reach it and no delete would run.
        binding.motionLayout.transitionToStart();
    }
}
