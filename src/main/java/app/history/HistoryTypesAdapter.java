/*
 * An outer adapter whose rows are whole history pages, one for each entry of a fixed list. Every
 * page uses the same layout, so no distinct view types are returned. Each created
 * HistoryListHolder gets the shared historyListener. Binding passes the position's type, the
 * activity and the view model to bindType, which chooses what that page loads and shows.
 */
package app.history;

import app.database.HistoryViewType;

import app.binding.HistoryPageItemBinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import repository.HistoryViewModel;


public final class HistoryTypesAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final HistoryAdapter2.HistoryListener historyListener;
    public final HistoryViewModel historyViewModel;
    /**
     * Order matters: position 0 is HISTORY_TEXT and position 1 is HISTORY_CONVERSATION, and
     * getItemCount returns this list's size, 2.
     */
    public final List<HistoryViewType> types = kotlin.collections.CollectionsKt.listOf(new HistoryViewType[]{HistoryViewType.HISTORY_TEXT, HistoryViewType.HISTORY_CONVERSATION});

    /**
     * hostActivity must be non-null and a LifecycleOwner by bind time, because
     * HistoryListHolder.bindType checks it and casts it.
     */
    public HistoryTypesAdapter(Activity hostActivity, HistoryViewModel historyViewModel, HistoryAdapter2.HistoryListener historyListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyViewModel, "historyViewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyListener, "historyListener");
        this.activity = hostActivity;
        this.historyViewModel = historyViewModel;
        this.historyListener = historyListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.types.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns HistoryListHolder.
        HistoryViewHolder holder2 = (HistoryViewHolder) holder;
        List<HistoryViewType> list = this.types;
        holder2.bindType(this.activity, list.get(position), this.historyViewModel);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        HistoryAdapter2.HistoryListener historyListener = this.historyListener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyListener, "historyListener");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        HistoryPageItemBindingInflater bindingInflater = HistoryPageItemBindingInflater.INSTANCE;
        // With false the root is not attached here; RecyclerView adds it to the parent itself.
        HistoryPageItemBinding binding = bindingInflater.invoke(from, parent, false);
        return new HistoryListHolder(binding, historyListener);
    }
}
