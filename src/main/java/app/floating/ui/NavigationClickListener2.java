/*
 * Serves as one click listener for six actions across the floating widget, a rating dialog, the
 * menu, the conversation screen, the onboarding paywall and a tab view. The actionId given at
 * construction picks the branch, and the target is cast to match it. There is no case 1. actionId
 * 1, like any value other than 0 and 2 to 5, falls to the default branch and treats the target as
 * a TabHistory.
 */
package app.floating.ui;

import app.ratedialog.RateDialog;
import app.ratedialog.RateUsDialog;

import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment;
import com.brinotix.utranslate.ui.fragments.onboarding_paywall.OnboardingPremiumFragment;
import com.brinotix.utranslate.view.TabHistory;


public final class NavigationClickListener2 implements View.OnClickListener {
    public final int actionId;
    /**
     * Cast per branch; a target of the wrong type for the chosen actionId throws
     * ClassCastException.
     */
    public final Object target;

    public NavigationClickListener2(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (this.actionId) {
            case 0:
                {
                    TranslateService service = (TranslateService) target;
                    // Collapsing is left wholly to the service; this branch changes nothing else.
                    service.collapseWindow();
                    return;
                }
            case 2:
                {
                    // The cast is to RateUsDialog even though the variable is the wider
                    // RateDialog, so only that subclass is accepted.
                    RateDialog dialog = (RateUsDialog) target;
                    dialog.onLikeClicked();
                    return;
                }
            case 3:
                {
                    MenuFragment fragment = (MenuFragment) target;
                    fragment.getFirebaseAnalytics().logEvent("menu_contact", null);
                    // The event is logged and the drawer closed before navigating, whatever the
                    // navigation does.
                    fragment.getBinding().drawerLayout.close();
                    NavHostFragment.findNavController(fragment).navigate(2131361868, null, null, null);
                    return;
                }
            case 4:
                {
                    ConversationFragment fragment = (ConversationFragment) target;
                    fragment.getFirebaseAnalytics().logEvent("conv_prem", null);
                    fragment.talkPrompt();
                    return;
                }
            case 5:
                {
                    OnboardingPremiumFragment fragment = (OnboardingPremiumFragment) target;
                    NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    // It navigates only while the current destination has this id, so a null
                    // destination or a later tap after the screen has moved on does nothing.
                    if (destination != null && destination.getId() == 2131362415) {
                        NavHostFragment.findNavController(fragment).navigate(2131361881, null, null, null);
                    }
                    return;
                }
            default:
                {
                    TabHistory history = (TabHistory) target;
                    ViewPager2 viewPager = history.viewPager;
                    // A null viewPager makes the tap do nothing; otherwise the first page is
                    // selected.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0);
                    }
                    return;
                }
        }
    }
}
