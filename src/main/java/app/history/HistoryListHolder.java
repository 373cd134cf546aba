/*
 * A page holder for one history tab. bindType sets a vertical list layout, removes the observer
 * left from an earlier bind, starts a background load in the view model, and observes the matching
 * LiveData. For HISTORY_TEXT it pairs the translate LiveData with ConversationHistoryObserver,
 * which fills conversationAdapter. Every other type pairs the history LiveData with
 * TextHistoryObserver, which fills textAdapter. Observation follows the activity's lifecycle, so
 * the activity must be a LifecycleOwner.
 */
package app.history;

import app.binding.HistoryPageItemBinding;
import app.database.HistoryViewType;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import repository.GetConversationListCoroutine;
import repository.GetHistoryListCoroutine;
import repository.HistoryViewModel;

public final class HistoryListHolder extends HistoryViewHolder implements KoinComponent {
    public final HistoryPageItemBinding binding;
    /**
     * ConversationHistoryObserver creates this on its first delivery and reuses it after that.
     */
    public HistoryAdapter2 conversationAdapter;
    public final HistoryAdapter2.HistoryListener historyListener;
    /**
     * TextHistoryObserver creates this on its first delivery and reuses it after that.
     */
    public HistoryAdapter textAdapter;
    /**
     * This is null until the first bindType; after that it is always set together with
     * boundObserver.
     */
    private LiveData boundLiveData;
    private LiveDataObserverWrapper boundObserver;

    public HistoryListHolder(HistoryPageItemBinding binding, HistoryAdapter2.HistoryListener historyListener) {
        super(binding.getRoot());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyListener, "historyListener");
        this.binding = binding;
        this.historyListener = historyListener;
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override // app.history.HistoryViewHolder
    public final void bindType(Activity activity, HistoryViewType viewHolderType, HistoryViewModel historyViewModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolderType, "viewHolderType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyViewModel, "historyViewModel");
        super.bindType(activity, viewHolderType, historyViewModel);
        itemView.getContext();
        // Each bind sets a new layout manager, replacing any earlier one.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // The old observer must be removed before the new one is added, or both would keep writing
        // adapters and visibility into this same holder.
        if (this.boundLiveData != null) {
            this.boundLiveData.removeObserver(this.boundObserver);
        }
        // Only HISTORY_TEXT takes this branch; any other type, including HISTORY_CONVERSATION,
        // goes to the code below.
        if (viewHolderType == HistoryViewType.HISTORY_TEXT) {
            Log.e("Info", "Build text adapter");
            // The load starts before observing. LiveData still gives a newly added observer its
            // latest value once the owner is at least started, so a result set early is not
            // missed.
            kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new GetHistoryListCoroutine(historyViewModel).invokeSuspend(continuation));
            this.boundObserver = new LiveDataObserverWrapper(new ConversationHistoryObserver(this, activity, historyViewModel));
            this.boundLiveData = historyViewModel.getTranslateLiveData();
            this.boundLiveData.observe((LifecycleOwner) activity, this.boundObserver);
            return;
        }
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new GetConversationListCoroutine(historyViewModel).invokeSuspend(continuation));
        this.boundObserver = new LiveDataObserverWrapper(new TextHistoryObserver(this, activity, historyViewModel));
        this.boundLiveData = historyViewModel.getHistoryLiveData();
        this.boundLiveData.observe((LifecycleOwner) activity, this.boundObserver);
    }
}
