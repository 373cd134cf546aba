/*
 * Dispatches a click by integer type to one of three actions: going back from the level quiz, a
 * dislike on a rating dialog, or opening history from the voice translator. The target must match
 * each branch's cast. Types other than 0 and 1 are treated as the voice translator.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.ratedialog.RateDialog;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener target;

    public ToolbarClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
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
                // Uses the activity's back handling, so leaving the quiz behaves like a system
                // back press.
                levelQuestionsFragment.requireActivity().onBackPressed();
                return;
            case 1:
                // The other rating branches in this package each need one subtype; this cast
                // accepts any RateDialog.
                RateDialog rateDialog = (RateDialog) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.onDislikeClicked();
                return;
            default:
                VoiceTranslatorFragment voiceTranslatorFragment = (VoiceTranslatorFragment) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(voiceTranslatorFragment, "this$0");
                voiceTranslatorFragment.getFirebaseAnalytics().logEvent("trans_history", null);
                // After logging, listeners are turned back on before navigating to history.
                voiceTranslatorFragment.setListenersEnabled(true);
                FragmentKt.findNavController(voiceTranslatorFragment).navigate(R.id.action_voiceTranslatorFragment_to_historyFragment, null, null, null);
                return;
        }
    }
}
