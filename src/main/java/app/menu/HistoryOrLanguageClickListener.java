/*
 * Click handler shared by the history and voice-translator screens, chosen by id. For any non-zero
 * id it logs the trans_lang1 event and turns the voice screen's listeners off. Then, while that
 * screen is still the current destination, it navigates to the id below with lang set to 1 and the
 * languageBack layout as a shared element. For id 0 it only checks that the history fragment is
 * non-null.
 */
package app.menu;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.navigation.fragment.NavHostFragment;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.HistoryFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import app.ext.NavigateWithLifecycleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryOrLanguageClickListener implements View.OnClickListener {
    public final int id;
    public final BaseFragment fragment;

    /**
     * The argument order is fragment then id, the reverse of FragmentClickListener.
     */
    public HistoryOrLanguageClickListener(BaseFragment baseFragment, int n) {
        this.id = n;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.id;
        BaseFragment baseFragment = this.fragment;
        switch (n) {
            default: {
                VoiceTranslatorFragment voiceTranslatorFragment = (VoiceTranslatorFragment)baseFragment;
                Intrinsics.checkNotNullParameter(voiceTranslatorFragment, "this$0");
                voiceTranslatorFragment.getFirebaseAnalytics().logEvent("trans_lang1", null);
                voiceTranslatorFragment.setListenersEnabled(false);
                VoiceTranslatorFragment voiceTranslatorFragment2 = voiceTranslatorFragment;
                // The destination is read before the extras are built. Example: a second tap after
                // navigation has begun sees a different current destination, so only one
                // navigation happens.
                NavDestination destinationId = NavHostFragment.findNavController(voiceTranslatorFragment2).getCurrentDestination();
                Pair[] pairArray = new Pair[1];
                ConstraintLayout constraintLayout = voiceTranslatorFragment.getBinding().languageBack;
                // The view is paired with the transition name languageBack; the destination must
                // give its shared view the same name for the transition to match.
                pairArray[0] = new Pair((Object)constraintLayout, (Object)"languageBack");
                FragmentNavigator.Extras indexOffset = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(pairArray);
                // Navigate only while the voice translator is the current destination.
                if (destinationId != null) {
                    if (destinationId.getId() == R.id.voiceTranslatorFragment) {
                        NavController navController = NavHostFragment.findNavController(voiceTranslatorFragment2);
                        LifecycleOwner navHostFragment = voiceTranslatorFragment.getViewLifecycleOwner();
                        int id = 2131361887;
                        Pair[] pairArray2 = new Pair[1];
                        Integer lang = 1;
                        pairArray2[0] = new Pair((Object)"lang", (Object)lang);
                        // safeNavigate gets the view lifecycle owner, the fixed id above, a bundle
                        // holding lang = 1, null for its fifth argument, and the shared-element
                        // extras.
                        NavigateWithLifecycleKt.safeNavigate(navController, navHostFragment, id, BundleKt.bundleOf(pairArray2), null, indexOffset);
                        return;
                    }
                }
                return;
                
            }
            case 0: {
                // The other version started a HistoryScreenLogger here; that class is not in the
                // tree, and no screen builds this listener with id 0.
                HistoryFragment historyFragment = (HistoryFragment)baseFragment;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");

            }
        }
    }
}
