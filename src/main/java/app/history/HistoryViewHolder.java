/*
 * The base holder for history rows and pages. Its bind hooks do nothing and subclasses override
 * them: bindType for whole pages, bindItem for conversation rows, and onBindHistoryText for phrase
 * rows. The base versions only null-check their arguments, so a holder that does not override a
 * hook shows nothing for it. It also declares the callback interfaces that rows use to report open
 * and delete actions.
 */
package app.history;

import app.database.ConversationTranslateData;
import app.database.HistoryDb;
import app.database.HistoryViewType;

import repository.HistoryViewModel;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * HistoryItemCallbacks implements this; ClickListener calls delete, and
     * HistoryActionClickListener with type 0 calls openConversation.
     */
    public interface ItemCallbacks {
        void delete(ConversationTranslateData data);

        void openConversation(ConversationTranslateData data, View view);
    }

    /**
     * The phrase-row counterpart of ItemCallbacks, passed to onBindHistoryText.
     */
    public interface PhraseCallbacks {
        void onPhraseClick(HistoryDb phrase, View view);

        void onPhraseDelete(HistoryDb phrase);
    }

    public HistoryViewHolder(View view) {
        super(view);
    }

    public void bindType(Activity activity, HistoryViewType viewHolderType, HistoryViewModel historyViewModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolderType, "viewHolderType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyViewModel, "historyViewModel");
    }

    public void bindItem(Activity activity, ConversationTranslateData data, HistoryItemCallbacks callbackHistoryConversation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onBindHistoryText(Activity activity, HistoryDb phrase, PhraseCallbacks callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
