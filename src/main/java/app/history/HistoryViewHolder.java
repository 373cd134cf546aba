package app.history;

import app.database.ConversationTranslateData;
import app.database.HistoryDb;
import app.database.HistoryViewType;

import repository.HistoryViewModel;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for every history row and page. Adapters cast holders to this type before binding.
 */
public class HistoryViewHolder extends RecyclerView.ViewHolder {

    public interface ItemCallbacks {
        void delete(ConversationTranslateData data);

        void openConversation(ConversationTranslateData data, View view);
    }

    public interface PhraseCallbacks {
        void onPhraseClick(HistoryDb phrase, View view);

        void onPhraseDelete(HistoryDb phrase);
    }

    public HistoryViewHolder(View view) {
        super(view);
    }

    /**
     * The base bind methods only check their arguments. Each subclass overrides the one that fits
     * its row kind.
     */
    public void bindType(Activity activity, HistoryViewType viewHolderType, HistoryViewModel historyViewModel) {
        Ja.m_2.f(activity, "activity");
        Ja.m_2.f(viewHolderType, "viewHolderType");
        Ja.m_2.f(historyViewModel, "historyViewModel");
    }

    public void bindItem(Activity activity, ConversationTranslateData data, HistoryItemCallbacks callbackHistoryConversation) {
        Ja.m_2.f(activity, "activity");
    }

    public void bindPhrase(Activity activity, HistoryDb phrase, HistoryItemActions onAudioClick) {
        Ja.m_2.f(activity, "activity");
    }
}
