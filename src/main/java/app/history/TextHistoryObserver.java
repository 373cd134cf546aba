/*
 * A LiveData callback that shows a list of ConversationTranslateData in a HistoryListHolder. It
 * toggles the recycler and empty views by whether the list is null or empty. On the first delivery
 * it creates a HistoryAdapter; later it puts the new list into that adapter and refreshes it. The
 * holder's textAdapter field carries the adapter between deliveries, and HistoryListHolder
 * attaches this observer to the history LiveData for every page type except HISTORY_TEXT.
 */
package app.history;

import app.binding.HistoryPageItemBinding;
import app.database.ConversationTranslateData;

import android.app.Activity;

import java.util.ArrayList;

import repository.HistoryViewModel;

public final class TextHistoryObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Activity activity;
    public final HistoryViewModel historyViewModel;
    public final HistoryListHolder holder;

    public TextHistoryObserver(HistoryListHolder historyListHolder, Activity activity, HistoryViewModel historyViewModel) {
        super(1);
        this.holder = historyListHolder;
        this.activity = activity;
        this.historyViewModel = historyViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ArrayList<ConversationTranslateData> arrayList = (ArrayList) obj;
        HistoryListHolder historyListHolder = this.holder;
        // For visibility a null value counts as empty: null hides the recycler and shows the empty
        // view.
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
        if (historyAdapter == null) {
            // After the visibility step, a null list throws NullPointerException here and never
            // reaches an adapter.
            kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
            HistoryViewModel historyViewModel = this.historyViewModel;
            HistoryAdapter historyAdapter2 = new HistoryAdapter(this.activity, arrayList, historyViewModel);
            historyListHolder.textAdapter = historyAdapter2;
            historyListHolder.binding.recyclerView.setAdapter(historyAdapter2);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
            historyAdapter.listItems = arrayList;
            try {
                // This reads the field again rather than using historyAdapter; nothing between
                // changes it, so both refer to the same adapter.
                HistoryAdapter historyAdapter3 = historyListHolder.textAdapter;
                if (historyAdapter3 != null) {
                    historyAdapter3.notifyDataSetChanged();
                }
            } catch (Exception e9) {
                e9.printStackTrace();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
