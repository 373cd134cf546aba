package app.history;

import app.database.ConversationTranslateData;

import app.binding.DataItemBinding;

import android.app.Activity;
import android.view.View;

import cc.B_2;
import cc.C_2;
import cc.Q_2;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * A conversation row with a title, a delete button, and an open button.
 */
public final class TextHistoryViewHolder extends HistoryViewHolder implements qd.a_2 {
    public B_2 job;
    public final DataItemBinding binding;

    public TextHistoryViewHolder(DataItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        M9.b_2.n(va.i_2.SYNCHRONIZED, new InjectLazy(this));
        C_2.a(Q_2.b);
        FirebaseAnalytics.getInstance(binding.openButton.getContext());
    }

    @Override // qd.a_2
    public final pd.a_2 c() {
        return qd.a_2.a_3.a();
    }

    @Override // app.history.HistoryViewHolder
    public final void bindItem(Activity activity, ConversationTranslateData data, HistoryItemCallbacks callbackHistoryConversation) {
        Ja.m_2.f(activity, "activity");
        this.binding.titleText.setText(data.name);
        // The listeners are rebuilt on every bind so a recycled holder never acts on the previous
        // row's data. Delete has no single-click guard.
        View.OnClickListener clickListener = new ClickListener(callbackHistoryConversation, 0, data);
        DataItemBinding dataItemBinding = this.binding;
        dataItemBinding.deleteButton.setOnClickListener(clickListener);
        HistoryActionClickListener historyActionClickListener = new HistoryActionClickListener(callbackHistoryConversation, 0, data);
        dataItemBinding.openButton.setOnClickListener(historyActionClickListener);
    }
}
