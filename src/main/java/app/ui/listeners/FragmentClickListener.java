/*
 * Dispatches a click by integer type to one of three fragment actions: launching a setup coroutine
 * for the level preview, launching the cards coroutine, or opening language choice from the voice
 * translator. The target is held as a Fragment and cast in each branch: type 0 needs a
 * LevelPreviewFragment, type 1 a CardsFragment, and any other value a VoiceTranslatorFragment. The
 * launches return at once, so the click handler never waits for a coroutine to finish.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import app.binding.VoiceTranslatorBinding;
import app.cards.CardsCoroutine;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.learning.content.level_of_english.LevelPreviewFragment;
import com.brinotix.utranslate.learning.content.study_by_cards.CardsFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment target;

    /**
     * Takes the type first and the target second, unlike most other listeners in this package.
     */
    public FragmentClickListener(int type, Fragment target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] kPropertyArr;
        switch (this.type) {
            case 0:
                LevelPreviewFragment levelPreviewFragment = (LevelPreviewFragment) this.target;
                Intrinsics.checkNotNullParameter(levelPreviewFragment, "this$0");
                // Runs in the fragment's lifecycle scope, so the coroutine is cancelled when that
                // lifecycle is destroyed. It starts in the default context and mode.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(levelPreviewFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelPreviewSetupCoroutine(levelPreviewFragment, null));
                return;
            case 1:
                CardsFragment cardsFragment = (CardsFragment) this.target;
                Intrinsics.checkNotNullParameter(cardsFragment, "this$0");
                // A new CardsCoroutine is built on each click, so repeated taps start separate
                // coroutines that can overlap.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cardsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardsCoroutine(cardsFragment, null));
                return;
            default:
                Pair[] pairArr = new Pair[1];
                VoiceTranslatorFragment voiceTranslatorFragment = (VoiceTranslatorFragment) this.target;
                Intrinsics.checkNotNullParameter(voiceTranslatorFragment, "this$0");
                voiceTranslatorFragment.getFirebaseAnalytics().logEvent("trans_lang2", null);
                voiceTranslatorFragment.setListenersEnabled(false);
                VoiceTranslatorBinding binding = voiceTranslatorFragment.getBinding();
                // Pairs the language back button with the transition name "languageBack" as a
                // shared element for the navigation.
                pairArr[0] = new Pair(binding.languageBackButton, "languageBack");
                FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(pairArr);
                NavDestination currentDestination = FragmentKt.findNavController(voiceTranslatorFragment).getCurrentDestination();
                // Navigates only while the current destination is the voice translator screen. If
                // there is no destination, or an earlier tap has already moved the controller
                // elsewhere, the click returns here.
                if (currentDestination == null || currentDestination.getId() != R.id.voiceTranslatorFragment) {
                    return;
                }
                NavController findNavController = FragmentKt.findNavController(voiceTranslatorFragment);
                LifecycleOwner lifecycleOwner = voiceTranslatorFragment.getViewLifecycleOwner();
                Pair[] pairArr2 = new Pair[1];
                // The bundle sends "lang" = 2 to the language chooser.
                pairArr2[0] = new Pair("lang", 2);
                findNavController.navigate(R.id.action_voiceTranslatorFragment_to_chooseLanguageFragment, BundleKt.bundleOf(pairArr2), null, extras);
                return;
        }
    }
}
