package app.menu;

import androidx.lifecycle.ViewModelKt;

import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment;

import app.language.LanguageLoader;
import app.translate.ui.LanguageViewModel;
import app.language.LoadLanguagesCoroutine;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import unnamed.LanguageAdapter;

/**
 * Sends the loaded list to both adapters, skipping any that are null, with the current offline
 * flag.
 */
public final class LanguageListUpdateListener implements LanguageLoader.LanguageListener {
    public final ChooseLanguageFragment fragment;

    public LanguageListUpdateListener(ChooseLanguageFragment chooseLanguageFragment) {
        this.fragment = chooseLanguageFragment;
    }

    @Override
    public void onLanguagesLoaded(ArrayList arrayList) {
        ChooseLanguageFragment chooseLanguageFragment = this.fragment;
        LanguageAdapter adapter = chooseLanguageFragment.langAdapter;
        if (adapter != null) {
            adapter.updateLanguages(arrayList, chooseLanguageFragment.isOffline());
        }
        adapter = chooseLanguageFragment.searchAdapter;
        if (adapter != null) {
            adapter.updateLanguages(arrayList, chooseLanguageFragment.isOffline());
        }
        // When online, a reload also runs through the view model; offline stops at the list given
        // here.
        if (!chooseLanguageFragment.isOffline()) {
            LanguageViewModel languageViewModel = chooseLanguageFragment.viewModel;
            if (languageViewModel != null) {
                CoroutineScope scope = ViewModelKt.getViewModelScope(languageViewModel);
                jc.b_2 dispatcher = cc.Q_2.b;
                // Runs in viewModelScope, so it is cancelled when the view model is cleared.
                M1.m_2.j(scope, dispatcher, null, new LoadLanguagesCoroutine(languageViewModel, null), 2);
            } else {
                // viewModel is late-initialised, so it throws if it is not yet set.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
