/*
 * RecyclerView adapter that shows a list of HistoryDb entries and picks each row's layout from the
 * entry's viewTypeId. onCreateViewHolder maps that id back to a HistoryViewType and asks a
 * HistoryHolderFactory for the holder. onBindViewHolder gives the holder the entry plus a fresh
 * HistoryItemActions callback. Those callbacks reach back into this adapter: its listener opens an
 * entry and its view model deletes one, so every row shares the activity, list, view model and
 * listener passed to the constructor.
 */
package app.history;

import app.database.HistoryDb;
import app.database.HistoryViewType;
import app.translate.PreferencesRepository;
import com.brinotix.database.AppDatabase;
import repository.HistoryViewModel;
import tts.SpeechTranslator;
import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class HistoryAdapter2 extends RecyclerView.Adapter implements KoinComponent {
    public final Activity activity;
    /**
     * The backing list is read directly by position and is kept as the caller's own reference.
     * After the caller changes it, the usual RecyclerView notify calls are needed for rows to
     * update.
     */
    public ArrayList<HistoryDb> history;
    public final HistoryViewModel viewModel;
    public final HistoryAdapter2.HistoryListener listener;

    public HistoryAdapter2(Activity activity, ArrayList<HistoryDb> listHistory, HistoryViewModel historyViewModel, HistoryAdapter2.HistoryListener historyListener) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listHistory, "listHistory");
        Intrinsics.checkNotNullParameter(historyViewModel, "historyViewModel");
        Intrinsics.checkNotNullParameter(historyListener, "historyListener");
        this.activity = activity;
        this.history = listHistory;
        this.viewModel = historyViewModel;
        this.listener = historyListener;
        // Each Koin lookup below resolves from this component's own scope when it has one, and
        // from the root scope otherwise.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        KoinComponent component = this;
        // Lazy injections that are created but never read
        LazyKt.lazy(mode, () -> (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(SpeechTranslator.class), null, null));
        LazyKt.lazy(mode, () -> (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
        LazyKt.lazy(mode, () -> (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public int getItemCount() {
        return this.history.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's stored viewTypeId also serves as the RecyclerView view type, so it reaches
        // onCreateViewHolder unchanged.
        return this.history.get(position).viewTypeId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        HistoryDb item = this.history.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        HistoryDb historyDb = item;
        // A new callback object is built on every bind; it holds only a reference to this adapter.
        HistoryItemActions callbackHistory = new HistoryItemActions(this);
        viewHolder.onBindHistoryText(this.activity, historyDb, callbackHistory);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HistoryHolderFactory factory = new HistoryHolderFactory(parent);
        // An id missing from HistoryViewType.byId falls back to HISTORY_TEXT instead of failing.
        HistoryViewType type = (HistoryViewType) HistoryViewType.byId.get(viewType);
        HistoryViewType resolvedType = type == null ? HistoryViewType.HISTORY_TEXT : type;
        return factory.createHolder(this.activity, resolvedType);
    }

    /**
     * Receives a Bundle holding text1, text2, langFrom and langTo when the user opens a history
     * entry.
     */
    public static interface HistoryListener {
        void onOpen(Bundle bundle);
    }
}
