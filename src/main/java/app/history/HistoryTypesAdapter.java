package app.history;

import app.database.HistoryViewType;

import app.binding.HistoryPageItemBinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import repository.HistoryViewModel;

import app.host.HostActivity;

/**
 * Pager adapter with exactly two pages, fixed in order: text history first, then conversations.
 * The position indexes the types list.
 */
public final class HistoryTypesAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final HistoryAdapter2.HistoryListener historyListener;
    public final HistoryViewModel historyViewModel;
    public final List<HistoryViewType> types = wa.o_2.s(new HistoryViewType[]{HistoryViewType.HISTORY_TEXT, HistoryViewType.HISTORY_CONVERSATION});

    public HistoryTypesAdapter(HostActivity hostActivity, HistoryViewModel historyViewModel, HistoryAdapter2.HistoryListener historyListener) {
        Ja.m_2.f(historyViewModel, "historyViewModel");
        Ja.m_2.f(historyListener, "historyListener");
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
        HistoryViewHolder holder2 = (HistoryViewHolder) holder;
        List<HistoryViewType> list = this.types;
        holder2.bindType(this.activity, list.get(position), this.historyViewModel);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Ja.m_2.f(parent, "parent");
        HistoryAdapter2.HistoryListener historyListener = this.historyListener;
        Ja.m_2.f(historyListener, "historyListener");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Ja.m_2.e(from, "from(...)");
        HistoryPageItemBindingInflater bindingInflater = HistoryPageItemBindingInflater.INSTANCE;
        // False keeps the inflated page unattached, because RecyclerView attaches item views
        // itself.
        HistoryPageItemBinding binding = (HistoryPageItemBinding) (S2.a_2) bindingInflater.c(from, parent, Boolean.FALSE);
        return new HistoryListHolder(binding, historyListener);
    }
}
