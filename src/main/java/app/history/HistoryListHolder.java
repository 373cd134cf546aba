package app.history;

import app.binding.HistoryPageItemBinding;
import app.database.HistoryViewType;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.C_2;
import cc.Q_2;

import repository.GetConversationListCoroutine;
import repository.GetHistoryListCoroutine;
import repository.HistoryViewModel;

/**
 * A pager page that lists either history or conversations, depending on the type passed to
 * bindType.
 */
public final class HistoryListHolder extends HistoryViewHolder implements qd.a_2 {
    public final HistoryPageItemBinding binding;
    public HistoryAdapter2 conversationAdapter;
    public final HistoryAdapter2.HistoryListener historyListener;
    public HistoryAdapter textAdapter;

    public HistoryListHolder(HistoryPageItemBinding binding, HistoryAdapter2.HistoryListener historyListener) {
        super(binding.getRoot());
        Ja.m_2.f(historyListener, "historyListener");
        this.binding = binding;
        this.historyListener = historyListener;
    }

    @Override // qd.a_2
    public final pd.a_2 c() {
        return qd.a_2.a_3.a();
    }

    @Override // app.history.HistoryViewHolder
    public final void bindType(Activity activity, HistoryViewType viewHolderType, HistoryViewModel historyViewModel) {
        Ja.m_2.f(activity, "activity");
        Ja.m_2.f(viewHolderType, "viewHolderType");
        Ja.m_2.f(historyViewModel, "historyViewModel");
        super.bindType(activity, viewHolderType, historyViewModel);
        itemView.getContext();
        // The layout manager is replaced on every bind.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // The HISTORY_TEXT page loads historyList into HistoryAdapter2 through
        // ConversationHistoryObserver. The other page loads conversationList into HistoryAdapter
        // through TextHistoryObserver.
        if (viewHolderType == HistoryViewType.HISTORY_TEXT) {
            Log.e("Info", "Build text adapter");
            M1.m_2.j(C_2.a(za.f_2.a_2.a_3.d(Q_2.b, t8.d_2.a())), null, null, new GetHistoryListCoroutine(historyViewModel, null), 3);
            // The activity must be a LifecycleOwner, or this cast throws. A new observer is
            // registered on each bind.
            historyViewModel.historyList.e((LifecycleOwner) activity, new LiveDataObserverWrapper(new ConversationHistoryObserver(this, activity, historyViewModel)));
            return;
        }
        M1.m_2.j(C_2.a(za.f_2.a_2.a_3.d(Q_2.b, t8.d_2.a())), null, null, new GetConversationListCoroutine(historyViewModel, null), 3);
        historyViewModel.conversationList.e((LifecycleOwner) activity, new LiveDataObserverWrapper(new TextHistoryObserver(this, activity, historyViewModel)));
    }
}
