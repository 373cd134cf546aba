/*
 * A LiveData callback that shows a list of HistoryDb rows in a HistoryListHolder. It first toggles
 * the recycler and empty views by whether the list is empty. On the first delivery it builds a
 * HistoryAdapter2; later it puts the new list into that adapter and refreshes it. The holder's
 * conversationAdapter field carries the adapter between deliveries, and the activity, view model
 * and listener are used only when it is first created.
 */
package app.history;

import app.binding.HistoryPageItemBinding;
import app.database.HistoryDb;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

import repository.HistoryViewModel;

public final class ConversationHistoryObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Activity activity;
    public final HistoryViewModel historyViewModel;
    public final HistoryListHolder holder;

    public ConversationHistoryObserver(HistoryListHolder historyListHolder, Activity activity, HistoryViewModel historyViewModel) {
        super(1);
        this.holder = historyListHolder;
        this.activity = activity;
        this.historyViewModel = historyViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast is unchecked, so the delivered value must be an ArrayList of HistoryDb.
        ArrayList<HistoryDb> arrayList = (ArrayList) obj;
        Log.e("Info", "HistoryDB:" + arrayList.size());
        boolean isEmpty = arrayList.isEmpty();
        HistoryListHolder historyListHolder = this.holder;
        if (isEmpty) {
            HistoryPageItemBinding binding = historyListHolder.binding;
            // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the recycler and the empty
            // view shows.
            binding.recyclerView.setVisibility(8);
            binding.emptyView.setVisibility(0);
        } else {
            HistoryPageItemBinding binding2 = historyListHolder.binding;
            binding2.recyclerView.setVisibility(0);
            binding2.emptyView.setVisibility(8);
        }
        HistoryAdapter2 historyAdapter2 = historyListHolder.conversationAdapter;
        if (historyAdapter2 == null) {
            HistoryAdapter2 historyAdapter22 = new HistoryAdapter2(this.activity, arrayList, this.historyViewModel, historyListHolder.historyListener);
            historyListHolder.conversationAdapter = historyAdapter22;
            historyListHolder.binding.recyclerView.setAdapter(historyAdapter22);
        } else {
            // The adapter keeps this same list object and reads it for its count and positions, so
            // it must be set before the refresh below.
            historyAdapter2.history = arrayList;
            try {
                // An exception from the full refresh is printed and not rethrown, and invoke still
                // returns Unit.
                historyAdapter2.notifyDataSetChanged();
            } catch (Exception e9) {
                e9.printStackTrace();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
