/*
 * One click handler serves two uses, chosen by the type code. Type 0 forwards the clicked view and
 * a ConversationTranslateData to HistoryViewHolder.ItemCallbacks.openConversation. Any other type
 * shares the text of a PhrasesActivity.PhraseHolder through a plain-text ACTION_SEND intent,
 * started from the PhrasesActivity given as data. Both branches cast target and data, so what the
 * constructor receives must match the type.
 */
package app.history;

import app.database.ConversationTranslateData;

import android.content.Intent;
import android.view.View;

import com.brinotix.utranslate.learning.PhrasesActivity;

public final class HistoryActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public HistoryActionClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int i9 = this.type;
        Object obj = this.target;
        Object obj2 = this.data;
        switch (i9) {
            case 0:
                HistoryViewHolder.ItemCallbacks callbackHistoryConversation = (HistoryViewHolder.ItemCallbacks) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackHistoryConversation, "$callbackHistoryConversation");
                ConversationTranslateData historyTranslateData = (ConversationTranslateData) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyTranslateData, "$historyTranslateData");
                // A null view throws here, before openConversation, which needs the view to reach
                // navigation.
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                callbackHistoryConversation.openConversation(historyTranslateData, view);
                break;
            default:
                PhrasesActivity.PhraseHolder phraseHolder = (PhrasesActivity.PhraseHolder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phraseHolder, "this$0");
                PhrasesActivity phrasesActivity = (PhrasesActivity) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phrasesActivity, "this$1");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(268435456);
                // The text is read from the view at click time, so the shared text is what the row
                // shows now.
                intent.putExtra("android.intent.extra.TEXT", phraseHolder.binding.textView.getText().toString());
                phrasesActivity.startActivity(intent);
                break;
        }
    }
}
