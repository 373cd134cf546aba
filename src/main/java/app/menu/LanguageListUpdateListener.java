/*
 * Called when a language list arrives. It pushes the list, with the current offline flag, into the
 * main and search adapters. When the app is not offline it also starts loadLanguages on the IO
 * dispatcher in the view model's scope.
 */
package app.menu;

import androidx.lifecycle.ViewModelKt;

import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment;

import app.translate.ui.LocaleChanger;
import app.translate.ui.LanguageViewModel;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import com.brinotix.utranslate.ui.adapters.LanguageAdapter;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LanguageListUpdateListener implements LocaleChanger.LanguageListener {
    public final ChooseLanguageFragment fragment;

    public LanguageListUpdateListener(ChooseLanguageFragment chooseLanguageFragment) {
        this.fragment = chooseLanguageFragment;
    }

    @Override
    public void onLanguagesLoaded(ArrayList arrayList) {
        ChooseLanguageFragment chooseLanguageFragment = this.fragment;
        LanguageAdapter adapter = chooseLanguageFragment.getLangAdapter();
        // Either adapter may be null; each is updated on its own, so a missing main adapter does
        // not stop the search adapter update.
        if (adapter != null) {
            adapter.updateLanguages(arrayList, chooseLanguageFragment.isOffline());
        }
        adapter = chooseLanguageFragment.getSearchAdapter2();
        if (adapter != null) {
            adapter.updateLanguages(arrayList, chooseLanguageFragment.isOffline());
        }
        // In offline mode the method stops after the adapters, so an uninitialised viewModel only
        // throws when online.
        if (!chooseLanguageFragment.isOffline()) {
            LanguageViewModel languageViewModel = chooseLanguageFragment.viewModel;
            if (languageViewModel != null) {
                CoroutineScope scope = ViewModelKt.getViewModelScope(languageViewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The coroutine body is a plain Java lambda that calls loadLanguages and returns
                // Unit.
                BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (s, c) -> {
                    languageViewModel.loadLanguages();
                    return Unit.INSTANCE;
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
