/*
 * Handles the quiz's next-question button. It first checks that its fragment and dialog are both
 * set, then asks AdManager for an interstitial and passes it a NextCallback holding that same
 * dialog and fragment.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads2.AdManager;

import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NextQuestionClickListener implements View.OnClickListener {
    public final LevelQuestionsFragment fragment;
    public final Dialog dialog;

    public NextQuestionClickListener(Dialog dialog, LevelQuestionsFragment levelQuestionsFragment) {
        this.fragment = levelQuestionsFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] kPropertyArr;
        LevelQuestionsFragment levelQuestionsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(levelQuestionsFragment, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        AdManager adManager = AdManager.INSTANCE;
        // The next step is not run here. It lives in the NextCallback handed to the interstitial
        // call.
        AdManager.showInterstitial(levelQuestionsFragment.requireActivity(), "Translator2_InterLevelquestionsnext_1682060984159", new LevelQuestionsFragment.NextCallback(dialog, levelQuestionsFragment));
    }
}
