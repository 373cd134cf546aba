/*
 * Dispatches a click by integer type to one of four actions: quiz answer handling behind an
 * interstitial ad, saving a conversation through a SoftInputDialog, starting a purchase from the
 * premium onboarding screen, or moving a TabHistory pager to its second page. The target is held
 * as a plain Object, so a branch's target need not be a fragment or dialog. Each branch casts it,
 * and any type above 2 goes to the TabHistory branch.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import app.ads2.AdManager;
import billing.BillingManager;
import com.brinotix.utranslate.ui.fragments.conversation.RvAdapterChat;
import conversation.DialogCallback;
import app.dialog.SoftInputDialog;

import com.brinotix.utranslate.learning.content.level_of_english.AnswerDClickHandler;
import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment;
import com.brinotix.utranslate.ui.fragments.onboarding_paywall.OnboardingPremiumFragment;
import com.brinotix.utranslate.view.TabHistory;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import repository.HistoryViewModel;
import repository.ResultStatus;

public final class TabClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public TabClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] kPropertyArr;
        List list;
        Object obj2 = this.target;
        switch (this.type) {
            case 0:
                LevelQuestionsFragment levelQuestionsFragment = (LevelQuestionsFragment) obj2;
                Intrinsics.checkNotNullParameter(levelQuestionsFragment, "this$0");
                AdManager adManager = AdManager.INSTANCE;
                AdManager.showInterstitial(levelQuestionsFragment.requireActivity(), "Translator2_InterLevelquestionsanswer_1682060964570", new AnswerDClickHandler(levelQuestionsFragment));
                return;
            case 1:
                ConversationFragment conversationFragment = (ConversationFragment) obj2;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                RvAdapterChat state = conversationFragment.getAdapter();
                // With no adapter, list stays null and checkNotNull below throws
                // NullPointerException, so the save path needs an adapter in place.
                if (state != null) {
                    list = state.getMessages();
                }
                else {
                    list = null;
                }
                HistoryViewModel historyViewModel = conversationFragment.getSpeechViewModel();
                Intrinsics.checkNotNull(list);
                // a dialog without messages can't be saved
                ResultStatus status;
                // Zero messages gives DIALOG_IS_EMPTY and a toast. Three messages gives
                // SUCCESSFULLY and opens the SoftInputDialog.
                if (list.size() < 1) {
                    status = ResultStatus.DIALOG_IS_EMPTY;
                }
                else {
                    status = ResultStatus.SUCCESSFULLY;
                }
                if (status == ResultStatus.SUCCESSFULLY) {
                    new SoftInputDialog(conversationFragment.requireActivity(), historyViewModel, new DialogCallback(conversationFragment)).show();
                }
                else {
                    // Shows the status's message resource with duration 1, which is
                    // Toast.LENGTH_LONG.
                    Toast.makeText(conversationFragment.requireContext(), status.messageRes, 1).show();
                }
                return;
            case 2:
                OnboardingPremiumFragment onboardingPremiumFragment = (OnboardingPremiumFragment) obj2;
                Intrinsics.checkNotNullParameter(onboardingPremiumFragment, "this$0");
                Log.d("checkProductId", "product id: " + onboardingPremiumFragment.getPremiumViewModel().getProductId());
                // AdManager's count is set to 1 on every tap of this button, before the billing
                // manager is checked.
                AdManager.INSTANCE.setCount(1);
                BillingManager billingManager = onboardingPremiumFragment.billingManager;
                if (billingManager != null) {
                    // The product id and offer token are both read from the premium view model at
                    // tap time. If the billing manager is null, the tap ends after the log and the
                    // count update.
                    billingManager.launchBillingFlow(onboardingPremiumFragment.requireActivity(), onboardingPremiumFragment.getPremiumViewModel().getProductId(), onboardingPremiumFragment.getPremiumViewModel().getOfferToken());
                    return;
                }
                return;
            default:
                TabHistory tabHistory = (TabHistory) obj2;
                Intrinsics.checkNotNullParameter(tabHistory, "this$0");
                ViewPager2 viewPager2 = tabHistory.viewPager;
                if (viewPager2 != null) {
                    // Index 1 is the pager's second page. If no pager is attached, the click does
                    // nothing.
                    viewPager2.setCurrentItem(1);
                    return;
                }
                return;
        }
    }
}
