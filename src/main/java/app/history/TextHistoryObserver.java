package app.history;

import app.binding.HistoryPageItemBinding;
import app.database.ConversationTranslateData;

import android.app.Activity;

import java.util.ArrayList;

import repository.HistoryViewModel;

/**
 * Receives each conversationList emission and fills the page with a HistoryAdapter.
 */
public final class TextHistoryObserver extends Ja.o_2 implements Ia.l_2 {
    public final Activity activity;
    public final HistoryViewModel historyViewModel;
    public final HistoryListHolder holder;

    public TextHistoryObserver(HistoryListHolder historyListHolder, Activity activity, HistoryViewModel historyViewModel) {
        super(1);
        this.holder = historyListHolder;
        this.activity = activity;
        this.historyViewModel = historyViewModel;
    }

    @Override // Ia.l_2
    public final Object d(Object obj) {
        ArrayList<ConversationTranslateData> arrayList = (ArrayList) obj;
        HistoryListHolder historyListHolder = this.holder;
        // A null list is treated as empty: the recycler is hidden (8 is GONE) and the empty view
        // is shown (0 is VISIBLE).
        if (arrayList == null || arrayList.isEmpty()) {
            HistoryPageItemBinding binding = historyListHolder.binding;
            binding.recyclerView.setVisibility(8);
            binding.emptyView.setVisibility(0);
        } else {
            HistoryPageItemBinding binding2 = historyListHolder.binding;
            binding2.recyclerView.setVisibility(0);
            binding2.emptyView.setVisibility(8);
        }
        HistoryAdapter historyAdapter = historyListHolder.textAdapter;
        // The first emission creates and attaches the adapter. Later emissions reuse it and only
        // swap the list.
        if (historyAdapter == null) {
            Ja.m_2.c(arrayList);
            HistoryViewModel historyViewModel = this.historyViewModel;
            HistoryAdapter historyAdapter2 = new HistoryAdapter(this.activity, arrayList, historyViewModel);
            historyListHolder.textAdapter = historyAdapter2;
            historyListHolder.binding.recyclerView.setAdapter(historyAdapter2);
        } else {
            Ja.m_2.c(arrayList);
            historyAdapter.listItems = arrayList;
            try {
                HistoryAdapter historyAdapter3 = historyListHolder.textAdapter;
                if (historyAdapter3 != null) {
                    historyAdapter3.notifyDataSetChanged();
                }
            } catch (Exception e9) {
                e9.printStackTrace();
            }
        }
        return va.s_2.a;
    }
}
