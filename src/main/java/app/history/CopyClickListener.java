/*
 * Handles a tap on a history row's copy button. It records a "history_copy" analytics event
 * through the holder's FirebaseAnalytics, then passes the entry's source text to the holder's
 * lazily injected PreferencesRepository for copying.
 */
package app.history;

import app.database.HistoryDb;
import app.translate.PreferencesRepository;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class CopyClickListener implements View.OnClickListener {
    public final HistoryViewHolder2 viewHolder;
    public final HistoryDb item;

    public CopyClickListener(HistoryViewHolder2 viewHolder, HistoryDb item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        HistoryViewHolder2 holder = this.viewHolder;
        // Both checks throw at once if the listener was built with a null holder or item.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        HistoryDb item = this.item;
        Intrinsics.checkNotNullParameter(item, "$historyDB");
        // Logging comes first, so the event is already recorded if the copy call throws.
        holder.analytics.logEvent("history_copy", null);
        ((PreferencesRepository) holder.textActionHelper.getValue()).copyText(item.text);
    }
}
