/*
 * Dispatches a click by integer type to one of four actions: quiz answer handling behind an
 * interstitial ad, a like on an image rating dialog, clearing the voice translator's texts, or
 * clearing the conversation. The target must be the class its branch casts to. Any type other than
 * 0 to 2 falls to the conversation branch.
 */
package app.ui.listeners;

import android.view.View;

import app.ads2.AdManager;
import app.ratedialog.RateDialog;
import app.ratedialog.RateEmojiImageDialog;

import com.brinotix.utranslate.learning.content.level_of_english.AnswerAClickHandler;
import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AnswerClickListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener target;

    public AnswerClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.type = i;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] kPropertyArr;
        switch (this.type) {
            case 0:
                LevelQuestionsFragment levelQuestionsFragment = (LevelQuestionsFragment) this.target;
                Intrinsics.checkNotNullParameter(levelQuestionsFragment, "this$0");
                AdManager adManager = AdManager.INSTANCE;
                // The answer handler is not run here. It is handed to the interstitial call as its
                // callback, and the listener does nothing after that.
                AdManager.showInterstitial(levelQuestionsFragment.requireActivity(), "Translator2_InterLevelquestionsanswer_1682060964570", new AnswerAClickHandler(levelQuestionsFragment));
                return;
            case 1:
                RateDialog rateDialog = (RateEmojiImageDialog) this.target;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.onLikeClicked();
                return;
            case 2:
                VoiceTranslatorFragment voiceTranslatorFragment = (VoiceTranslatorFragment) this.target;
                Intrinsics.checkNotNullParameter(voiceTranslatorFragment, "this$0");
                // Both text fields are emptied and speech output is stopped, so nothing from the
                // previous translation stays on screen or keeps playing.
                voiceTranslatorFragment.getBinding().sourceText.setText("");
                voiceTranslatorFragment.getBinding().translatedText.setText("");
                voiceTranslatorFragment.getTtsManager().stop();
                return;
            default:
                ConversationFragment conversationFragment = (ConversationFragment) this.target;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                // Clears the conversation through its view model rather than through the views.
                conversationFragment.getViewModel().clear();
                return;
        }
    }
}
