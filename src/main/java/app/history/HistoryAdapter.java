/*
 * A RecyclerView adapter over a list of ConversationTranslateData. Each item's viewTypeId serves
 * as its view type. onCreateViewHolder maps that id back to a HistoryViewType and lets
 * HistoryHolderFactory build the row. onBindViewHolder gives the holder the item plus a new
 * HistoryItemCallbacks. The public listItems field is replaced by TextHistoryObserver, which then
 * calls notifyDataSetChanged, and the view model is kept so the callbacks can reach it for
 * deletes.
 */
package app.history;

import app.database.ConversationTranslateData;
import app.database.HistoryViewType;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import repository.HistoryViewModel;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class HistoryAdapter extends RecyclerView.Adapter implements KoinComponent {
    public final Activity activity;
    /**
     * getItemCount and every position lookup read this field, so after replacing it the adapter
     * must be notified before the next layout.
     */
    public ArrayList<ConversationTranslateData> listItems;
    public final HistoryViewModel historyViewModel;

    public HistoryAdapter(Activity activity, ArrayList<ConversationTranslateData> listItems, HistoryViewModel historyViewModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listItems, "listItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyViewModel, "historyViewModel");
        this.activity = activity;
        this.listItems = listItems;
        this.historyViewModel = historyViewModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.listItems.size();
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder holder2 = (HistoryViewHolder) holder;
        ArrayList<ConversationTranslateData> arrayList = this.listItems;
        Object obj = arrayList.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // A new HistoryItemCallbacks is made on each bind; it holds only this adapter, so open and
        // delete reach the adapter's view model through it.
        holder2.bindItem(this.activity, (ConversationTranslateData) obj, new HistoryItemCallbacks(this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // The id picks the row kind; an id that is not a key of HistoryViewType.byId falls back to
        // HISTORY_TEXT in onCreateViewHolder.
        return this.listItems.get(position).viewTypeId;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // A new factory is made on each call, bound to this parent so inflation uses the parent's
        // context.
        HistoryHolderFactory historyHolderFactory = new HistoryHolderFactory(parent);
        HistoryViewType historyViewType = HistoryViewType.HISTORY_TEXT;
        // For example, an id missing from byId gives null here, so HISTORY_TEXT is used and the
        // factory takes the branch for that constant's ordinal.
        HistoryViewType historyViewType2 = (HistoryViewType) HistoryViewType.byId.get(Integer.valueOf(viewType));
        if (historyViewType2 == null) {
            historyViewType2 = historyViewType;
        }
        return historyHolderFactory.createHolder(this.activity, historyViewType2);
    }
}
