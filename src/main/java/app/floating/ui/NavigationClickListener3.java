/*
 * Click listener that dispatches on id across three owners. For id 0, self is a TranslateService:
 * it sets the global select-language flag, builds a MainActivity intent whose extras say it comes
 * from the service and which language to change, saves the from_service preference and the
 * need-show-window state, then launches it. For id 1, self is a LevelResultFragment that resets
 * navigation to the learning home. Any other id launches OnBoardNavigationCoroutine in the
 * OnBoardFragment's lifecycle scope, so it is cancelled when that lifecycle is destroyed. A self
 * of the wrong type for its id fails the cast.
 */
package app.floating.ui;

import android.content.ComponentCallbacks;
import android.content.Intent;
import android.view.View;

import app.menu.OnBoardNavigationCoroutine;
import app.translate.GlobalEvents;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.learning.content.level_of_english.LevelResultFragment;
import com.brinotix.utranslate.ui.MainActivity;
import com.brinotix.utranslate.ui.fragments.OnBoardFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NavigationClickListener3 implements View.OnClickListener {
    public final int id;
    public final ComponentCallbacks self;

    public NavigationClickListener3(ComponentCallbacks callbacks, int id) {
        this.id = id;
        this.self = callbacks;
    }

    @Override
    public final void onClick(View view) {
        ComponentCallbacks callbacks = this.self;
        switch (this.id) {
            case 0: {
                TranslateService translateService = (TranslateService) callbacks;
                GlobalEvents.setSelectLangAction(true);
                Intent intent = new Intent(translateService, MainActivity.class);
                intent.setFlags(268435456);
                intent.putExtra("from_service", true);
                intent.putExtra("languageToChange", "language_from");
                // The flag is stored both as an intent extra and in preferences, so it is still
                // readable after the intent is consumed.
                translateService.getPreferences().edit().putBoolean("from_service", true).apply();
                translateService.saveNeedShowWindow(true);
                translateService.launchActivity(intent);
                return;
            }
            case 1: {
                LevelResultFragment levelResultFragment = (LevelResultFragment) callbacks;
                NavController findNavController = NavHostFragment.findNavController(levelResultFragment);
                // Pops back past the destination, which is then opened again as a fresh entry.
                findNavController.popBackStack(R.id.learningHomeFragment, true);
                NavHostFragment.findNavController(levelResultFragment).navigate(R.id.learningHomeFragment, null, null, null);
                return;
            }
            default: {
                OnBoardFragment onBoardFragment = (OnBoardFragment) callbacks;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(onBoardFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new OnBoardNavigationCoroutine(onBoardFragment).invoke(continuation));
                return;
            }
        }
    }
}
