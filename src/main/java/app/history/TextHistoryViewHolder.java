/*
 * A row holder for a conversation entry. bindItem sets the title from the item's name. It wires
 * the delete button to a ClickListener and the open button to a HistoryActionClickListener, both
 * with type 0 and the same callbacks and item. Each bind replaces both listeners, so a recycled
 * row acts on the item it was last bound to.
 */
package app.history;

import app.database.ConversationTranslateData;

import app.binding.DataItemBinding;

import android.app.Activity;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class TextHistoryViewHolder extends HistoryViewHolder implements KoinComponent {
    public CoroutineScope job;
    public final DataItemBinding binding;

    public TextHistoryViewHolder(DataItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new InjectLazy(this));
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        FirebaseAnalytics.getInstance(binding.openButton.getContext());
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override // app.history.HistoryViewHolder
    public final void bindItem(Activity activity, ConversationTranslateData data, HistoryItemCallbacks callbackHistoryConversation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.binding.titleText.setText(data.name);
        // With type 0, ClickListener calls delete directly, without the single-click guard of its
        // other branch.
        View.OnClickListener clickListener = new ClickListener(callbackHistoryConversation, 0, data);
        DataItemBinding dataItemBinding = this.binding;
        dataItemBinding.deleteButton.setOnClickListener(clickListener);
        // With type 0 the open click goes to openConversation along with the clicked view, which
        // the navigation lookup needs.
        HistoryActionClickListener historyActionClickListener = new HistoryActionClickListener(callbackHistoryConversation, 0, data);
        dataItemBinding.openButton.setOnClickListener(historyActionClickListener);
    }
}
