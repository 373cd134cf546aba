/*
 * Routes a click to one of six actions, chosen by the integer given at construction: stepping back
 * a quiz question, closing the premium dialog, a like on an emoji rating dialog, opening an
 * overlay from the menu, copying source text, or starting voice input in the conversation screen.
 * The stored object is cast to the class its branch expects, so the integer and the object must be
 * paired correctly, or the click throws ClassCastException. Any integer outside 0 to 4 takes the
 * conversation branch.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import conversation.VoiceInputCoroutineKt;
import speech.SpeechHelper;
import app.premium.PremDialog;
import app.ratedialog.RateDialog;
import app.ratedialog.RateEmojiDialog;
import app.state.FlagsHolder;
import app.translate.PreferencesRepository;

import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;
import com.brinotix.utranslate.ui.MainActivity;
import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ActionsClickListener implements View.OnClickListener {
    /**
     * Branch selector, fixed at construction and read on every click.
     */
    public final int type;
    /**
     * Fragment or dialog the branch acts on. Both platform types implement
     * View.OnCreateContextMenuListener, so that interface can hold either.
     */
    public final View.OnCreateContextMenuListener target;

    public ActionsClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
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
                // Shows the question before the current one: a current index of 3 passes 2 to
                // showQuestion.
                levelQuestionsFragment.showQuestion(levelQuestionsFragment.getCurrentQuestion() - 1);
                return;
            case 1:
                PremDialog premDialog = (PremDialog) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(premDialog, "this$0");
                // Both static flags are cleared before dismissing, so any code reading FlagsHolder
                // sees them reset once the dialog is gone.
                FlagsHolder.flagA = false;
                FlagsHolder.flagB = false;
                premDialog.dismiss();
                return;
            case 2:
                // The target must be a RateEmojiDialog; it is then used through its RateDialog
                // type to report a like.
                RateDialog rateDialog = (RateEmojiDialog) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.onLikeClicked();
                return;
            case 3:
                MenuFragment menuFragment = (MenuFragment) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                // requireActivity throws IllegalStateException on a detached fragment, and an
                // unset overlays property also throws. The catch prints either exception, and the
                // click does nothing.
                try {
                    // Only a MainActivity host has the overlays field, so other hosts skip the
                    // overlay without an error.
                    if (menuFragment.requireActivity() instanceof MainActivity) {
                        SpeechHelper overlayManager = ((MainActivity) menuFragment.requireActivity()).overlays;
                        if (overlayManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("overlays");
                            throw null;
                        }
                        overlayManager.showOverlay((AppCompatActivity) menuFragment.requireActivity(), new FragmentCallback(2, menuFragment));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                VoiceTranslatorFragment voiceTranslatorFragment = (VoiceTranslatorFragment) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(voiceTranslatorFragment, "this$0");
                // Copies whatever the source field holds at click time, then logs the copy event.
                voiceTranslatorFragment.prefsRepository.getValue().copyToClipboard(voiceTranslatorFragment.getBinding().sourceText.getText().toString());
                voiceTranslatorFragment.getFirebaseAnalytics().logEvent("trans_copy", null);
                return;
            default:
                ConversationFragment conversationFragment = (ConversationFragment) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                conversationFragment.getFirebaseAnalytics().logEvent("conv_mic1", null);
                // The launch is tied to the fragment's lifecycle scope, so voice input still
                // running is cancelled when that lifecycle ends.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(conversationFragment);
                // Main dispatcher combined with the fragment's launch context
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                // When the contexts are combined, elements of launchContext replace the main
                // dispatcher's on matching keys, so a dispatcher inside launchContext wins. Voice
                // input starts for the first language with the flag true. 
                BuildersKt.launch(lifecycleScope, mainDispatcher.plus(conversationFragment.launchContext), CoroutineStart.DEFAULT, (scope, continuation) -> VoiceInputCoroutineKt.voiceInputCoroutine(conversationFragment, conversationFragment.firstLangIndex, true, continuation));
                return;
        }
    }
}
