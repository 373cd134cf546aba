/*
 * Dispatches a click by integer type to one of four actions: quiz answer handling behind an
 * interstitial ad, a dislike on the rate-us dialog, opening the offline screen from the menu, or
 * going back from the conversation screen. The target must match the cast in its branch. Types
 * other than 0 to 2 all take the conversation branch.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.ads2.AdManager;
import app.ratedialog.RateDialog;
import app.ratedialog.RateUsDialog;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.learning.content.level_of_english.AnswerBClickHandler;
import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;
import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BackClickListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener target;

    public BackClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.type = i;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] kPropertyArr2;
        switch (this.type) {
            case 0:
                LevelQuestionsFragment levelQuestionsFragment = (LevelQuestionsFragment) this.target;
                Intrinsics.checkNotNullParameter(levelQuestionsFragment, "this$0");
                AdManager adManager = AdManager.INSTANCE;
                // The other answer buttons use the same ad unit string. Only the callback differs,
                // and AnswerBClickHandler marks this as the B answer.
                AdManager.showInterstitial(levelQuestionsFragment.requireActivity(), "Translator2_InterLevelquestionsanswer_1682060964570", new AnswerBClickHandler(levelQuestionsFragment));
                return;
            case 1:
                RateDialog rateDialog = (RateUsDialog) this.target;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                rateDialog.onDislikeClicked();
                return;
            case 2:
                MenuFragment menuFragment = (MenuFragment) this.target;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                menuFragment.getFirebaseAnalytics().logEvent("burger_offline", null);
                // The offline item is marked selected first. The menu's NavController then follows
                // the action to the dashboard activity, with no arguments, options or extras.
                menuFragment.getBinding().offlineItem.setSelected(true);
                FragmentKt.findNavController(menuFragment).navigate(R.id.action_menuFragment_to_dashboardActivity, null, null, null);
                return;
            default:
                ConversationFragment conversationFragment = (ConversationFragment) this.target;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                conversationFragment.getFirebaseAnalytics().logEvent("conv_back", null);
                // After logging, the click goes through the activity's back handling, so it takes
                // the same path as a system back press.
                conversationFragment.requireActivity().onBackPressed();
                return;
        }
    }
}
