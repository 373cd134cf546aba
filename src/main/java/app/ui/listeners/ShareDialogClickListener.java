/*
 * Dispatches a click by integer type to one of five actions: the next quiz question behind an
 * interstitial ad, a dislike on the image rating dialog, sharing the voice translator's source
 * text, starting voice input for the second language in the conversation screen, or dismissing a
 * dialog. Each branch casts the shared target to the class it needs, so the integer and object
 * passed at construction must agree. Any type outside 0 to 3 is treated as a dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads2.AdManager;
import conversation.VoiceInputCoroutineKt;
import app.ratedialog.RateDialog;
import app.ratedialog.RateEmojiImageDialog;
import app.translate.PreferencesRepository;

import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener target;

    public ShareDialogClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.type = i;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] kPropertyArr;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (this.type) {
            case 0:
                LevelQuestionsFragment levelQuestionsFragment = (LevelQuestionsFragment) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(levelQuestionsFragment, "this$0");
                AdManager adManager = AdManager.INSTANCE;
                // Uses the same ad unit string as NextQuestionClickListener, but the callback is a
                // FragmentCallback built from 0 and the fragment alone, with no dialog.
                AdManager.showInterstitial(levelQuestionsFragment.requireActivity(), "Translator2_InterLevelquestionsnext_1682060984159", new FragmentCallback(0, levelQuestionsFragment));
                return;
            case 1:
                RateDialog rateDialog = (RateEmojiImageDialog) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.onDislikeClicked();
                return;
            case 2:
                VoiceTranslatorFragment voiceTranslatorFragment = (VoiceTranslatorFragment) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(voiceTranslatorFragment, "this$0");
                // Shares the text in the source field at click time, then logs the share event.
                voiceTranslatorFragment.prefsRepository.getValue().shareText(voiceTranslatorFragment.getBinding().sourceText.getText().toString());
                voiceTranslatorFragment.getFirebaseAnalytics().logEvent("trans_share", null);
                return;
            case 3:
                ConversationFragment conversationFragment = (ConversationFragment) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                conversationFragment.getFirebaseAnalytics().logEvent("conv_mic2", null);
                // The coroutine lives in the fragment's lifecycle scope and is cancelled with it.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(conversationFragment);
                // Main dispatcher combined with the fragment's launch context
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                // Launched like ActionsClickListener's mic branch except for its arguments, the
                // second language index and false. On matching keys, elements of launchContext
                // override the main dispatcher.
                BuildersKt.launch(lifecycleScope, mainDispatcher.plus(conversationFragment.launchContext), CoroutineStart.DEFAULT, (scope, continuation) -> VoiceInputCoroutineKt.voiceInputCoroutine(conversationFragment, conversationFragment.secondLangIndex, false, continuation));
                return;
            default:
                Dialog dialog = (Dialog) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
