/*
 * Handles the share button on a history row. It logs a "history_share" analytics event, then
 * passes the entry's source text, not its translation, to the lazily injected
 * PreferencesRepository's shareText.
 */
package app.history;

import app.database.HistoryDb;
import app.translate.PreferencesRepository;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final HistoryViewHolder2 viewHolder;
    public final HistoryDb item;

    public ShareClickListener(HistoryViewHolder2 viewHolder, HistoryDb item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        HistoryViewHolder2 holder = this.viewHolder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        HistoryDb item = this.item;
        Intrinsics.checkNotNullParameter(item, "$historyDB");
        // Logging comes before sharing. The first getValue on textActionHelper resolves the
        // repository from Koin, and later taps reuse it.
        holder.analytics.logEvent("history_share", null);
        ((PreferencesRepository) holder.textActionHelper.getValue()).shareText(item.text);
    }
}
