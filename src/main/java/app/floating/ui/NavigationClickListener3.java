package app.floating.ui;

import android.content.ComponentCallbacks;
import android.content.Intent;
import android.view.View;

import app.menu.OnBoardNavigationCoroutine;
import app.translate.GlobalEvents;

import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.learning.content.level_of_english.LevelResultFragment;
import com.brinotix.utranslate.ui.MainActivity;
import com.brinotix.utranslate.ui.fragments.OnBoardFragment;

import compat.CoroutineHelper;

import coroutines.Launcher;

import fragmentnav.NavigationHelper;

import navigation.NavigationController;

/**
 * id 0 needs a TranslateService, 1 needs a LevelResultFragment, and any other id needs an
 * OnBoardFragment. A mismatch fails at the cast.
 */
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
                // Opens the main activity from the floating service to change the source language.
                // "from_service" is set both as an intent extra and in preferences, and the window
                // is flagged to be shown again.
                GlobalEvents.setSelectLangAction(true);
                Intent intent = new Intent(translateService, MainActivity.class);
                intent.setFlags(268435456);
                intent.putExtra("from_service", true);
                intent.putExtra("languageToChange", "language_from");
                translateService.getPreferences().edit().putBoolean("from_service", true).apply();
                translateService.saveNeedShowWindow(true);
                translateService.launchActivity(intent);
                return;
            }
            case 1: {
                LevelResultFragment levelResultFragment = (LevelResultFragment) callbacks;
                NavigationController findNavController = NavigationHelper.findNavController(levelResultFragment);
                // If popping back to the destination succeeds, one more entry is popped. The
                // destination is then opened again, so it ends on top as a fresh entry.
                if (findNavController.popBackStackTo(2131362282, true, false)) {
                    findNavController.popBackStack();
                }
                NavigationHelper.findNavController(levelResultFragment).navigate(2131362282, null, null, null);
                return;
            }
            default: {
                OnBoardFragment onBoardFragment = (OnBoardFragment) callbacks;
                Launcher.launch(CoroutineHelper.lifecycleScope(onBoardFragment), null, null,
                        new OnBoardNavigationCoroutine(onBoardFragment, null), 3);
                return;
            }
        }
    }
}
