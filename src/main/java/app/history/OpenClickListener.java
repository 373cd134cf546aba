/*
 * Forwards a tap on a history row to the callback's onPhraseClick, passing the bound entry and the
 * tapped view.
 */
package app.history;

import app.database.HistoryDb;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class OpenClickListener implements View.OnClickListener {
    public final HistoryViewHolder.PhraseCallbacks callback;
    public final HistoryDb item;

    public OpenClickListener(HistoryViewHolder.PhraseCallbacks callbackHistory, HistoryDb historyDB) {
        this.callback = callbackHistory;
        this.item = historyDB;
    }

    @Override
    public final void onClick(View view) {
        HistoryViewHolder.PhraseCallbacks callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callbackHistory");
        HistoryDb item = this.item;
        Intrinsics.checkNotNullParameter(item, "$historyDB");
        // A null view fails here; onPhraseClick in HistoryItemActions would also reject a null
        // view.
        Intrinsics.checkNotNull(view);
        callback.onPhraseClick(item, view);
    }
}
