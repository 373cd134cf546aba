package app.history;

import app.database.ConversationTranslateData;

import android.view.View;

import cc.C_2;
import cc.Q_2;

import repository.DeleteConversationCoroutine;
import repository.HistoryViewModel;

/**
 * Connects a conversation row's open and delete actions to the adapter's view model.
 */
public final class HistoryItemCallbacks implements HistoryViewHolder.ItemCallbacks {
    public final HistoryAdapter adapter;

    public HistoryItemCallbacks(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void openConversation(ConversationTranslateData data, View view) {
        Ja.m_2.f(view, "it");
        // 2131362055 is the navigation destination of the conversation screen
        D0.a0_2.l(view).h(2131362055, L1.b_2.a(new va.k_2<>("conversationId", data.id)), null, null);
    }

    @Override
    public final void delete(ConversationTranslateData data) {
        HistoryViewModel historyViewModel = this.adapter.historyViewModel;
        // The adapter is not notified here. The list changes only when an observer replaces
        // listItems and calls notifyDataSetChanged.
        M1.m_2.j(C_2.a(za.f_2.a_2.a_3.d(Q_2.b, t8.d_2.a())), null, null, new DeleteConversationCoroutine(historyViewModel, data, null), 3);
    }
}
